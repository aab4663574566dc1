/*
 * Builds a finance summary screen from a series of Retrofit calls. First come the credit totals
 * and the cash discount for a month that the arrow buttons page through. Then the non-trade,
 * allied and steel code figures are fetched one after another, each drawn as a ring chart.
 * Separate calls load the balance-confirmation and security-gold-deposit data; each of those flows
 * requests an OTP, takes a 4-character code in a dialog, encrypts it and posts a confirmation,
 * reloading its lists when the server reports the quarter as in-process. One progress overlay
 * serves the credit, discount, month and OTP paths, and it hides only after both the credit and
 * cash-discount requests have reported back through isFirst and isSecond. The static
 * monthSelectInt, isClick and the stored responses are shared state that later clicks read, and
 * initialize() wires every click handler, so it must run before any of them can fire.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BpdBalanceConfirmQuarterAdapter;
import com.ralsazo.oua.adapters.BpdSecurityGoldDepositeAdapter;
import com.ralsazo.oua.adapters.BpdSecurityGoldQuarterAdapter;
import com.ralsazo.oua.adapters.CreditPaymentAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BalanceConfirmOtpResponse;
import com.ralsazo.oua.models.BalanceConfirmQuarterListResponse;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.models.ConfirmBalanceRequest;
import com.ralsazo.oua.models.Finance;
import com.ralsazo.oua.models.Payment;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
import com.ralsazo.oua.models.ResponseBpdCreditInformation;
import com.ralsazo.oua.models.ResponseSecurityGoldDepositDetails;
import com.ralsazo.oua.models.ResponseSecurityGoldDisplay;
import com.ralsazo.oua.models.SecurityGoldDepositQuarterDetails;
import com.ralsazo.oua.models.SecurityGoldDisplayList;
import com.ralsazo.oua.models.veefin.ResponseVeefinDetails;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.views.wefin.VeefinFragment;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.FinanceRequestDetailsVo;

/**
 * Acts as the single View.OnClickListener for the buttons and arrows wired in initialize(). It
 * also receives row taps from the two gold adapters through onConfirmButtonClick and
 * onDisplayMessage. The tapped positions index balanceConfirmationVos and
 * securityGoldDepositQuarterDetailsList, which the matching API callbacks fill.
 */
public class BpdFinanceSummaryFragment extends Fragment implements View.OnClickListener, BpdSecurityGoldDepositeAdapter.SecurityGoldDepositeListener, BpdSecurityGoldQuarterAdapter.SecurityGoldQuarterListener {

    /**
     * Log tag built from the fully qualified class name; the balance-confirmation, date and
     * row-tap debug logs use it.
     */
    private static final String TAGG = BpdFinanceSummaryFragment.class.getName();
    /**
     * Static, so the selected month offset is shared by every instance. initialize() resets it to
     * 0 together with the shared calendar. 0 means the newest month; the left arrow raises it up to
     * currentFinancialMonth.
     */
    private static int monthSelectInt;
    /**
     * Created in initialize(). The OTP, confirm and validate methods recreate it when null,
     * because they read the access token, SAP code, mobile number, e-mail and scope from it.
     */
    private AppSharedPreferences preferences;
    /**
     * Set only in onAttach, and only when the host is one of the two container activities. Almost
     * every method uses it without a null check, so hosting this fragment anywhere else leaves it
     * null and initialize() fails on its first use.
     */
    private AppCompatActivity activity;
    private TextView textView_payments, textView_finance_credit_limit, textView_outstanding_amount_value, textView_available_credit_value, textView_first_slab, textView_last_updated,
            textView_finance_current_month, textView_cash_discount_price, textView_you_availed, textView_opportunity_lost, textView_cash_discount_month, textView_non_trade_code_value,
            textView_non_trade_limit_value, textView_finance_outstanding_amount_value, textView_finance_available_credit_value, textView_allied_limit_value, textView_steel_code_value,
            textView_steel_total_limit, textView_steel_outstanding_amount_value, textView_steel_available_credit_value, textView_allied_code_value, textView_finance_allied_outstanding_value,
            textView_finance_allied_credit_value;
    private RelativeLayout layout_progress, linearLayout_non_trade_code, linearLayout_steel_code;
    private ImageView ivProgress, imageView_left_arrow, imageView_right_arrow;
    private CreditPaymentAdapter creditPaymentAdapter;
    private RecyclerView recyclerView_payment;
    private List<Payment> paymentList;
    private ProgressBar progress_bar_credit;
    private Button buttonPayNow, buttonAbc;
    private TableRow tblrFinanceDiscountDetails;
    private AWSAppSyncClient mAWSAppSyncClient;
    private CardView cardView_finance_allied_code;
    private FinanceRequestDetailsVo requestDetailsVo;
    private DecoView chart_non_trade_code, chart_finance_allied, chart_steel_code;
    private String formatDate;
    /**
     * Upper bound for monthSelectInt: the left arrow stops moving once the offset reaches this
     * value. initialize() computes it from the month before today through
     * AppConstants.financialMonthYear.
     */
    private int currentFinancialMonth;
    /**
     * Completion flags for the credit-details call (isFirst) and the cash-discount call
     * (isSecond); hideLoader hides the overlay only when both are true. They start false and are
     * never set back, so after the first load every hideLoader call hides the overlay at once,
     * including during month paging.
     */
    private Boolean isFirst = false, isSecond = false;
    private Boolean isVeefin;
    /**
     * strAmount holds the HTML for the pay-now slab line and is rebuilt from the credit response.
     * current_month holds the quarter-end period that setDates writes and that validate and
     * sendAccountLedgerStatementsBpd read.
     */
    private String strAmount = "", current_month = "";
    String message;
    private Boolean ubsFlag;

    private View layout_Security_Gold_Deposite, layout_Security_Gold_Deposite_quarter;

    //securitygold
    RecyclerView recSecurityGoldDeposit, recSecurityGoldDepositQuarter;
    private BpdSecurityGoldQuarterAdapter securityGoldQuarterAdapter;
    private BpdSecurityGoldDepositeAdapter securityGoldDepositeAdapter;

    //Balance confirmation
    private List<SecurityGoldDisplayList> balanceConfirmationVos;
    private View layout_inculde_bal_confirm;
    private TextView textView_bal_con_msg, textView_bal_conf_note, textView_balance_conf_header, textView_balance_conf_header_;
    private View layout_quarter_list, layout_quarter_list_basic;
    RecyclerView recycler_balance_conf_quarter;
    private BpdBalanceConfirmQuarterAdapter balanceConfirmQuaterAdapter;
    Button button_bal_confirm;
    private Button button_pay_now;
    /**
     * Last basic balance-confirmation response. confirmBalance copies its id, codes, quarter,
     * amount and remarks into the request, and it returns early while this is still null.
     */
    private BalanceConfirmationBasicResponse balanceConfirmationBasicResponse;
    /**
     * Filled by getSecurityGoldQuarterListData only when the list is non-empty.
     * showDisplayMessageDialog indexes it by adapter position and does nothing while it is null.
     */
    private List<SecurityGoldDepositQuarterDetails> securityGoldDepositQuarterDetailsList;
    /**
     * Guards against a double OTP submission. The dialogs' done buttons send only while this is
     * true and clear it before sending. Every outcome of confirmBalance and
     * confirmSecurityGoldBalance sets it back to true, and so does onResume.
     */
    boolean isClick = true;
    /**
     * Filled asynchronously with the FCM registration token when the token task succeeds; it stays
     * empty until then, or if the task fails.
     */
    private String firebaseInstanceId = "";

    /**
     * Builds the fragment with availableData in its argument bundle under the key "availableData".
     * Use this factory rather than the constructor so the value is kept when the framework
     * recreates the fragment.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new BpdFinanceSummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", availableData);
        fragment.setArguments(arguments);
        return fragment;
    }

    public BpdFinanceSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts getActivity() rather than the context argument. A host that is neither container
        // activity leaves activity null, and initialize() later dereferences it.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before initialize(), since every findViewById there goes
        // through it.
        rootView = inflater.inflate(R.layout.layout_bpd_finance_summary, container, false);
        initialize();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the double-submit guard each time the fragment resumes, so a submission that
        // never completed does not block the next OTP attempt.
        isClick = true;
    }

    /**
     * Initialize class variables and views
     */
    private void initialize() {
        // The token request runs asynchronously: its result only fills firebaseInstanceId, and
        // failures are only logged. The rest of the method runs at once. It finds every view,
        // hides the optional sections, starts four independent loads, resets month paging to the
        // newest month, and finally starts the credit and cash-discount calls that drive the
        // progress overlay.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }

            // Get new FCM registration token
            if (task.getResult() != null) {
                String mToken = Objects.requireNonNull(task.getResult());
                if (mToken != null) {
                    firebaseInstanceId = mToken;
                }
            }

            if (task.getResult() != null) {
                String mToken = Objects.requireNonNull(task.getResult());
                if (mToken != null) {
                    firebaseInstanceId = mToken;
                }
            }
        }).addOnFailureListener(e -> Log.e("firebase token failure", e.getMessage())).addOnCanceledListener(() -> {
        });
        // Preferences must exist before any API call below, because each call reads the access
        // token and the selected SAP code from it.
        preferences = new AppSharedPreferences(activity);
        isVeefin = preferences.getIsVeefin();
        AnalyticsLog(activity.getResources().getString(R.string.log_finacnce_summary));
        paymentList = new ArrayList<>();

        layout_progress = rootView.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);

        textView_balance_conf_header_ = rootView.findViewById(R.id.textView_balance_conf_header_);

        ivProgress = rootView.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the overlay image; the overlay itself stays hidden
        // until showLoader.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        buttonPayNow = rootView.findViewById(R.id.buttonPayNow);
        buttonAbc = rootView.findViewById(R.id.buttonAbc);
        if (isVeefin && (preferences.getUserScope().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
            buttonAbc.setVisibility(View.GONE);
        } else
            buttonAbc.setVisibility(View.GONE);
        // Both buttons and both arrows route to onClick, which dispatches on the view id.
        buttonPayNow.setOnClickListener(this);
        buttonAbc.setOnClickListener(this);
        layout_Security_Gold_Deposite = rootView.findViewById(R.id.layout_Security_Gold_Deposite);
        layout_Security_Gold_Deposite_quarter = rootView.findViewById(R.id.layout_Security_Gold_Deposite_quarter);
        textView_payments = rootView.findViewById(R.id.textView_payments);
        textView_finance_credit_limit = rootView.findViewById(R.id.textView_finance_credit_limit);
        textView_outstanding_amount_value = rootView.findViewById(R.id.textView_outstanding_amount_value);
        textView_available_credit_value = rootView.findViewById(R.id.textView_available_credit_value);
        textView_first_slab = rootView.findViewById(R.id.textView_first_slab);
        // Placeholder slab text with zero amounts, shown until getCreditDetails rebuilds strAmount
        // from the net value in the response. The bold tags are HTML rendered by Html.fromHtml.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "0 </b>" + activity.getResources().getString(R.string.label_slab_today) + " <b> " + activity.getResources().getString(R.string.rupee) + "0  </b>";
        textView_first_slab.setText(Html.fromHtml(strAmount));
        progress_bar_credit = rootView.findViewById(R.id.progress_bar_credit);

        tblrFinanceDiscountDetails = rootView.findViewById(R.id.tblrFinanceDiscountDetails);
        textView_finance_current_month = rootView.findViewById(R.id.textView_finance_current_month);
        textView_cash_discount_price = rootView.findViewById(R.id.textView_cash_discount_price);
        textView_you_availed = rootView.findViewById(R.id.textView_you_availed);
        textView_opportunity_lost = rootView.findViewById(R.id.textView_opportunity_lost);
        textView_cash_discount_month = rootView.findViewById(R.id.textView_cash_discount_month);

        imageView_left_arrow = rootView.findViewById(R.id.imageView_left_arrow);
        imageView_left_arrow.setOnClickListener(this);
        imageView_right_arrow = rootView.findViewById(R.id.imageView_right_arrow);
        imageView_right_arrow.setOnClickListener(this);
        // The timestamp is the device time at screen creation, not a value from the server. A
        // failure here is only logged.
        try {
            textView_last_updated = rootView.findViewById(R.id.textView_last_updated);
            String updatedString = activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime();
            textView_last_updated.setText(updatedString);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        chart_non_trade_code = (DecoView) rootView.findViewById(R.id.chart_non_trade_code);
        // Background track: a full ring (range 0 to 100, current value 100) in an opaque light
        // colour, line width 50. The same SeriesItem goes onto all three charts.
        // setNonTradeDetails, setAlliedDetails and setSteelDetails later add a coloured series on
        // top of it.
        SeriesItem seriesItem = new SeriesItem.Builder(Color.argb(255, 245, 244, 242)).setRange(0, 100, 100).setLineWidth(50).build();
        chart_non_trade_code.addSeries(seriesItem);
        textView_non_trade_code_value = rootView.findViewById(R.id.textView_non_trade_code_value);
        textView_non_trade_limit_value = rootView.findViewById(R.id.textView_non_trade_limit_value);
        textView_finance_outstanding_amount_value = rootView.findViewById(R.id.textView_finance_outstanding_amount_value);
        textView_finance_available_credit_value = rootView.findViewById(R.id.textView_finance_available_credit_value);


        chart_finance_allied = (DecoView) rootView.findViewById(R.id.chart_finance_allied);
        chart_finance_allied.addSeries(seriesItem);
        textView_allied_code_value = rootView.findViewById(R.id.textView_allied_code_value);
        textView_allied_limit_value = rootView.findViewById(R.id.textView_allied_limit_value);
        textView_finance_allied_outstanding_value = rootView.findViewById(R.id.textView_finance_allied_outstanding_value);
        textView_finance_allied_credit_value = rootView.findViewById(R.id.textView_finance_allied_credit_value);


        chart_steel_code = (DecoView) rootView.findViewById(R.id.chart_steel_code);
        chart_steel_code.addSeries(seriesItem);
        textView_steel_code_value = rootView.findViewById(R.id.textView_steel_code_value);
        textView_steel_total_limit = rootView.findViewById(R.id.textView_steel_total_limit);
        textView_steel_outstanding_amount_value = rootView.findViewById(R.id.textView_steel_outstanding_amount_value);
        textView_steel_available_credit_value = rootView.findViewById(R.id.textView_steel_available_credit_value);

        linearLayout_non_trade_code = rootView.findViewById(R.id.linearLayout_non_trade_code);
        linearLayout_steel_code = rootView.findViewById(R.id.linearLayout_steel_code);
        cardView_finance_allied_code = rootView.findViewById(R.id.cardView_finance_allied_code);

        // The three code sections start hidden. Each becomes visible only when its own response
        // carries a dealer id.
        linearLayout_non_trade_code.setVisibility(View.GONE);
        linearLayout_steel_code.setVisibility(View.GONE);
        cardView_finance_allied_code.setVisibility(View.GONE);
        textView_balance_conf_header_.setVisibility(View.GONE);

        recyclerView_payment = rootView.findViewById(R.id.recyclerView_payments);
        creditPaymentAdapter = new CreditPaymentAdapter(activity, paymentList);
        // Tapping the discount row opens the credit information screen through onClick.
        tblrFinanceDiscountDetails.setOnClickListener(this);

        //securitygold deposite
        recSecurityGoldDeposit = rootView.findViewById(R.id.recSecurityGoldDeposit);
        // setHasFixedSize lets the recycler skip relayout when its items change.
        // getSecurityGoldDisplay replaces the layout manager and adapter on each successful load.
        recSecurityGoldDeposit.setHasFixedSize(true);
        recSecurityGoldDeposit.setLayoutManager(new LinearLayoutManager(activity));

        //Balance confirmation
        layout_inculde_bal_confirm = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        // The quarter recycler lives inside the layout_Security_Gold_Deposite_quarter include, so
        // it is looked up in that view rather than in rootView.
        View include_view_quarter_list = rootView.findViewById(R.id.layout_Security_Gold_Deposite_quarter);
        textView_bal_con_msg = layout_inculde_bal_confirm.findViewById(R.id.textView_bal_con_msg);
        textView_bal_conf_note = layout_inculde_bal_confirm.findViewById(R.id.textView_bal_conf_note);
        textView_balance_conf_header = layout_inculde_bal_confirm.findViewById(R.id.textView_balance_conf_header);
        // Must run after textView_bal_conf_note has been found, since clickableText sets its text
        // and its link handling.
        if (activity != null)
            clickableText(activity.getResources().getString(R.string.bal_con_note));
        button_bal_confirm = layout_inculde_bal_confirm.findViewById(R.id.button_bal_confirm);
        button_bal_confirm.setOnClickListener(this);
        layout_quarter_list_basic = layout_inculde_bal_confirm.findViewById(R.id.layout_quarter_list_basic);
        layout_quarter_list = rootView.findViewById(R.id.layout_quarter_list);
        recycler_balance_conf_quarter = layout_inculde_bal_confirm.findViewById(R.id.recycler_balance_conf_quarter);

        recSecurityGoldDepositQuarter = include_view_quarter_list.findViewById(R.id.recSecurityGoldDepositQuarter);

        // The balance-confirmation UI starts hidden. getBalanceConfirmationBasicData and
        // getSecurityGoldQuarterListData reveal parts of it when their responses carry data.
        layout_inculde_bal_confirm.setVisibility(View.GONE);
        textView_bal_con_msg.setVisibility(View.GONE);
        button_bal_confirm.setVisibility(View.GONE);
        layout_quarter_list.setVisibility(View.GONE);


        // Both quarter adapters are attached empty here. The quarter callbacks later push rows
        // into them through setDataSet, and those callbacks null-check the adapters first.
        balanceConfirmQuaterAdapter = new BpdBalanceConfirmQuarterAdapter(activity);
        recycler_balance_conf_quarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_balance_conf_quarter.setAdapter(balanceConfirmQuaterAdapter);

        securityGoldQuarterAdapter = new BpdSecurityGoldQuarterAdapter(activity, this);
        recSecurityGoldDepositQuarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recSecurityGoldDepositQuarter.setAdapter(securityGoldQuarterAdapter);
        // These four calls are independent, and their responses may arrive in any order. None of
        // them touches isFirst or isSecond. getSecurityGoldDisplay uses the AppConstants loader
        // instead of the overlay.
        getBalanceConfirmationBasicData();
        getBalanceConfQuarterListData();
        getSecurityGoldDisplay();
        getSecurityGoldQuarterListData();
        // The paging bound comes from last month, matching the screen's start on the previous
        // month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        currentFinancialMonth = AppConstants.financialMonthYear(calendar.get(Calendar.MONTH));

        try {
            // Resetting the shared calendar and monthSelectInt together keeps the arrow offset in
            // step with what AppConstants.getPreviousMonth and getNextMonth return. formatDate is
            // the starting month as a yyyy-MM-dd string.
            AppConstants.resetCalender();
            monthSelectInt = 0;
            formatDate = AppConstants.getPreviousMonth();

            // This pattern must match what AppConstants.getPreviousMonth returns. A mismatch
            // throws ParseException, which is only printed, and both month labels are then left
            // unset.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = formatter.parse(formatDate);

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);
            // The header shows the month as MMM yyyy; the discount label shows the full month name
            // followed by the sales label. Both come from formatDate.
            textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formatDate));
            textView_cash_discount_month.setText((new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar1.getTime()) + " " + getResources().getString(R.string.label_sales)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only this branch calls showLoader. getCreditDetails and getCashDiscount each set one of
        // the two flags on every path, so the overlay cannot hide until both have reported back.
        // Offline, neither call starts and the flags stay false.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            getCreditDetails();
            // The month sent to the discount API is formatDate reformatted with the pattern
            // MMMyyyy.
            getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", formatDate));
        } else
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
    }

    /**
     * Hide progress dialog
     */
    public void hideLoader() {
        // Posts to the UI thread and hides the overlay only when both the credit and the
        // cash-discount flags are set. The catch covers a null activity, which would make
        // runOnUiThread throw.
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond)
                    layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Show progress dialog
     */

    private void showLoader() {
        // Shows the overlay only when the device is online. No flags are cleared, so once both
        // initial loads have finished, a later hideLoader hides it right away.
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity))
                layout_progress.setVisibility(View.VISIBLE);
        });
    }

    /**
     * call the API for getting credit details
     */
    private void getCreditDetails() {
        // Fetches the credit totals for the selected SAP code, with an empty third argument. After
        // any HTTP code, the response path sets isFirst, tries to hide the overlay and then starts
        // the non-trade, allied and steel chain. A network failure sets isFirst but does not start
        // the chain.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The SAP code comes from the selected member type with an empty default; the token
            // goes in a Bearer header.
            retrofitInterface.getBpdCreditInformation("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), "").enqueue(new Callback<ResponseBpdCreditInformation>() {
                @Override
                public void onResponse(Call<ResponseBpdCreditInformation> call, Response<ResponseBpdCreditInformation> response) {
                    String errorMessage;
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                ResponseBpdCreditInformation responseBpdCreditInformation = response.body();
                                // Each amount goes through Double.valueOf and is narrowed to float
                                // before formatting, so large amounts keep only about seven
                                // significant digits.
                                if (responseBpdCreditInformation.getTotalcreditLimit() != null) {
                                    float floatAmt = (float) Double.valueOf(responseBpdCreditInformation.getTotalcreditLimit()).doubleValue();
                                    textView_finance_credit_limit.setText(AppConstants.getFormattedAmount(floatAmt));
                                } else
                                    textView_finance_credit_limit.setText(activity.getResources().getString(R.string.not_available));

                                // Bar percentage is outstanding divided by total limit, times 100,
                                // truncated to int. Example: outstanding 25000 against a limit of
                                // 100000 gives 25.0, so the progress is 25. There is no clamp
                                // here, unlike in the chart methods, and a zero limit makes the
                                // quotient infinite or NaN before the int cast.
                                if (responseBpdCreditInformation.getOutStandingAmount() != null && responseBpdCreditInformation.getTotalcreditLimit() != null) {
                                    double total = Double.parseDouble(String.valueOf(responseBpdCreditInformation.getTotalcreditLimit()));
                                    double progress = Double.parseDouble(String.valueOf(responseBpdCreditInformation.getOutStandingAmount()));
                                    progress = ((progress / total) * 100);
                                    int per = (int) progress;
                                    progress_bar_credit.setProgress(per);
                                } else
                                    progress_bar_credit.setProgress(0);

                                // Each figure falls back to not_available on its own, so a partial
                                // response fills whatever it can.
                                if (responseBpdCreditInformation.getOutStandingAmount() != null) {
                                    float floatAmt = (float) Double.valueOf(responseBpdCreditInformation.getOutStandingAmount()).doubleValue();
                                    textView_outstanding_amount_value.setText(AppConstants.getFormattedAmount(floatAmt));
                                } else
                                    textView_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));

                                if (responseBpdCreditInformation.getAvaliableCreditLimit() != null) {
                                    float floatAmt = (float) Double.valueOf(responseBpdCreditInformation.getAvaliableCreditLimit()).doubleValue();
                                    textView_available_credit_value.setText(AppConstants.getFormattedAmount(floatAmt));
                                } else
                                    textView_available_credit_value.setText(activity.getResources().getString(R.string.not_available));

                                // The slab line becomes the pay label, then the rupee sign and the
                                // formatted net value in bold, then the slab label. When the net
                                // value is missing, the not-available text takes the amount's
                                // place inside the bold tags.
                                if (responseBpdCreditInformation.getNetValue() != null) {
                                    strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedAmount(responseBpdCreditInformation.getNetValue()) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
                                } else
                                    strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + activity.getResources().getString(R.string.not_available) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
                                textView_first_slab.setText(Html.fromHtml(strAmount));
                            }
                            break;
                        // A 400 response has its server message toasted directly. Other non-200
                        // codes go through AppConstants.showError with the code and any message.
                        case 400:
                            if (response.body() != null) {
                                ResponseBpdCreditInformation responseBpdCreditInformation = response.body();
                                if (responseBpdCreditInformation.getResponseMessage() != null)
                                    Toast.makeText(activity, responseBpdCreditInformation.getResponseMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            // The body may be null for error codes; showError then receives null
                            // in place of a message.
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage().toString();
                                AppConstants.showError(activity, response.code(), errorMessage);
                            } else
                                AppConstants.showError(activity, response.code(), null);
                            break;
                    }
                    // These three lines run after every HTTP code, so the chain of code-level
                    // calls starts even after a 400 or a 500.
                    isFirst = true;
                    hideLoader();
                    getNonTradeDetails();
                }

                @Override
                public void onFailure(Call<ResponseBpdCreditInformation> call, Throwable t) {
                    // A failure marks the credit step done so the overlay can still close, but it
                    // does not start the non-trade chain.
                    isFirst = true;
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            // Offline: the flag is set so hideLoader can still work, and the chain is not started.
            isFirst = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * call the API for getting cash discount details
     *
     * @param month
     */
    private void getCashDiscount(String month) {
        // Called once from initialize() and again on each arrow tap, with the month formatted as
        // MMMyyyy. Every path sets isSecond and calls hideLoader, which is what closes the overlay
        // an arrow tap opened. Amount strings go through Double.parseDouble, so a non-numeric
        // value throws NumberFormatException inside the callback, and nothing here catches it.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The request carries the selected SAP code and the month string unchanged.
            Call<Finance> call = apiInterface.fetchFinanceCashDiscount("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), month);
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Finance responseFinance = response.body();
                                if (responseFinance.getTotalCashDiscount() != null) {
                                    Double totalCashDiscount = Double.parseDouble(responseFinance.getTotalCashDiscount());
                                    textView_cash_discount_price.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(totalCashDiscount));
                                } else
                                    textView_cash_discount_price.setText(activity.getResources().getString(R.string.not_available));
                                if (responseFinance.getAvailed() != null) {
                                    Double availed = Double.parseDouble(responseFinance.getAvailed());
                                    textView_you_availed.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(availed));
                                } else
                                    textView_you_availed.setText(activity.getResources().getString(R.string.not_available));

                                if (responseFinance.getOpportunityLost() != null) {
                                    Double opportunity_lost = Double.parseDouble(responseFinance.getOpportunityLost());
                                    textView_opportunity_lost.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(opportunity_lost));
                                } else
                                    textView_opportunity_lost.setText(activity.getResources().getString(R.string.not_available));
                            }
                            // isSecond is set only after the three labels are filled, so the
                            // overlay stays up until the values are visible.
                            isSecond = true;
                            hideLoader();
                            break;
                        default:
                            // The flag and hideLoader come before showError, so the overlay closes
                            // even on error codes.
                            isSecond = true;
                            hideLoader();
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Finance> call, Throwable t) {
                    isSecond = true;
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            // Offline path: sets the flag so the overlay can still close once the credit step is
            // done.
            isSecond = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * call API for getting non trade code details
     */
    private void getNonTradeDetails() {
        // Second link of the chain, reached from the credit callback. Only a 200 with a body
        // continues to setNonTradeDetails, which then starts the allied call. An error code or a
        // failure ends the chain here, so the allied and steel sections stay hidden.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = apiInterface.getNonTrade("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    String errorMessage;
                    // By now the credit callback has set isFirst, so this hides the overlay only
                    // if the cash-discount call has also finished.
                    hideLoader();
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Finance responseFinance = response.body();
                                setNonTradeDetails(responseFinance);
                            }
                            break;
                        default:
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            } else
                                errorMessage = null;
                            AppConstants.showError(activity, response.code(), errorMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Finance> call, Throwable t) {
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Display non trade code values and graph
     *
     * @param responseFinance
     */
    private void setNonTradeDetails(Finance responseFinance) {
        // The section becomes visible only when a dealer id is present; the values below are still
        // filled either way.
        if (responseFinance.getDealerId() != null) {
            linearLayout_non_trade_code.setVisibility(View.VISIBLE);
        }
        // Ring percentage is outstanding divided by limit, times 100. It stays 0 when the limit is
        // zero or negative, and is then truncated and clamped to 0..100. Example: outstanding
        // 150000 over a limit of 100000 gives 150, clamped to 100; outstanding -5000 over 100000
        // gives -5, clamped to 0.
        if (responseFinance.getOutStandingAmount() != null
                && responseFinance.getTotalcreditLimit() != null) {
            Double percent = 0.0;
            // A non-numeric amount throws NumberFormatException here. Unlike the allied and steel
            // methods, this method has no try block around its work.
            Double outstandingAmt = Double.valueOf(responseFinance.getOutStandingAmount());
            Double totalLimit = Double.valueOf(responseFinance.getTotalcreditLimit());
            if (totalLimit > 0)
                percent = (outstandingAmt / totalLimit) * 100;
            int per = percent.intValue();
            if (per < 0) per = 0;
            else if (per > 100) per = 100;
            // The coloured series starts invisible, and the EVENT_SHOW event reveals it with
            // animation on top of the track added in initialize(). Every call adds another series
            // to the same chart; nothing here removes earlier ones.
            SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                    .setRange(0, 100, per)
                    .setInitialVisibility(false)
                    .setLineWidth(50)
                    .build();
            chart_non_trade_code.addSeries(seriesItem);
            chart_non_trade_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        } else {
            // When the outstanding amount or the limit is missing, a zero-value series is drawn so
            // the ring still animates in.
            SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                    .setRange(0, 100, 0)
                    .setInitialVisibility(false)
                    .setLineWidth(50)
                    .build();
            chart_non_trade_code.addSeries(seriesItem);
            chart_non_trade_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        }

        // The dealer id is shown as-is. Without one, the code text falls back to not_available
        // while the section itself stays hidden.
        if (responseFinance.getDealerId() != null) {
            textView_non_trade_code_value.setText(responseFinance.getDealerId());
        } else {
            textView_non_trade_code_value.setText(activity.getResources().getString(R.string.not_available));
        }
        if (responseFinance.getOutStandingAmount() != null) {
            float floatAmt = (float) Double.valueOf(responseFinance.getOutStandingAmount()).doubleValue();
            // Amounts in this section get the rupee sign and a space before them. The credit
            // totals at the top show the formatted amount alone.
            textView_finance_outstanding_amount_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
        } else {
            textView_finance_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));
        }
        if (responseFinance.getAvaliableCreditLimit() != null) {
            float floatAmt = (float) Double.valueOf(responseFinance.getAvaliableCreditLimit()).doubleValue();
            textView_finance_available_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
        } else {
            textView_finance_available_credit_value.setText(activity.getResources().getString(R.string.not_available));
        }
        if (responseFinance.getTotalcreditLimit() != null) {
            float floatAmt = (float) Double.valueOf(responseFinance.getTotalcreditLimit()).doubleValue();
            textView_non_trade_limit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
        } else {
            textView_non_trade_limit_value.setText(activity.getResources().getString(R.string.not_available));
        }
        // The allied call starts only after the non-trade figures are set, which keeps the three
        // requests strictly sequential.
        getAlliedDetails();
    }

    /**
     * call API for getting allied details
     */
    private void getAlliedDetails() {
        // Third link, with the same pattern as getNonTradeDetails against the allied endpoint.
        // Only a 200 with a body goes on to setAlliedDetails and from there to the steel call.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = apiInterface.getAlliedCode("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    String errorMessage;
                    hideLoader();
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Finance responseFinance = response.body();
                                setAlliedDetails(responseFinance);
                            }
                            break;
                        default:
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            } else
                                errorMessage = null;
                            AppConstants.showError(activity, response.code(), errorMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Finance> call, Throwable t) {
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Display allied values and graph
     *
     * @param responseFinance
     */
    private void setAlliedDetails(Finance responseFinance) {
        // Applies the same percentage, ring and label rules as setNonTradeDetails to the allied
        // card. Here everything sits in a try block, so a parse error in any amount is logged and
        // also skips getSteelDetails at the end.
        try {
            if (responseFinance.getDealerId() != null) {
                cardView_finance_allied_code.setVisibility(View.VISIBLE);
            }
            if (responseFinance.getOutStandingAmount() != null
                    && responseFinance.getTotalcreditLimit() != null) {
                Double percent = 0.0;
                Double outstandingAmt = Double.valueOf(responseFinance.getOutStandingAmount());
                Double totalLimit = Double.valueOf(responseFinance.getTotalcreditLimit());
                if (totalLimit > 0)
                    percent = (outstandingAmt / totalLimit) * 100;
                int per = percent.intValue();
                if (per < 0) per = 0;
                else if (per > 100) per = 100;
                SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, per)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_finance_allied.addSeries(seriesItem);
                chart_finance_allied.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            } else {
                SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, 0)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_finance_allied.addSeries(seriesItem);
                chart_finance_allied.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            }

            if (responseFinance.getDealerId() != null) {
                textView_allied_code_value.setText(responseFinance.getDealerId());
            } else {
                textView_allied_code_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (responseFinance.getOutStandingAmount() != null) {
                float floatAmt = (float) Double.valueOf(responseFinance.getOutStandingAmount()).doubleValue();
                textView_finance_allied_outstanding_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
            } else {
                textView_finance_allied_outstanding_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (responseFinance.getAvaliableCreditLimit() != null) {
                float floatAmt = (float) Double.valueOf(responseFinance.getAvaliableCreditLimit()).doubleValue();
                textView_finance_allied_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
            } else {
                textView_finance_allied_credit_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (responseFinance.getTotalcreditLimit() != null) {
                float floatAmt = (float) Double.valueOf(responseFinance.getTotalcreditLimit()).doubleValue();
                textView_allied_limit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
            } else
                textView_allied_limit_value.setText(activity.getResources().getString(R.string.not_available));

            // The steel request is reached only when every step above finished without throwing.
            getSteelDetails();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * call API for getting steel details
     */
    private void getSteelDetails() {
        // Last link of the chain. Only its failure and offline paths call hideLoader. By this
        // point isFirst is already set, so whether the overlay closes depends on the cash-discount
        // flag.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = apiInterface.getSteelCode("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    String errorMessage;
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Finance responseFinance = response.body();
                                setSteelDetails(responseFinance);
                            }
                            break;
                        default:
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            } else
                                errorMessage = null;
                            AppConstants.showError(activity, response.code(), errorMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Finance> call, Throwable t) {
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Display Steel value and chart
     *
     * @param responseFinance
     */
    private void setSteelDetails(Finance responseFinance) {
        // Applies the same rules as setAlliedDetails to the steel section. It ends the chain, so
        // nothing starts afterwards, and a parse error is logged and leaves the remaining labels
        // as they were.
        try {
            if (responseFinance.getDealerId() != null) {
                linearLayout_steel_code.setVisibility(View.VISIBLE);
            }
            if (responseFinance.getOutStandingAmount() != null
                    && responseFinance.getTotalcreditLimit() != null) {
                Double percent = 0.0;
                Double outstandingAmt = Double.valueOf(responseFinance.getOutStandingAmount());
                Double totalLimit = Double.valueOf(responseFinance.getTotalcreditLimit());
                if (totalLimit > 0)
                    percent = (outstandingAmt / totalLimit) * 100;
                int per = percent.intValue();
                if (per < 0) per = 0;
                else if (per > 100) per = 100;
                SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, per)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_steel_code.addSeries(seriesItem);
                chart_steel_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            } else {
                SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, 0)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_steel_code.addSeries(seriesItem);
                chart_steel_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            }

            if (responseFinance.getDealerId() != null) {
                textView_steel_code_value.setText(responseFinance.getDealerId());
            } else {
                textView_steel_code_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (responseFinance.getOutStandingAmount() != null) {
                float floatAmt = (float) Double.valueOf(responseFinance.getOutStandingAmount()).doubleValue();
                textView_steel_outstanding_amount_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
            } else {
                textView_steel_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (responseFinance.getAvaliableCreditLimit() != null) {
                float floatAmt = (float) Double.valueOf(responseFinance.getAvaliableCreditLimit()).doubleValue();
                textView_steel_available_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
            } else {
                textView_steel_available_credit_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (responseFinance.getTotalcreditLimit() != null) {
                float floatAmt = (float) Double.valueOf(responseFinance.getTotalcreditLimit()).doubleValue();
                textView_steel_total_limit.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(floatAmt));
            } else
                textView_steel_total_limit.setText(activity.getResources().getString(R.string.not_available));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Increment Finance Sales total month
     */
    private void didSelectLeftMonthSales() {
        // Moves one month older, but only while monthSelectInt is below currentFinancialMonth.
        // Example: with a bound of 3, taps move 0 to 1 to 2 to 3, and a fourth tap does nothing.
        // Each step calls AppConstants.getPreviousMonth exactly once, so the offset and the shared
        // calendar move together.
        if (monthSelectInt < currentFinancialMonth) {
            showLoader();
            monthSelectInt += 1;
            String selectedMonth = AppConstants.getPreviousMonth();
            // At the oldest allowed month the left arrow takes its plain icon; otherwise it shows
            // the orange one. The right arrow gets the regular next icon either way, since a newer
            // month now exists.
            if (monthSelectInt == currentFinancialMonth) {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }

            // selectedMonth is a yyyy-MM-dd string. If parsing fails, the error is logged, the
            // overlay is hidden and no discount request is sent.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date;
            try {
                date = formatter.parse(selectedMonth);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", selectedMonth));
                textView_cash_discount_month.setText((new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar1.getTime()) + " " + getResources().getString(R.string.label_sales)));
                // This request sets isSecond and calls hideLoader, which closes the overlay shown
                // above.
                getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", selectedMonth));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
                hideLoader();
            }

        }
    }

    /**
     * Decrement Finance Sales total month
     */
    private void didSelectRightMonthSales() {
        // Moves one month newer, down to offset 0, which is the newest month. Each step calls
        // AppConstants.getNextMonth once, mirroring the left arrow. Example: at offset 2 a tap
        // gives 1 and both arrows show active icons; a second tap gives 0 and the right arrow
        // turns grey; a third tap does nothing.
        if (monthSelectInt > 0) {
            showLoader();
            monthSelectInt -= 1;
            if (monthSelectInt == 0) {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                // selectedMonth is parsed only to build the full month name for the discount
                // label.
                String selectedMonth = AppConstants.getNextMonth();

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date;
                date = formatter.parse(selectedMonth);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", selectedMonth));
                textView_cash_discount_month.setText((new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar1.getTime()) + " " + getResources().getString(R.string.label_sales)));
                getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", selectedMonth));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }

        }
    }

    /**
     * Hides the security gold deposit list
     *
     * @param type
     */
    public void resetFields(int type) {
        // Only type 0 is handled; any other value is ignored.
        switch (type) {
            case 0:
                recSecurityGoldDeposit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the security gold deposit rows for the selected SAP code, using the AppConstants
     * loader rather than the overlay. A 200 with a non-empty list shows the section and its
     * header, installs a new adapter with this fragment as listener and keeps the list for
     * position lookups. Every other outcome hides the section. Exceptions while sending are only
     * logged.
     */
    private void getSecurityGoldDisplay() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String sapCode = preferences.getSapCodeSelectedMemberType("");
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseSecurityGoldDisplay> call = apiInterface.getSecurityGoldDisplay("Bearer " + preferences.getAccessToken(), sapCode);
                call.enqueue(new Callback<ResponseSecurityGoldDisplay>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseSecurityGoldDisplay> call, @NonNull Response<ResponseSecurityGoldDisplay> response) {
                        // The AppConstants loader is dismissed on every response, before the code
                        // is inspected.
                        AppConstants.dismissLoader(activity);
                        switch (response.code()) {
                            case 200:
                                if (response.body() != null) {
                                    ResponseSecurityGoldDisplay responseGoldAssetsDetails = response.body();
                                    if (responseGoldAssetsDetails.getList() != null) {
                                        if (responseGoldAssetsDetails.getList().size() > 0) {
                                            // All view work for the non-empty case is posted to
                                            // the UI thread.
                                            activity.runOnUiThread(() -> {

                                                recSecurityGoldDeposit.setVisibility(View.VISIBLE);
                                                layout_Security_Gold_Deposite.setVisibility(View.VISIBLE);
                                                textView_balance_conf_header_.setVisibility(View.VISIBLE);
                                                securityGoldDepositeAdapter = new BpdSecurityGoldDepositeAdapter(activity, responseGoldAssetsDetails.getList(), BpdFinanceSummaryFragment.this);
                                                RecyclerView.LayoutManager mLayoutManager;
                                                mLayoutManager = new LinearLayoutManager(activity);
                                                recSecurityGoldDeposit.setLayoutManager(mLayoutManager);
                                                recSecurityGoldDeposit.setItemAnimator(new DefaultItemAnimator());
                                                recSecurityGoldDeposit.setAdapter(securityGoldDepositeAdapter);
                                                // Stored as the list the new adapter shows, so
                                                // onConfirmButtonClick indexes the same rows the
                                                // user sees.
                                                balanceConfirmationVos = responseGoldAssetsDetails.getList();

                                            });

                                        } else {
                                            layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                            textView_balance_conf_header_.setVisibility(View.GONE);
                                            recSecurityGoldDeposit.setVisibility(View.GONE);
                                            resetFields(0);
                                        }

                                    } else {
                                        layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                        textView_balance_conf_header_.setVisibility(View.GONE);
                                        recSecurityGoldDeposit.setVisibility(View.GONE);
                                        resetFields(0);
                                    }
                                } else {
                                    layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                    textView_balance_conf_header_.setVisibility(View.GONE);
                                    recSecurityGoldDeposit.setVisibility(View.GONE);
                                    resetFields(0);
                                }
                                break;

                            default:
                                // Error codes hide the section before the error is shown.
                                resetFields(0);
                                String errorMessage;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    errorMessage = response.body().getResponseMessage();
                                } else
                                    errorMessage = null;
                                layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                textView_balance_conf_header_.setVisibility(View.GONE);
                                recSecurityGoldDeposit.setVisibility(View.GONE);
                                AppConstants.showError(activity, response.code(), errorMessage);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseSecurityGoldDisplay> call, @NonNull Throwable t) {
                        // A failure only hides the section; no message is shown.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        activity.runOnUiThread(() -> {

                            layout_Security_Gold_Deposite.setVisibility(View.GONE);
                            textView_balance_conf_header_.setVisibility(View.GONE);
                            recSecurityGoldDeposit.setVisibility(View.GONE);
                        });

                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {

        }
    }

    /**
     * Dispatches on the view id; any id other than these six is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAbc:
                getAccessDetailsApi();
                break;
            case R.id.buttonPayNow:
                // Pay now replaces this screen in the dashboard container with PayNowFragment
                // under the tag FRAGMENT_PAYNOW.
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new PayNowFragment(),
                        "FRAGMENT_PAYNOW", "FRAGMENT_PAYNOW");
                break;
            case R.id.imageView_left_arrow:
                didSelectLeftMonthSales();
                break;
            case R.id.button_bal_confirm:
                getOtpBalConfirmation();
                break;
            case R.id.imageView_right_arrow:
                didSelectRightMonthSales();
                break;
            case R.id.tblrFinanceDiscountDetails:
                // Requires this fragment to be nested in a parent fragment, because a null
                // getParentFragment() throws here. The credit information screen is added through
                // the parent's fragment manager with an empty data argument.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameDashboardContainer, CreditInformationFragment.getInstance(""), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
                break;
        }
    }

    /**
     * It will open CreditInformationFragment
     *
     * @param fragmentManager
     * @param availableData   It contains string arg
     */
    public void openDiscountDetails(FragmentManager fragmentManager, String availableData) {
        // Tries to hide the overlay, which still depends on the two load flags, then adds
        // CreditInformationFragment with availableData to the given manager's dashboard container.
        hideLoader();
        AppConstants.addNestedChildFragment(fragmentManager, R.id.frameDashboardContainer, CreditInformationFragment.getInstance(availableData), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
    }

    /**
     * it will log event
     *
     * @param logMessage
     */
    private void AnalyticsLog(String logMessage) {
        // Hands the message to FirebaseEventLogService as the Intent extra logMessage through
        // startService. A failure to start is only logged.
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Call the API for getting basic balance confirm
     */
    private void getBalanceConfirmationBasicData() {
        // Offline, this does nothing and shows no toast. A 200 body is kept for confirmBalance and
        // reveals the confirmation block. The message and the confirm button appear only when the
        // display text is non-empty; otherwise the button is hidden. Error codes and failures
        // leave the block hidden as initialize() set it. This runs again after a confirmation
        // reaches in-process.
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmationBasicResponse> call = apiInterface.getBalanceConfBasicdata("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<BalanceConfirmationBasicResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceConfirmationBasicResponse> call, @NonNull Response<BalanceConfirmationBasicResponse> response) {
                    hideLoader();
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                balanceConfirmationBasicResponse = response.body();
                                if (balanceConfirmationBasicResponse != null) {
                                    layout_inculde_bal_confirm.setVisibility(View.VISIBLE);
                                    // The display text is HTML. From Android N onward the legacy
                                    // mode flag is passed; older versions use the one-argument
                                    // form.
                                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getDisplay())) {
                                        textView_bal_con_msg.setVisibility(View.VISIBLE);
                                        if (textView_bal_con_msg != null) {
                                            String formattedText = balanceConfirmationBasicResponse.getDisplay();
                                            MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                textView_bal_con_msg.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                //noinspection deprecation
                                                textView_bal_con_msg.setText(Html.fromHtml(formattedText));
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                MyLog.showLogE(TAGG, "Html=" + Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                            } else
                                                MyLog.showLogE(TAGG, "Html=" + Html.fromHtml(formattedText));
                                        }
                                        // The confirm button appears only alongside a non-empty
                                        // message, and through onClick it starts
                                        // getOtpBalConfirmation.
                                        if (button_bal_confirm != null) {
                                            button_bal_confirm.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (button_bal_confirm != null)
                                            button_bal_confirm.setVisibility(View.GONE);
                                    }
                                } else {
                                    layout_inculde_bal_confirm.setVisibility(View.GONE);
                                }
                            }
                            break;
                        default:
                            if (response.body() != null) {
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BalanceConfirmationBasicResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        }

    }

    /**
     * Call API for Getting OTP for Balance confirmation
     */
    private void getOtpBalConfirmation() {
        // Requests an OTP for the basic balance confirmation. On a response with a body, the OTP
        // dialog opens first, then the body's responseMessage is toasted if present. For error
        // codes, the errorBody's responseMessage is toasted, falling back to otp_failed.
        showLoader();
        // showLoader ran before this check but shows the overlay only when online, so the offline
        // branch just toasts.
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestOtpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            // Without a mobile number no OTP can be sent, so the method stops before building the
            // call.
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                hideLoader();
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestOtpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            // The request carries the mobile number, type FINANCE, the user scope when one is
            // stored and the selected SAP code.
            requestOtpBalanceConfirm.setType("FINANCE");
            if (preferences.getUserScope() != null)
                requestOtpBalanceConfirm.setUserRole(preferences.getUserScope());
            requestOtpBalanceConfirm.setSapcode(preferences.getSapCodeSelectedMemberType(""));
            Call<ResponseBody> call = apiInterface.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestOtpBalanceConfirm);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideLoader();
                    if (response != null) {
                        try {
                            if (response.body() != null) {
                                // The dialog is shown before parsing, so a body that is not JSON
                                // still leaves the dialog open and only adds the otp_failed toast.
                                showOtpDialog();
                                JSONObject jsonObject;
                                jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("responseMessage")) {
                                    AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));

                        }
                    }
                    // Non-2xx responses have a null body and an error body, so this block handles
                    // them rather than the one above.
                    if (response.errorBody() != null) {
                        String displayMessage = activity.getResources().getString(R.string.otp_failed);
                        String errorMessage;
                        try {
                            errorMessage = new JSONObject(response.errorBody().string()).getString("responseMessage");
                            if (!TextUtils.isEmpty(errorMessage))
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(activity, displayMessage, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(activity, displayMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    hideLoader();
                    AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Call API for getting Balance Confirmation Quarter List
     */
    private void getBalanceConfQuarterListData() {
        // Fills the balance-confirmation quarter recycler. The quarter block appears only for a
        // 200 with a non-empty list, and every other outcome hides it. Offline, it only toasts.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmQuarterListResponse> call = apiInterface.getBalanceConfQuarterList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<BalanceConfirmQuarterListResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceConfirmQuarterListResponse> call, @NonNull Response<BalanceConfirmQuarterListResponse> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                BalanceConfirmQuarterListResponse balanceConfirmQuarterListResponse = response.body();
                                if (balanceConfirmQuarterListResponse != null) {
                                    // A non-empty list goes into the adapter created in
                                    // initialize(); the null check covers a response that arrives
                                    // before that adapter exists.
                                    if (balanceConfirmQuarterListResponse.getList() != null && balanceConfirmQuarterListResponse.getList().size() > 0) {
                                        layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                        if (balanceConfirmQuaterAdapter != null)
                                            balanceConfirmQuaterAdapter.setDataSet(balanceConfirmQuarterListResponse.getList());
                                    } else {
                                        layout_quarter_list_basic.setVisibility(View.GONE);
                                    }
                                } else {
                                    layout_quarter_list_basic.setVisibility(View.GONE);
                                }
                            } else {
                                layout_quarter_list_basic.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            layout_quarter_list_basic.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BalanceConfirmQuarterListResponse> call, @NonNull Throwable t) {
                    layout_quarter_list_basic.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Loads the security gold quarter rows. A 200 with a non-empty list is kept for
     * showDisplayMessageDialog, shows both quarter layouts and the shared header, and is pushed to
     * the adapter. Other outcomes hide both layouts but leave the previously stored list and the
     * header as they were.
     */
    private void getSecurityGoldQuarterListData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseSecurityGoldDepositDetails> call = apiInterface.getSecurityGoldDetailsQuarter("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<ResponseSecurityGoldDepositDetails>() {
                @Override
                public void onResponse(@NonNull Call<ResponseSecurityGoldDepositDetails> call, @NonNull Response<ResponseSecurityGoldDepositDetails> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {

                                ResponseSecurityGoldDepositDetails responseSecurityGoldDepositDetails = response.body();
                                if (responseSecurityGoldDepositDetails != null) {
                                    if (responseSecurityGoldDepositDetails.getList() != null && responseSecurityGoldDepositDetails.getList().size() > 0) {
                                        securityGoldDepositQuarterDetailsList = response.body().getList();

                                        layout_quarter_list.setVisibility(View.VISIBLE);
                                        layout_Security_Gold_Deposite_quarter.setVisibility(View.VISIBLE);
                                        textView_balance_conf_header_.setVisibility(View.VISIBLE);
                                        if (securityGoldQuarterAdapter != null)
                                            securityGoldQuarterAdapter.setDataSet(responseSecurityGoldDepositDetails.getList());
                                    } else {
                                        layout_quarter_list.setVisibility(View.GONE);
                                        layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                                    }
                                } else {
                                    layout_quarter_list.setVisibility(View.GONE);
                                    layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                                }
                            } else {
                                layout_quarter_list.setVisibility(View.GONE);
                                layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            layout_quarter_list.setVisibility(View.GONE);
                            layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseSecurityGoldDepositDetails> call, @NonNull Throwable t) {
                    layout_quarter_list.setVisibility(View.GONE);
                    layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Call API for Confirming Balance after submitting OTP
     */
    private void confirmBalance(Dialog dialog, String otp) {
        // Submits the encrypted OTP for the basic confirmation. It needs a connection, a stored
        // access token and SAP code, and a basic response from getBalanceConfirmationBasicData.
        // The request copies id, parent and child codes, quarter, amount and remarks from that
        // response, and adds the mobile number and the OTP when they are non-empty.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            // These early exits also reset isClick; without that, the dialog's done button would
            // stay locked.
            if (TextUtils.isEmpty(preferences.getAccessToken()) || TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                isClick = true;
                hideLoader();
                return;
            }
            if (balanceConfirmationBasicResponse == null) {
                isClick = true;
                hideLoader();
                return;
            }
            ConfirmBalanceRequest confirmBalanceRequest = new ConfirmBalanceRequest();
            confirmBalanceRequest.setId(balanceConfirmationBasicResponse.getId());
            confirmBalanceRequest.setParentCode(balanceConfirmationBasicResponse.getParentCode());
            confirmBalanceRequest.setChildCode(balanceConfirmationBasicResponse.getChildCode());
            confirmBalanceRequest.setQuarter(balanceConfirmationBasicResponse.getQuarter());
            confirmBalanceRequest.setAmount(balanceConfirmationBasicResponse.getAmount());
            confirmBalanceRequest.setRemarks(balanceConfirmationBasicResponse.getRemarks());
            // The mode is fixed to MOBILE for every request sent from this screen.
            confirmBalanceRequest.setMode("MOBILE");
            if (!TextUtils.isEmpty(preferences.getmobileNo()))
                confirmBalanceRequest.setMobile(preferences.getmobileNo());
            if (!TextUtils.isEmpty(otp))
                confirmBalanceRequest.setOtp(otp);
            // The device identifier is the stored IMEI when present. Otherwise it is a
            // tab-separated string: a leading tab, the stored device id with a comma after it,
            // then Build display, model, id, incremental version, SDK string, board, host,
            // fingerprint and release, each after a tab. A null device id becomes the text null
            // followed by the comma.
            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                StringBuilder deviceDetails = new StringBuilder();
                try {
                    deviceDetails.append("\t");
                    String deviceID = preferences.getDeviceID();
                    deviceID = deviceID + ",";
                    deviceDetails.append(deviceID);
                    deviceDetails.append("\t").append(Build.DISPLAY);
                    deviceDetails.append("\t").append(Build.MODEL);
                    deviceDetails.append("\t").append(Build.ID);
                    deviceDetails.append("\t").append(Build.VERSION.INCREMENTAL);
                    deviceDetails.append("\t").append(Build.VERSION.SDK);
                    deviceDetails.append("\t").append(Build.BOARD);
                    deviceDetails.append("\t").append(Build.HOST);
                    deviceDetails.append("\t").append(Build.FINGERPRINT);
                    deviceDetails.append("\t").append(Build.VERSION.RELEASE);

                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
                    MyLog.showLogE("TAG", "SDK  " + Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                }
                String uniqueIdentifier = deviceDetails.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                confirmBalanceRequest.setImei(uniqueIdentifier);
            }
            // The user role is sent only when a scope is stored.
            if (preferences.getUserScope() != null)
                confirmBalanceRequest.setUserRole(preferences.getUserScope());

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The SAP code is passed as a separate argument alongside the request body.
            Call<BalanceConfirmOtpResponse> call = apiInterface.confirmBalance("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), confirmBalanceRequest);
            call.enqueue(new Callback<BalanceConfirmOtpResponse>() {

                @Override
                public void onResponse(@NonNull Call<BalanceConfirmOtpResponse> call, @NonNull Response<BalanceConfirmOtpResponse> response) {
                    // The toast defaults to otp_invalid and is replaced by the server's display
                    // text when present. Only a 200 whose quarterStatus is in-process, in any
                    // letter case, closes the dialog, hides the message and the button, and
                    // reloads the basic data and the quarter list. Any other status keeps the
                    // dialog open for another attempt.
                    hideLoader();
                    // isClick is reset on every response, successful or not, so another code can
                    // be submitted.
                    isClick = true;
                    String displayMessage = activity.getResources().getString(R.string.otp_invalid);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmOtpResponse balanceConfirmOtpResponse = response.body();
                            if (balanceConfirmOtpResponse != null) {
                                if (!TextUtils.isEmpty(balanceConfirmOtpResponse.getDisplay()))
                                    displayMessage = balanceConfirmOtpResponse.getDisplay();
                                if (!TextUtils.isEmpty(balanceConfirmOtpResponse.getQuarterStatus())) {
                                    if (balanceConfirmOtpResponse.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                        if (dialog != null)
                                            dialog.dismiss();
                                        if (textView_bal_con_msg != null)
                                            textView_bal_con_msg.setVisibility(View.GONE);
                                        if (button_bal_confirm != null)
                                            button_bal_confirm.setVisibility(View.GONE);
                                        getBalanceConfirmationBasicData();
                                        getBalanceConfQuarterListData();
                                    }
                                }
                            }
                        }
                    }
                    if (activity != null)
                        Toast.makeText(activity, displayMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Call<BalanceConfirmOtpResponse> call, @NonNull Throwable t) {
                    // A failure re-enables submission without showing a toast.
                    isClick = true;
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            // The offline path resets isClick without showing the overlay.
            isClick = true;
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Show OTP dialog
     */
    private void showOtpDialog() {
        // Builds a borderless OTP dialog for the basic confirmation. A valid entry is encrypted
        // with AESEncryption.encryptData, and only the encrypted text goes to confirmBalance. The
        // dialog itself is passed along so confirmBalance can dismiss it on success. Cancel, back
        // and an outside touch close it.
        try {
            if (activity == null) return;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_otp_balance_confirm);
            // The transparent window background lets the layout's own shape show, and the window
            // wraps its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button button_cancel = dialog.findViewById(R.id.button_cancel);
            Button button_done = dialog.findViewById(R.id.button_done);
            EditText editText_otp = dialog.findViewById(R.id.editText_otp);

            button_done.setOnClickListener(view -> {
                String otpValue = editText_otp.getText().toString().trim();
                // Empty input is ignored without a message; any length other than 4 gets the
                // invalid_otp toast.
                if (otpValue.length() == 0) return;
                if (otpValue.length() == 4) {
                    try {
                        String key = "YOUR_AES_KEY";
                        String encryptedText = AESEncryption.encryptData(otpValue, key);
                        if (AppConstants.isConnectionAlive(activity)) {
                            // isClick is cleared before the call, so a second tap while the
                            // request is pending does nothing.
                            if (isClick) {
                                isClick = false;
                                confirmBalance(dialog, encryptedText);
                            }
                        } else
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                    }
                } else
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));

            });
            button_cancel.setOnClickListener(view -> {
                if (dialog != null)
                    dialog.dismiss();
            });
            // Overrides the earlier setCancelable(false): once shown, both back press and an
            // outside touch dismiss the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Security gold counterpart of confirmBalance, with the same guards, isClick resets, device
     * identifier and response handling. The id, parent code and amount come from the tapped row's
     * nested balance-confirmation object. No child code, quarter or remarks are sent.
     */
    private void confirmSecurityGoldBalance(Dialog dialog, String otp, SecurityGoldDisplayList balanceConfirmationVo) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            if (TextUtils.isEmpty(preferences.getAccessToken()) || TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                isClick = true;
                hideLoader();
                return;
            }
            // A null row resets isClick, tries to hide the overlay and stops before any request.
            if (balanceConfirmationVo == null) {
                isClick = true;
                hideLoader();
                return;
            }
            ConfirmBalanceRequest confirmBalanceRequest = new ConfirmBalanceRequest();
            // Assumes the row's nested balance-confirmation object is present; its id, parent code
            // and amount are the only fields copied.
            confirmBalanceRequest.setId(balanceConfirmationVo.getBalanceConfirmationVo().getId());
            confirmBalanceRequest.setParentCode(balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
            confirmBalanceRequest.setAmount(balanceConfirmationVo.getBalanceConfirmationVo().getAmount());
            confirmBalanceRequest.setMode("MOBILE");
            if (!TextUtils.isEmpty(preferences.getmobileNo()))
                confirmBalanceRequest.setMobile(preferences.getmobileNo());
            if (!TextUtils.isEmpty(otp))
                confirmBalanceRequest.setOtp(otp);
            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                StringBuilder deviceDetails = new StringBuilder();
                try {
                    deviceDetails.append("\t");
                    String deviceID = preferences.getDeviceID();
                    deviceID = deviceID + ",";
                    deviceDetails.append(deviceID);
                    deviceDetails.append("\t").append(Build.DISPLAY);
                    deviceDetails.append("\t").append(Build.MODEL);
                    deviceDetails.append("\t").append(Build.ID);
                    deviceDetails.append("\t").append(Build.VERSION.INCREMENTAL);
                    deviceDetails.append("\t").append(Build.VERSION.SDK);
                    deviceDetails.append("\t").append(Build.BOARD);
                    deviceDetails.append("\t").append(Build.HOST);
                    deviceDetails.append("\t").append(Build.FINGERPRINT);
                    deviceDetails.append("\t").append(Build.VERSION.RELEASE);

                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
                    MyLog.showLogE("TAG", "SDK  " + Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                }
                String uniqueIdentifier = deviceDetails.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                confirmBalanceRequest.setImei(uniqueIdentifier);
            }
            if (preferences.getUserScope() != null)
                confirmBalanceRequest.setUserRole(preferences.getUserScope());

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmOtpResponse> call = apiInterface.confirmBalance("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), confirmBalanceRequest);
            call.enqueue(new Callback<BalanceConfirmOtpResponse>() {

                @Override
                public void onResponse(@NonNull Call<BalanceConfirmOtpResponse> call, @NonNull Response<BalanceConfirmOtpResponse> response) {
                    // Same handling as in confirmBalance: an otp_invalid toast by default, the
                    // server's display text when present, and on in-process the dialog closes. It
                    // also hides the basic-confirmation message and button, then reloads the two
                    // security gold lists.
                    hideLoader();
                    isClick = true;
                    String displayMessage = activity.getResources().getString(R.string.otp_invalid);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmOtpResponse balanceConfirmOtpResponse = response.body();
                            if (balanceConfirmOtpResponse != null) {
                                if (!TextUtils.isEmpty(balanceConfirmOtpResponse.getDisplay()))
                                    displayMessage = balanceConfirmOtpResponse.getDisplay();
                                if (!TextUtils.isEmpty(balanceConfirmOtpResponse.getQuarterStatus())) {
                                    if (balanceConfirmOtpResponse.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                        if (dialog != null)
                                            dialog.dismiss();
                                        if (textView_bal_con_msg != null)
                                            textView_bal_con_msg.setVisibility(View.GONE);
                                        if (button_bal_confirm != null)
                                            button_bal_confirm.setVisibility(View.GONE);
                                        getSecurityGoldDisplay();
                                        getSecurityGoldQuarterListData();

                                    }
                                }
                            }
                        }
                    }
                    if (activity != null)
                        Toast.makeText(activity, displayMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Call<BalanceConfirmOtpResponse> call, @NonNull Throwable t) {
                    isClick = true;
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            isClick = true;
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Same dialog and 4-character rule as showOtpDialog, but the done button carries the tapped
     * row into confirmSecurityGoldBalance.
     */
    private void showSecurityGoldOtpDialog(SecurityGoldDisplayList balanceConfirmationVo) {
        try {
            if (activity == null) return;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_otp_balance_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button button_cancel = dialog.findViewById(R.id.button_cancel);
            Button button_done = dialog.findViewById(R.id.button_done);
            EditText editText_otp = dialog.findViewById(R.id.editText_otp);

            button_done.setOnClickListener(view -> {
                String otpValue = editText_otp.getText().toString().trim();
                if (otpValue.length() == 0) return;
                if (otpValue.length() == 4) {
                    try {
                        String key = "YOUR_AES_KEY";
                        String encryptedText = AESEncryption.encryptData(otpValue, key);
                        if (AppConstants.isConnectionAlive(activity)) {
                            if (isClick) {
                                isClick = false;
                                confirmSecurityGoldBalance(dialog, encryptedText, balanceConfirmationVo);
                            }
                        } else
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    } catch (Exception e) {
                        MyLog.showLogE("error dialog", e.getMessage());
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                    }
                } else
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));

            });
            button_cancel.setOnClickListener(view -> {
                if (dialog != null)
                    dialog.dismiss();
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Display the balance confirmation note with a clickable statement link
     *
     * @param stringText
     */
    private void clickableText(String stringText) {
        // Turns part of the balance-confirmation note into a link. Tapping it computes the
        // statement period with setDates and, if validate passes, sends the ledger statement by
        // e-mail. The offsets are fixed character positions: the link covers characters 64 to 75,
        // and the bold and underline cover 65 to 74. Changing bal_con_note shifts what is linked,
        // and a string shorter than 76 characters makes setSpan throw.
        SpannableString spannableString = new SpannableString(stringText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // setDates must run before validate, because validate rejects an empty
                // current_month.
                setDates();
                if (validate())
                    sendAccountLedgerStatementsBpd();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The default link underline is switched off; the separate UnderlineSpan draws one
                // over the narrower range instead.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 64, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 65, 75, 33);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 65, 75, 33);
        spannableString.setSpan(new UnderlineSpan(), 65, 75, 0);
        textView_bal_conf_note.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan react to taps, and the transparent
        // highlight hides the press colour.
        textView_bal_conf_note.setMovementMethod(LinkMovementMethod.getInstance());
        textView_bal_conf_note.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Set current date and current month for account ledger Sttatement
     */
    private void setDates() {
        // Picks the end month of the last completed calendar quarter and writes it as month-year
        // with no zero padding. Example, with the current year as Y: any day in February gives
        // 12-(Y-1), May gives 3-Y, August 6-Y and November 9-Y.
        try {
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            switch (month) {
                case Calendar.JANUARY:
                case Calendar.FEBRUARY:
                case Calendar.MARCH:
                    current_month = "12-" + (year - 1);
                    break;
                case Calendar.APRIL:
                case Calendar.MAY:
                case Calendar.JUNE:
                    current_month = "3-" + (year);
                    break;
                case Calendar.JULY:
                case Calendar.AUGUST:
                case Calendar.SEPTEMBER:
                    current_month = "6-" + (year);
                    break;
                case Calendar.OCTOBER:
                case Calendar.NOVEMBER:
                case Calendar.DECEMBER:
                    current_month = "9-" + (year);
                    break;
            }
            MyLog.showLogE(TAGG, "month=" + month);
            MyLog.showLogE(TAGG, "year=" + year);
            MyLog.showLogE(TAGG, "current_month=" + current_month);

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Validates the stored e-mail, SAP code and statement period before calling the API
     *
     * @return true when all values are present and valid
     */
    private boolean validate() {

        // Checks run in a fixed order: e-mail present, SAP code present, period present, then the
        // e-mail matches AppConstants.EMAIL_VALIDATION. The first failure toasts its own message
        // and returns false, so only one error shows per tap.
        if (preferences == null)
            preferences = new AppSharedPreferences(activity);

        if (TextUtils.isEmpty(preferences.getEmail())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.email_not_found), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_sap_code), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(current_month)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_current_time_period), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The format check comes after the presence checks, so an empty e-mail gets the
        // email_not_found message rather than the format message.
        if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Call API for Sending account ledger statements to Bpd
     */
    private void sendAccountLedgerStatementsBpd() {
        // Posts customerCode, emailId and selectedDates, where selectedDates is a one-element list
        // holding current_month. showLoader runs before the connection check but shows the overlay
        // only when online.
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            List<String> stringList = new ArrayList<>();
            stringList.add(current_month);
            MyLog.showLogE(TAGG, "stringList=" + stringList.get(0));
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("customerCode", preferences.getSapCodeSelectedMemberType(""));
            stringObjectMap.put("emailId", preferences.getEmail());
            stringObjectMap.put("selectedDates", stringList);
            Call<ResponseBody> call = apiInterface.sendAccountLedgerStatementsBpd("Bearer " + preferences.getAccessToken(), stringObjectMap);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideLoader();
                    String displayMessage = activity.getResources().getString(R.string.err_failed_request);
                    try {
                        // Only a successful response with a body is parsed. Error codes and
                        // unparsable bodies keep the default err_failed_request text.
                        if (response.body() != null && response.isSuccessful()) {
                            JSONObject jsonObject;
                            jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage"))
                                displayMessage = jsonObject.getString("responseMessage");
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The toast sits in finally, so exactly one message appears on every
                        // response, even after a JSON or IO exception.
                        AppConstants.showToast(activity, displayMessage);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    hideLoader();
                    t.printStackTrace();
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.err_failed_request));
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Call API for Getting OTP for Balance confirmation
     */
    private void getSecurityGoldOtpBalConfirmation(SecurityGoldDisplayList balanceConfirmationVo) {
        // Sends the same OTP request as getOtpBalConfirmation, including type FINANCE, but on
        // success opens the security gold dialog bound to the tapped row.
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestOtpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            // Same missing-mobile stop as in the basic flow.
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                hideLoader();
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestOtpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            requestOtpBalanceConfirm.setType("FINANCE");
            if (preferences.getUserScope() != null)
                requestOtpBalanceConfirm.setUserRole(preferences.getUserScope());
            requestOtpBalanceConfirm.setSapcode(preferences.getSapCodeSelectedMemberType(""));
            Call<ResponseBody> call = apiInterface.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestOtpBalanceConfirm);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideLoader();
                    if (response != null) {
                        try {
                            if (response.body() != null) {
                                // The dialog is bound to the row that triggered the OTP, so
                                // confirmSecurityGoldBalance sends that row's id.
                                showSecurityGoldOtpDialog(balanceConfirmationVo);
                                JSONObject jsonObject;
                                jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("responseMessage")) {
                                    AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));

                        }
                    }
                    if (response.errorBody() != null) {
                        String displayMessage = activity.getResources().getString(R.string.otp_failed);
                        String errorMessage;
                        try {
                            errorMessage = new JSONObject(response.errorBody().string()).getString("responseMessage");
                            if (!TextUtils.isEmpty(errorMessage))
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(activity, displayMessage, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(activity, displayMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    hideLoader();
                    AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Looks the tapped row up in balanceConfirmationVos by position and starts the OTP request for
     * it. A position at or beyond the list size, or a list not yet loaded, is ignored.
     */
    @Override
    public void onConfirmButtonClick(int position, boolean isConfirmClick) {
        if (balanceConfirmationVos != null) {
            if (balanceConfirmationVos.size() > position) {
                SecurityGoldDisplayList balanceConfirmationVo = balanceConfirmationVos.get(position);
                // The log line reads the row's parent code, so it needs the row's nested
                // balance-confirmation object to be present.
                MyLog.showLogE(TAGG, "position confirm" + balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
                getSecurityGoldOtpBalConfirmation(balanceConfirmationVo);
            }
        }

    }

    /**
     * The position indexes the quarter list filled by getSecurityGoldQuarterListData.
     */
    @Override
    public void onDisplayMessage(int position, boolean isDisplayMessage) {
        MyLog.showLogE(TAGG, "Display Message" + position);
        showDisplayMessageDialog(message, position, true);

    }

    /**
     * Shows a non-cancelable alert titled with label_message. It holds the quarter's display
     * message rendered as HTML when non-empty, and otherwise the label_no_message text. Nothing
     * appears while the quarter list is null or pos is past its end.
     */
    private void showDisplayMessageDialog(String displayMessage, int pos, boolean isDialog) {
        if (securityGoldDepositQuarterDetailsList != null) {
            if (securityGoldDepositQuarterDetailsList.size() > pos) {
                SecurityGoldDepositQuarterDetails quarterDetails = securityGoldDepositQuarterDetailsList.get(pos);

                if (quarterDetails.getDisplayMessage() != null && !quarterDetails.getDisplayMessage().equalsIgnoreCase("")) {
                    StringBuilder displaty = new StringBuilder();
                    displaty.append(quarterDetails.getDisplayMessage());
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getResources().getString(R.string.label_message))
                            .setMessage(Html.fromHtml(String.valueOf(displaty)))
                            .setCancelable(false)
                            .setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(activity.getResources().getString(R.string.label_no_message));
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getResources().getString(R.string.label_message))
                            .setMessage(builder)
                            .setCancelable(false)
                            .setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * Reached from buttonAbc. It logs an analytics event, then posts the member code, mobile
     * number, language code (defaulting to en), a fixed device tag and a fixed application name. A
     * 200 with non-empty data opens VeefinFragment with "1" and that data, and a 200 with empty
     * data toasts the body's message. Any other code, a null body, a failure or an exception opens
     * the error alert.
     */
    private void getAccessDetailsApi() {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AnalyticsLog(activity.getResources().getString(R.string.log_utec));

                showLoader();
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The member code is preferred; the SAP code is used only when no member code is
                // stored.
                String memberCode = preferences.getMemberCode() == null ? preferences.getSapCode() : preferences.getMemberCode();

                if (activity == null) return;

                HashMap<String, String> params = new HashMap<>();
                params.put("sapCode", memberCode);
                params.put("contactNumber", preferences.getmobileNo());
                params.put("defaultLanguage", preferences.getLanguageCode("en"));
                params.put("device", "OUA-MOBILE");
                params.put("applicationName", "UTEC");

                Call<ResponseVeefinDetails> call = apiInterface.getVeefinDetails("Bearer " + preferences.getAccessToken(), params);
                call.enqueue(new Callback<ResponseVeefinDetails>() {
                    @Override
                    public void onResponse(Call<ResponseVeefinDetails> call, Response<ResponseVeefinDetails> response) {
                        try {
                            hideLoader();
                            // Any non-200 code goes straight to the alert, which reads
                            // responseMessage from the error body.
                            if (response.code() != 200) {
                                showAlertBox(response);
                            } else {
                                if (response.body() != null) {
                                    ResponseVeefinDetails responseVeefinDetails = response.body();
                                    if (responseVeefinDetails.getData() != null && !responseVeefinDetails.getData().equalsIgnoreCase("")) {
                                        AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, VeefinFragment.getInstance("1", responseVeefinDetails.getData()),
                                                "FRAGMENT_VEEFIN", "FRAGMENT_VEEFIN");
                                    } else {
                                        String errMessage = response.body().getMessage();
                                        AppConstants.showToast(activity, errMessage);
                                    }
                                } else {
                                    showAlertBox(response);
                                }
                            }
                        } catch (Exception e) {
                            // An exception while handling the response also ends in the alert, and
                            // the overlay hide is repeated.
                            showAlertBox(response);
                            hideLoader();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseVeefinDetails> call, Throwable t) {
                        // A network failure passes null, so the alert shows the generic message.
                        showAlertBox(null);
                        hideLoader();
                    }
                });
            } else {
                hideLoader();
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception exception) {
            // Exceptions while building the request also end in the generic alert.
            showAlertBox(null);
            hideLoader();
            MyLog.showLogE("error", exception.getMessage());
        } finally {

        }
    }

    /**
     * it opens an error popup box
     *
     * @param response this is a response which send error message in it's body
     */
    private void showAlertBox(Response<ResponseVeefinDetails> response) {
        // Shows the responseMessage from the error body when the response has one. A response
        // without an error body, a null response, and an unreadable or non-JSON error body all
        // fall back to something_went_wrong_msg.
        if (response != null) {
            try {
                if (response.errorBody() != null) {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    CommonAlertDialog.showAlert(activity, jsonObject.getString("responseMessage"));
                } else
                    CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
            } catch (IOException e) {
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                e.printStackTrace();
            } catch (JSONException e) {
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                e.printStackTrace();
            }
        } else
            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
    }
}
