/*
 * Builds a finance summary screen out of several panels, each loaded by its own Retrofit request
 * and filled in as its response arrives. The credit figures load first. Their handler starts the
 * non-trade request, which leads to the allied request and then the steel request, one after
 * another. The monthly cash discount, the payment history and the project code list load at the
 * same time. The chosen project code drives four more requests for balance confirmation and
 * security gold deposit data. Each confirmation runs as an OTP request, then a dialog that
 * encrypts a four-character entry, then a confirm call that reloads the panel when the server
 * reports the quarter as in-process.
 */
package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.text.Spannable;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BalanceConfirmQuaterAdapter;
import com.ralsazo.oua.adapters.BpdSecurityGoldDepositeAdapter;
import com.ralsazo.oua.adapters.BpdSecurityGoldQuarterAdapter;
import com.ralsazo.oua.adapters.PaymentsToUltratechAdapter;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.BalanceConfirmOtpResponse;
import com.ralsazo.oua.models.BalanceConfirmQuarterListResponse;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.models.ConfirmBalanceRequest;
import com.ralsazo.oua.models.Finance;
import com.ralsazo.oua.models.PaymentListRmc;
import com.ralsazo.oua.models.PaymentsToUTCL;
import com.ralsazo.oua.models.ProjectCodeList;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
import com.ralsazo.oua.models.ResponseCreditInformationRmc;
import com.ralsazo.oua.models.ResponsePaymentDetailRmc;
import com.ralsazo.oua.models.ResponseProjectCodeList;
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
 * Fragment that handles its own view clicks through onClick and receives row callbacks
 * (onConfirmButtonClick and onDisplayMessage) from the security gold adapters. Network callbacks
 * write straight into the view fields. Every view a callback touches must therefore be looked up
 * in initialize before that request can answer.
 */
public class FinanceSummaryFragmentRMC extends Fragment implements View.OnClickListener, BpdSecurityGoldDepositeAdapter.SecurityGoldDepositeListener, BpdSecurityGoldQuarterAdapter.SecurityGoldQuarterListener {
    /**
     * Log tag taken from the canonical class name. It is used by the balance confirmation,
     * security gold and project code debug logs.
     */
    private static final String TAGG = FinanceSummaryFragmentRMC.class.getCanonicalName();
    /**
     * Host activity cached in onAttach. Nearly every method reads resources, shows toasts and
     * posts UI work through it, so it has to be set before initialize runs.
     */
    private ContainerActivity activity;
    private View rootView;
    private TextView textView_payments, textView_finance_credit_limit, textView_outstanding_amount_value, textView_available_credit_value, textView_cash_discount_price, textView_you_availed, textView_opportunity_lost, textView_last_updated,
            textView_cash_discount_month, textView_no_data, textView_first_slab;
    private EditText editText_from_calendar_date, editText_to_calendar_date;
    private RelativeLayout layout_progress;
    private ProgressBar progress_bar_credit;
    private TableRow tblrFinanceDiscountDetails;
    /**
     * strAmount holds the HTML for the pay-slab line. initialize fills it with zero amounts and
     * the credit response rebuilds it. customerid is the member code, read again right before each
     * payment request.
     */
    private String customerid, strAmount = "";
    private Button button_payment_go;

    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private RecyclerView recLayoutPayment;
    private TextView textView_finance_current_month;
    private ImageView imageView_left_arrow, imageView_right_arrow, ivProgress, Select_from_date_calender, Select_to_date_calender;
    /**
     * ubsFlag is set from a stored preference in initialize and stays null when that preference is
     * missing; the code cards test it with Boolean.TRUE.equals, so null counts as false. isFirst
     * and isSecond start false and are set true when the credit and cash discount requests finish.
     */
    private Boolean ubsFlag, isFirst, isSecond = isFirst = false;
    /**
     * This is static, so the month offset is shared by all instances. initialize resets it along
     * with the shared calendar.
     */
    private static int monthSelectInt;
    private DecoView chart_non_trade_code, chart_finance_allied, chart_steel_code;
    private TextView textView_non_trade_code_value, textView_non_trade_limit_value, textView_finance_allied_credit_value, textView_allied_code_value, textView_steel_code_value, textView_steel_total_limit, textView_steel_outstanding_amount_value, textView_steel_available_credit_value, textView_allied_limit_value, textView_finance_available_credit_value, textView_finance_outstanding_amount_value, textView_finance_allied_outstanding_value;
    private CardView cardView_finance_allied_code;
    private RelativeLayout linearLayout_non_trade_code, linearLayout_steel_code;
    /**
     * current_month holds the quarter key built by setDates, for example "3-" followed by the
     * year, and invoiceSummary sends it. formatDate is the yyyy-MM-dd date of the month shown when
     * the screen opens.
     */
    private String current_month, formatDate;
    /**
     * Upper bound for monthSelectInt: the left arrow can step back at most this many months from
     * the opening month. It is computed in initialize from the month before the current one.
     */
    private int currentFinancialMonth;
    private Button buttonPayNow, buttonAbc, button_pay_now;
    private DatePickerDialog datePickerDialog;
    private View textView_last_transaction;
    private LinearLayout linearLayoutAutocomplete;
    private AutoCompleteTextView spinner_project_code;
    private List<String> projectList;
    private ArrayAdapter<String> projectAdapter;
    private PincodeAutoCompleteAdapter projectAutoCompleteAdapter;
    /**
     * fromCalenderDate and toCalenderDate hold the picked range as zero-padded yyyy-MM-dd strings
     * for getPaymentDetails. Each is sent only while its date field shows non-blank text;
     * otherwise today's date goes instead. firebaseInstanceId is filled asynchronously with the
     * messaging token.
     */
    private String firebaseInstanceId = "", todate, fromdate, fromCalenderDate, toCalenderDate;
    private Boolean isVeefin;
    Button button_bal_confirm;
    /**
     * Guards against a double OTP submission. The dialog's done button clears it before starting a
     * confirm request. Every outcome of that request sets it back, and so does onResume.
     */
    boolean isClick = true;
    private FinanceRequestDetailsVo requestDetailsVo;
    private TextView textView_bal_con_msg, textView_bal_conf_note, textView_balance_conf_header_;
    private View layout_quarter_list_basic, layout_quarter_list;
    private View layout_Security_Gold_Deposite, layout_Security_Gold_Deposite_quarter;
    /**
     * Items of the current security gold deposit list, kept so that onConfirmButtonClick can map
     * an adapter position back to its row.
     */
    private List<SecurityGoldDisplayList> balanceConfirmationVos;
    private List<PaymentListRmc> paymentListRmc;
    RecyclerView recSecurityGoldDeposit, recSecurityGoldDepositQuarter;
    /**
     * Latest security gold quarter rows. showDisplayMessageDialog reads them to find the message
     * of a tapped position.
     */
    private List<SecurityGoldDepositQuarterDetails> securityGoldDepositQuarterDetailsList;
    RecyclerView recycler_balance_conf_quarter;
    private BalanceConfirmQuaterAdapter balanceConfirmQuaterAdapter;
    private BpdSecurityGoldDepositeAdapter securityGoldDepositeAdapter;
    private BpdSecurityGoldQuarterAdapter securityGoldQuarterAdapter;
    /**
     * Code sent with the balance confirmation, OTP and security gold requests. getProjectList sets
     * it to the first code in the list, and picking another item in the auto-complete box replaces
     * it.
     */
    private String projectCodeName;
    private TextView textViewBalanceConfNoData;
    String message;
    /**
     * Last basic balance confirmation response. confirmBalance copies its id, codes, quarter,
     * amount and remarks into the confirm request, and returns without sending while this is still
     * null.
     */
    private BalanceConfirmationBasicResponse balanceConfirmationBasicResponse;
    PaymentsToUltratechAdapter adapter;
    List<PaymentsToUTCL> paymentsToUTCLList;
    /**
     * Two flags combined by showNoData. The first is true when the basic data carries a display
     * message; the second is true when the quarter list has rows. Each is cleared at the start of
     * its own request, so a failed or empty reply leaves it false.
     */
    private boolean isBalanceConfDataAvailable = false;
    private boolean isBalanceConfTableAvailable = false;


    /**
     * Caches the host activity. The cast throws ClassCastException unless the fragment is hosted
     * by a ContainerActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * rootView must be assigned before initialize, because initialize looks up every view through
     * it and starts the first requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_finance_summary_rmc, container, false);
        initialize();
        return rootView;
    }

    /**
     * Re-enables OTP submission whenever the fragment comes back to the foreground, even if a
     * confirm request started earlier has not answered yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    /**
     * Sets the screen up in a fixed order: read preferences, look up views and attach listeners,
     * configure charts and lists, then start the project list, payment, credit and cash discount
     * requests. A handler's views must exist before its response arrives, so new requests belong
     * after the lookups they need.
     */
    private void initialize() {
        // Requests the messaging token asynchronously. Success stores it in firebaseInstanceId, a
        // failure is only logged, and a cancellation is ignored. The rest of initialize does not
        // wait for it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                if (task.getResult() != null) {
                    String token = Objects.requireNonNull(task.getResult());
                    if (token != null) {
                        firebaseInstanceId = token;
                    }
                }
                if (task.getResult() != null) {
                    String token = Objects.requireNonNull(task.getResult());
                    if (token != null) {
                        firebaseInstanceId = token;
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("firebase token failure", e.getMessage());
            }
        }).addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {

            }
        });
        preferences = new AppSharedPreferences(activity);
        isVeefin = preferences.getIsVeefin();
        // A stored flag of "0" or "2", compared without case, turns the code cards off, and any
        // other stored value turns them on. With nothing stored, ubsFlag stays null and the cards
        // stay hidden.
        if (preferences.getUbsFlag() != null) {
            if (!preferences.getUbsFlag().equalsIgnoreCase("0") &&
                    !preferences.getUbsFlag().equalsIgnoreCase("2")) {
                ubsFlag = true;
            } else {
                ubsFlag = false;
            }
        }
        // Records the screen open with the analytics service before any view work.
        AnalyticsLog(activity.getResources().getString(R.string.log_finacnce_summary));
        layout_progress = rootView.findViewById(R.id.layout_progress);
        textView_last_transaction = rootView.findViewById(R.id.textView_last_transaction);
        textView_last_transaction.setVisibility(View.GONE);
        layout_progress.setVisibility(View.GONE);
        textView_balance_conf_header_ = rootView.findViewById(R.id.textView_balance_conf_header_);
        ivProgress = rootView.findViewById(R.id.ivProgress);
        // Glide plays the loader drawable inside the progress overlay that showLoader and
        // hideLoader toggle.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        linearLayoutAutocomplete = rootView.findViewById(R.id.linearLayoutAutocomplete);
        linearLayoutAutocomplete.setVisibility(View.VISIBLE);
        textView_payments = rootView.findViewById(R.id.textView_payments);
        textView_finance_credit_limit = rootView.findViewById(R.id.textView_finance_credit_limit);
        textView_outstanding_amount_value = rootView.findViewById(R.id.textView_outstanding_amount_value);
        textView_available_credit_value = rootView.findViewById(R.id.textView_available_credit_value);
        textView_first_slab = rootView.findViewById(R.id.textView_first_slab);
        // Placeholder slab text with zero amounts, shown until getCreditDetailsRmc rebuilds it
        // from the net value. Html.fromHtml renders the bold tags.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "0 </b>" + activity.getResources().getString(R.string.label_slab_today) + " <b> " + activity.getResources().getString(R.string.rupee) + "0  </b>";
        textView_first_slab.setText(Html.fromHtml(strAmount));
        progress_bar_credit = rootView.findViewById(R.id.progress_bar_credit);
        tblrFinanceDiscountDetails = rootView.findViewById(R.id.tblrFinanceDiscountDetails);
        editText_from_calendar_date = rootView.findViewById(R.id.editText_from_calendar_date);
        editText_to_calendar_date = rootView.findViewById(R.id.editText_to_calendar_date);
        textView_finance_current_month = rootView.findViewById(R.id.textView_finance_current_month);
        textView_cash_discount_price = rootView.findViewById(R.id.textView_cash_discount_price);
        textView_you_availed = rootView.findViewById(R.id.textView_you_availed);
        textView_opportunity_lost = rootView.findViewById(R.id.textView_opportunity_lost);
        textView_cash_discount_month = rootView.findViewById(R.id.textView_cash_discount_month);
        imageView_left_arrow = rootView.findViewById(R.id.imageView_left_arrow);
        imageView_left_arrow.setOnClickListener(this);
        imageView_right_arrow = rootView.findViewById(R.id.imageView_right_arrow);
        imageView_right_arrow.setOnClickListener(this);
        // Wrapped so that an exception while building the last-updated timestamp is only logged
        // instead of stopping initialize halfway through the view lookups.
        try {
            textView_last_updated = rootView.findViewById(R.id.textView_last_updated);
            textView_last_updated.setText(activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        textViewBalanceConfNoData = rootView.findViewById(R.id.textView_balance_conf_no_data);
        Select_from_date_calender = rootView.findViewById(R.id.Select_from_date_calender);
        Select_from_date_calender.setOnClickListener(this);
        Select_to_date_calender = rootView.findViewById(R.id.Select_to_date_calender);
        Select_to_date_calender.setOnClickListener(this);
        chart_non_trade_code = rootView.findViewById(R.id.chart_non_trade_code);
        // Background ring shared by all three code charts: a light grey series filled to 100 of
        // 100 with a wide line. The set*Details methods later add a coloured series on top that
        // shows the real percentage.
        float mSeriesMax = 100f;
        int maxByte = 0xff;
        SeriesItem nonTradeSeriesItem = new SeriesItem.Builder(Color.argb(maxByte, 245, 244, 242)).setRange(0, mSeriesMax, 100).setLineWidth(50f).build();
        chart_non_trade_code.addSeries(nonTradeSeriesItem);
        textView_non_trade_code_value = rootView.findViewById(R.id.textView_non_trade_code_value);
        textView_non_trade_limit_value = rootView.findViewById(R.id.textView_non_trade_limit_value);
        textView_finance_outstanding_amount_value = rootView.findViewById(R.id.textView_finance_outstanding_amount_value);
        textView_finance_available_credit_value = rootView.findViewById(R.id.textView_finance_available_credit_value);
        chart_finance_allied = rootView.findViewById(R.id.chart_finance_allied);
        chart_finance_allied.addSeries(nonTradeSeriesItem);
        textView_allied_code_value = rootView.findViewById(R.id.textView_allied_code_value);
        textView_allied_limit_value = rootView.findViewById(R.id.textView_allied_limit_value);
        textView_finance_allied_outstanding_value = rootView.findViewById(R.id.textView_finance_allied_outstanding_value);
        textView_finance_allied_credit_value = rootView.findViewById(R.id.textView_finance_allied_credit_value);
        chart_steel_code = rootView.findViewById(R.id.chart_steel_code);
        chart_steel_code.addSeries(nonTradeSeriesItem);
        textView_steel_code_value = rootView.findViewById(R.id.textView_steel_code_value);
        textView_steel_total_limit = rootView.findViewById(R.id.textView_steel_total_limit);
        textView_steel_outstanding_amount_value = rootView.findViewById(R.id.textView_steel_outstanding_amount_value);
        textView_steel_available_credit_value = rootView.findViewById(R.id.textView_steel_available_credit_value);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);
        linearLayout_non_trade_code = rootView.findViewById(R.id.linearLayout_non_trade_code);
        linearLayout_steel_code = rootView.findViewById(R.id.linearLayout_steel_code);
        cardView_finance_allied_code = rootView.findViewById(R.id.cardView_finance_allied_code);
        // The three code cards start hidden. Each set*Details method reveals its own card only
        // when its response has a dealer id and ubsFlag is true.
        linearLayout_non_trade_code.setVisibility(View.GONE);
        linearLayout_steel_code.setVisibility(View.GONE);
        cardView_finance_allied_code.setVisibility(View.GONE);
        buttonPayNow = rootView.findViewById(R.id.buttonPayNow);
        buttonAbc = rootView.findViewById(R.id.buttonAbc);
        if (isVeefin && (preferences.getUserScope().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
            buttonAbc.setVisibility(View.GONE);
        } else {
            buttonAbc.setVisibility(View.GONE);
        }
        buttonPayNow.setOnClickListener(this);
        buttonAbc.setOnClickListener(this);
        spinner_project_code = rootView.findViewById(R.id.spinner_project_code);
        // Must exist before getProjectList runs, because that response handler appends codes to
        // this list and the auto-complete adapter is built from it.
        projectList = new ArrayList<>();

        layout_Security_Gold_Deposite = rootView.findViewById(R.id.layout_Security_Gold_Deposite);
        layout_Security_Gold_Deposite_quarter = rootView.findViewById(R.id.layout_Security_Gold_Deposite_quarter);

        tblrFinanceDiscountDetails.setOnClickListener(this);
        recSecurityGoldDeposit = rootView.findViewById(R.id.recSecurityGoldDeposit);
        recSecurityGoldDeposit.setHasFixedSize(true);
        recSecurityGoldDeposit.setLayoutManager(new LinearLayoutManager(activity));

        // The first view is the included balance confirmation block and the second the security
        // gold quarter block. The message, note, button and list views inside them are found
        // through these parents rather than through rootView.
        View includeView = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        View includeview1 = rootView.findViewById(R.id.layout_Security_Gold_Deposite_quarter);

        textView_bal_con_msg = includeView.findViewById(R.id.textView_bal_con_msg);
        textView_bal_conf_note = includeView.findViewById(R.id.textView_bal_conf_note);

        // clickableText writes into textView_bal_conf_note, so it has to run after that view is
        // looked up just above.
        if (activity != null) {
            clickableText(activity.getResources().getString(R.string.bal_con_note));
        }
        button_bal_confirm = includeView.findViewById(R.id.button_bal_confirm);
        button_bal_confirm.setOnClickListener(this);
        layout_quarter_list_basic = includeView.findViewById(R.id.layout_quarter_list_basic);
        layout_quarter_list = rootView.findViewById(R.id.layout_quarter_list);
        recycler_balance_conf_quarter = includeView.findViewById(R.id.recycler_balance_conf_quarter);
        recSecurityGoldDepositQuarter = includeview1.findViewById(R.id.recSecurityGoldDepositQuarter);

        // The balance confirmation message, the confirm button and both quarter blocks start
        // hidden. Their own responses show them.
        textView_bal_con_msg.setVisibility(View.GONE);
        button_bal_confirm.setVisibility(View.GONE);
        layout_quarter_list_basic.setVisibility(View.GONE);
        layout_quarter_list.setVisibility(View.GONE);
        // The quarter adapters are created once here and later refilled through setDataSet. The
        // deposit and payment lists get a brand-new adapter on every response instead.
        balanceConfirmQuaterAdapter = new BalanceConfirmQuaterAdapter(activity);
        recycler_balance_conf_quarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_balance_conf_quarter.setAdapter(balanceConfirmQuaterAdapter);

        securityGoldQuarterAdapter = new BpdSecurityGoldQuarterAdapter(activity, this);
        recSecurityGoldDepositQuarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recSecurityGoldDepositQuarter.setAdapter(securityGoldQuarterAdapter);

        button_payment_go = rootView.findViewById(R.id.button_payment_go);
        button_payment_go.setOnClickListener(this);

        // Opens the suggestion list on any touch, not only after typing. Returning false lets the
        // text box still take focus and place the cursor as usual.
        spinner_project_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinner_project_code.showDropDown();
                spinner_project_code.requestFocus();
                return false;
            }
        });

        // Both requests start before the date strings and the payment list below are assigned,
        // which relies on their responses arriving after initialize returns. The date fields have
        // not been written by code yet; while they are blank, the payment request sends today's
        // date for both ends.
        getProjectList();
        getPaymentDetails();

        // The calendar is moved back one month. Its month feeds currentFinancialMonth here, and
        // its date later seeds both range strings.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        currentFinancialMonth = AppConstants.financialMonthYear((calendar.get(Calendar.MONTH)));
        try {
            // resetCalender and getPreviousMonth work on calendar state kept in AppConstants. The
            // month arrows step that same state later. formatDate is expected in yyyy-MM-dd, as
            // the parse below assumes.
            AppConstants.resetCalender();
            monthSelectInt = 0;
            formatDate = AppConstants.getPreviousMonth();
            SimpleDateFormat sdfFormate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date1 = sdfFormate.parse(formatDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);

            // The header shows the month as "MMM yyyy", and the cash discount label shows the full
            // month name followed by the sales label. A ParseException leaves both labels
            // unchanged.
            textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formatDate));
            textView_cash_discount_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " + getResources().getString(R.string.label_sales));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The credit chain and the cash discount request run in parallel, and both hide the loader
        // when they finish. The overlay can therefore disappear while the other is still loading.
        if (AppConstants.isConnectionAlive(activity)) {
            getCreditDetailsRmc();
            getCashDiscount((AppConstants.getCurrentMonthWithYear("MMMyyyy", formatDate)));
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        paymentsToUTCLList = new ArrayList<>();
        recLayoutPayment = rootView.findViewById(R.id.recLayoutPayment);
        recLayoutPayment.setHasFixedSize(true);
        recLayoutPayment.setLayoutManager(new LinearLayoutManager(activity));

        paymentsToUTCLList = new ArrayList<>();

        SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The from string starts as the date one month back. The parse and format round trip pads
        // it, so year-3-5 becomes year-03-05. The field then receives two spaces, which trim to
        // empty, so payments keep using today's date until the user picks one.
        fromCalenderDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            Date date1 = sdfFrom.parse(fromCalenderDate);
            calendar.setTime(date1);
            fromCalenderDate = sdfFrom.format(calendar.getTime());
            editText_from_calendar_date.setText(" " + " ");
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

        SimpleDateFormat sdfTo = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Same treatment for the to string. The calendar still holds the date one month back, so
        // both ends start equal. Its field is also blanked with spaces.
        toCalenderDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            Date date1 = sdfTo.parse(toCalenderDate);
            calendar.setTime(date1);
            toCalenderDate = sdfTo.format(calendar.getTime());
            editText_to_calendar_date.setText(" " + " ");
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * With 0 it hides both the security gold deposit list and the payment list and shows the
     * no-data label; any other value does nothing. Both the payment and the security gold handlers
     * call it, so an empty result in either also hides the other list.
     */
    public void resetFields(int errorMessage) {
        if (errorMessage == 0) {
            recSecurityGoldDeposit.setVisibility(View.GONE);
            recLayoutPayment.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the payment list for the member code and the current range, installing a new adapter
     * on each success. Only HTTP 200 with a non-empty list shows the list and the last-transaction
     * heading. Every other outcome hides the list and shows the no-data label, and a non-200 code
     * is also reported through showError. Exceptions while building the call are only logged.
     */
    private void getPaymentDetails() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                this.customerid = preferences.getSapCodeSelectedMemberType("");

                RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The dates chosen in the calendars are sent; a date field left blank sends today's
                // date.
                Call<ResponsePaymentDetailRmc> call = ri.getPaymentDetails("Bearer " + preferences.getAccessToken(), this.customerid, TextUtils.isEmpty(editText_from_calendar_date.getText().toString().trim()) ? AppConstants.getCurrentDate() : fromCalenderDate, TextUtils.isEmpty(editText_to_calendar_date.getText().toString().trim()) ? AppConstants.getCurrentDate() : toCalenderDate);
                call.enqueue(new Callback<ResponsePaymentDetailRmc>() {
                    @Override
                    public void onResponse(Call<ResponsePaymentDetailRmc> call, final Response<ResponsePaymentDetailRmc> response) {
                        // Only 200 counts as success here; any other code, even another 2xx, takes
                        // the error branch.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ResponsePaymentDetailRmc finance = response.body();
                                if (finance.getPaymentList() != null) {
                                    if (finance.getPaymentList().size() > 0) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                textView_last_transaction.setVisibility(View.VISIBLE);
                                                recLayoutPayment.setVisibility(View.VISIBLE);
                                                adapter = new PaymentsToUltratechAdapter(activity, finance.getPaymentList());
                                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                                recLayoutPayment.setLayoutManager(mLayoutManager);
                                                recLayoutPayment.setItemAnimator(new DefaultItemAnimator());
                                                recLayoutPayment.setAdapter(adapter);
                                                // The list is also kept in paymentListRmc after the
                                                // adapter receives it.
                                                paymentListRmc = finance.getPaymentList();
                                                textView_no_data.setVisibility(View.GONE);
                                            }
                                        });
                                    } else {
                                        recLayoutPayment.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        resetFields(0);
                                    }
                                } else {
                                    recLayoutPayment.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    resetFields(0);
                                }
                            } else {
                                recLayoutPayment.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                resetFields(0);
                            }

                        } else {
                            // Retrofit leaves body() null for non-2xx responses, so for those
                            // errorMessage stays null and showError receives only the status code.
                            String errorMessage = null;
                            resetFields(0);
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null) {
                                    errorMessage = response.body().getResponseMessage();
                                }
                            }
                            recLayoutPayment.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePaymentDetailRmc> call, Throwable t) {
                        t.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recLayoutPayment.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Opens a date picker that starts on today. The earliest selectable day is the first of the
     * month three months back, and the latest is now. January to March are set explicitly so the
     * minimum falls in last year: February gives November 1 of the previous year, while April
     * (index 3) gives January 1 of this year.
     */
    private void showFromDateCalendar() {
        Calendar calendar = Calendar.getInstance();
        Calendar minCalender = Calendar.getInstance();
        if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
            minCalender.set(calendar.get(Calendar.YEAR) - 1, Calendar.OCTOBER, 1);
        } else if (calendar.get(Calendar.MONTH) == Calendar.FEBRUARY) {
            minCalender.set(calendar.get(Calendar.YEAR) - 1, Calendar.NOVEMBER, 1);
        } else if (calendar.get(Calendar.MONTH) == Calendar.MARCH) {
            minCalender.set(calendar.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1);
        } else {
            minCalender.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 3, 1);
        }
        datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // The picker month is zero-based, hence month + 1. The parse and format round trip
                // pads the result, so year-4-7 becomes year-04-07. The field then shows it through
                // getCurrentMonthWithYear with the dd-MM-yyyy pattern.
                fromCalenderDate = year + "-" + (month + 1) + "-" + day;
                SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar1 = Calendar.getInstance();
                try {
                    Date date1 = sdfFrom.parse(fromCalenderDate);
                    calendar1.setTime(date1);
                    fromCalenderDate = sdfFrom.format(calendar1.getTime());
                    editText_from_calendar_date.setText(AppConstants.getCurrentMonthWithYear("dd-MM-yyyy", fromCalenderDate));
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Applies the three-month minimum and today as the maximum before showing, so future days
        // and older months cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(minCalender.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Same range rules as the from picker; the picked date goes to toCalenderDate and the to
     * field. The two pickers do not look at each other, so the range is sent to the server as
     * picked.
     */
    private void showToDateCalendar() {
        Calendar calendar = Calendar.getInstance();
        Calendar minCalender = Calendar.getInstance();
        if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
            minCalender.set(calendar.get(Calendar.YEAR) - 1, Calendar.OCTOBER, 1);
        } else if (calendar.get(Calendar.MONTH) == Calendar.FEBRUARY) {
            minCalender.set(calendar.get(Calendar.YEAR) - 1, Calendar.NOVEMBER, 1);
        } else if (calendar.get(Calendar.MONTH) == Calendar.MARCH) {
            minCalender.set(calendar.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 1);
        } else {
            minCalender.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 3, 1);
        }
        datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // Zero-based picker month shifted by one, then padded by the same round trip
                // before display.
                toCalenderDate = year + "-" + (month + 1) + "-" + day;
                SimpleDateFormat sdfTo = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                try {
                    Date date1 = sdfTo.parse(toCalenderDate);
                    calendar.setTime(date1);
                    toCalenderDate = sdfTo.format(calendar.getTime());
                    editText_to_calendar_date.setText(AppConstants.getCurrentMonthWithYear("dd-MM-yyyy", toCalenderDate));
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(minCalender.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Posts the hide to the UI thread so any callback can call it. Repeated calls only set GONE
     * again, which matters because the credit chain calls it at several steps.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shows the full-screen progress overlay through the UI thread. Callers hide it again from
     * their response, failure or early-exit paths.
     */
    private void showLoader() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                layout_progress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * First link of a chain. Once the credit response is handled, whatever its status code, it
     * starts getNonTradeDetails, which goes on to the allied and then the steel request. A
     * transport failure or a missing connection ends the chain here and leaves the code cards
     * hidden.
     */
    private void getCreditDetailsRmc() {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseCreditInformationRmc> call = ri.getCreditInformationRmc("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<ResponseCreditInformationRmc>() {
                @Override
                public void onResponse(Call<ResponseCreditInformationRmc> call, final Response<ResponseCreditInformationRmc> response) {
                    hideLoader();
                    int responseCode = response.code();
                    if (responseCode == 200) {
                        if (response.body() != null) {
                            ResponseCreditInformationRmc finance = response.body();
                            // Each figure falls back to the not-available text on its own, so one
                            // missing value does not blank the others.
                            if (finance.getTotalcreditLimit() != null) {
                                Double newValue = Double.valueOf(finance.getTotalcreditLimit());
                                float totalCreditLimit = Float.parseFloat(newValue + "");
                                textView_finance_credit_limit.setText(AppConstants.getFormattedAmount(totalCreditLimit));
                            } else {
                                textView_finance_credit_limit.setText(activity.getResources().getString(R.string.not_available));
                            }

                            // Used percentage of the limit for the progress bar, truncated to an
                            // int. For example, 25,000 outstanding of a 100,000 limit gives 25.
                            // ProgressBar itself keeps the value inside its range.
                            if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
                                double creditLimit = Double.parseDouble(String.valueOf(finance.getTotalcreditLimit()));
                                double outStandingAmount = Double.parseDouble(String.valueOf(finance.getOutStandingAmount()));
                                double value = (outStandingAmount / creditLimit) * 100;
                                int progress = (int) value;
                                progress_bar_credit.setProgress(progress);
                            } else {
                                progress_bar_credit.setProgress(0);
                            }

                            if (finance.getOutStandingAmount() != null) {
                                Double newValue = Double.valueOf(finance.getOutStandingAmount());
                                float outStandingAmount = Float.parseFloat(newValue + "");
                                textView_outstanding_amount_value.setText(AppConstants.getFormattedAmount(outStandingAmount));
                            } else {
                                textView_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));
                            }

                            if (finance.getAvaliableCreditLimit() != null) {
                                Double newValue = Double.valueOf(finance.getAvaliableCreditLimit());
                                float availableCreditLimit = Float.parseFloat(newValue + "");
                                textView_available_credit_value.setText(AppConstants.getFormattedAmount(availableCreditLimit));
                            } else {
                                textView_available_credit_value.setText(activity.getResources().getString(R.string.not_available));
                            }

                            // A positive net value fills the bold part of the pay-slab line with
                            // the formatted amount. Zero or less shows the not-available text in
                            // that spot.
                            if (finance.getNetValue() > 0) {
                                strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedAmount(finance.getNetValue()) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
                            } else {
                                strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + activity.getResources().getString(R.string.not_available) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
                            }
                            textView_first_slab.setText(Html.fromHtml(strAmount));

                        }

                    } else if (responseCode == 400) {
                        if (response.body() != null) {
                            ResponseCreditInformationRmc finance = response.body();
                            if (finance.getResponseMessage() != null) {
                                Toast.makeText(activity, finance.getResponseMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        String errorMessage = null;

                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage().toString();
                            }
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    }
                    // Runs for 200, 400 and every other code alike, so the code cards still load
                    // when the summary request was rejected.
                    isFirst = true;
                    hideLoader();
                    getNonTradeDetails();
                }

                @Override
                public void onFailure(Call<ResponseCreditInformationRmc> call, Throwable t) {
                    isFirst = true;
                    hideLoader();
                    t.printStackTrace();
                }

            });
        } else {
            isFirst = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Loads the cash discount totals for one month, with fetchDate in the MMMyyyy form built by
     * the callers. It never shows the loader itself; the month arrows show it first, and every
     * path here hides it again.
     */
    private void getCashDiscount(String fetchDate) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = ri.fetchFinanceCashDiscount("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), fetchDate);
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(Call<Finance> call, final Response<Finance> response) {
                    int reponseCode = response.code();
                    if (reponseCode == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            // Amounts arrive as strings. Each is parsed with Double.parseDouble
                            // and formatted with the rupee sign, or replaced by the not-available
                            // text when missing.
                            if (finance.getTotalCashDiscount() != null) {
                                Double newValue = Double.parseDouble(finance.getTotalCashDiscount());
                                textView_cash_discount_price.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(newValue));
                            } else {
                                textView_cash_discount_price.setText(activity.getResources().getString(R.string.not_available));
                            }

                            if (finance.getAvailed() != null) {
                                Double newValue = Double.parseDouble(finance.getAvailed());
                                textView_you_availed.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(newValue));
                            } else {
                                textView_you_availed.setText(activity.getResources().getString(R.string.not_available));
                            }

                            if (finance.getOpportunityLost() != null) {
                                Double newValue = Double.parseDouble(finance.getOpportunityLost());
                                textView_opportunity_lost.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(newValue));
                            } else {
                                textView_opportunity_lost.setText(activity.getResources().getString(R.string.not_available));
                            }

                        }
                        isSecond = true;
                        hideLoader();
                    } else {
                        String errorMessage = null;

                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                        }
                        isSecond = true;
                        hideLoader();
                        AppConstants.showError(activity, response.code(), errorMessage);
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
            isSecond = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Second link of the chain. A 200 with a body passes the data to setNonTradeDetails, which
     * starts the allied request. Error codes, an empty body and failures stop the chain, so the
     * allied and steel cards stay hidden.
     */
    private void getNonTradeDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = ri.getNonTrade("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(Call<Finance> call, final Response<Finance> response) {
                    hideLoader();
                    int reponseCode = response.code();
                    if (reponseCode == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            setNonTradeDetails(finance);
                        }
                    } else {
                        String errorMessage = null;

                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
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
     * Fills the non-trade card and draws its used-credit ring, then calls getAlliedDetails as the
     * next step. The card appears only when a dealer id is present and ubsFlag is true.
     */
    private void setNonTradeDetails(Finance finance) {

        if (finance.getDealerId() != null && Boolean.TRUE.equals(ubsFlag)) {
            linearLayout_non_trade_code.setVisibility(View.VISIBLE);
        }

        // The ring value is outstanding over limit, truncated, then clamped to 0–100; a limit of
        // zero or less gives 0. For example, 150,000 outstanding on a 100,000 limit gives 150,
        // drawn as a full ring of 100.
        int currentRange = 0;
        if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
            Double outStandingAmount = Double.valueOf(finance.getOutStandingAmount());
            Double creditLimit = Double.valueOf(finance.getTotalcreditLimit());
            if (creditLimit > 0) {
                currentRange = (int) ((outStandingAmount / creditLimit) * 100);
            } else {
                currentRange = 0;
            }
            if (currentRange < 0) {
                currentRange = 0;
            } else if (currentRange > 100) {
                currentRange = 100;
            }
            // The series starts invisible, and EVENT_SHOW then reveals it with DecoView's
            // animation over the grey background added in initialize.
            SeriesItem nonTradeOverdueSeriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly)).setRange(0, 100, currentRange).setInitialVisibility(false).setLineWidth(50f).build();
            chart_non_trade_code.addSeries(nonTradeOverdueSeriesItem);
            chart_non_trade_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        } else {
            // Without both figures, a series at 0 is drawn so the ring still animates, just empty.
            SeriesItem nonTradeOverdueSeriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly)).setRange(0, 100, 0).setInitialVisibility(false).setLineWidth(50f).build();
            chart_non_trade_code.addSeries(nonTradeOverdueSeriesItem);
            chart_non_trade_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        }

        if (finance.getDealerId() != null) {
            textView_non_trade_code_value.setText(finance.getDealerId());
        } else {
            textView_non_trade_code_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (finance.getOutStandingAmount() != null) {
            Double outstandingamount = Double.valueOf(finance.getOutStandingAmount());
            float outStandingAmount = Float.parseFloat(outstandingamount + "");
            textView_finance_outstanding_amount_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(outStandingAmount));
        } else {
            textView_finance_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (finance.getAvaliableCreditLimit() != null) {
            Double avaliableCreditLimit = Double.valueOf(finance.getAvaliableCreditLimit());
            float AvaliableCreditLimit = Float.parseFloat(avaliableCreditLimit + "");
            textView_finance_available_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(AvaliableCreditLimit));
        } else {
            textView_finance_available_credit_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (finance.getTotalcreditLimit() != null) {
            Double totalcreditLimit = Double.valueOf(finance.getTotalcreditLimit());
            float creditLimit = Float.parseFloat(totalcreditLimit + "");
            textView_non_trade_limit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(creditLimit));
        } else {
            textView_non_trade_limit_value.setText(activity.getResources().getString(R.string.not_available));
        }
        // Next step of the chain. It is reached only through a 200 with a body from
        // getNonTradeDetails.
        getAlliedDetails();
    }

    /**
     * Third link, handled like the non-trade request: a 200 with a body goes to setAlliedDetails,
     * which starts the steel request. Anything else ends the chain.
     */
    private void getAlliedDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = ri.getAlliedCode("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(Call<Finance> call, final Response<Finance> response) {
                    hideLoader();
                    int reponseCode = response.code();
                    if (reponseCode == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            setAlliedDetails(finance);
                        }
                    } else {
                        String errorMessage = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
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

    @SuppressLint("SetTextI18n")
    private void setAlliedDetails(Finance finance) {
        try {
            if (finance.getDealerId() != null && Boolean.TRUE.equals(ubsFlag)) {
                cardView_finance_allied_code.setVisibility(View.VISIBLE);
            }
            int currentRange = 0;
            if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
                Double outStandingAmount = Double.valueOf(finance.getOutStandingAmount());
                Double creditLimit = Double.valueOf(finance.getTotalcreditLimit());
                if (creditLimit > 0) {
                    currentRange = (int) ((outStandingAmount / creditLimit) * 100);
                } else {
                    currentRange = 0;
                }
                if (currentRange < 0) {
                    currentRange = 0;
                } else if (currentRange > 100) {
                    currentRange = 100;
                }
                SeriesItem nonTradeOverdueSeriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly)).setRange(0, 100, currentRange).setInitialVisibility(false).setLineWidth(50f).build();
                chart_finance_allied.addSeries(nonTradeOverdueSeriesItem);
                chart_finance_allied.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            } else {
                SeriesItem nonTradeOverdueSeriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly)).setRange(0, 100, 0).setInitialVisibility(false).setLineWidth(50f).build();
                chart_finance_allied.addSeries(nonTradeOverdueSeriesItem);
                chart_finance_allied.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            }

            if (finance.getDealerId() != null) {
                textView_allied_code_value.setText(finance.getDealerId());
            } else {
                textView_allied_code_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (finance.getOutStandingAmount() != null) {
                Double newValue = Double.valueOf(finance.getOutStandingAmount());
                float outStandingAmount = Float.parseFloat(newValue + "");
                textView_finance_allied_outstanding_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(outStandingAmount));
            } else {
                textView_finance_allied_outstanding_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (finance.getAvaliableCreditLimit() != null) {
                Double newValue = Double.valueOf(finance.getAvaliableCreditLimit());
                float availableCredit = Float.parseFloat(newValue + "");
                textView_finance_allied_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(availableCredit));
            } else {
                textView_finance_allied_credit_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (finance.getTotalcreditLimit() != null) {
                Double newValue = Double.valueOf(finance.getTotalcreditLimit());
                float totalCreditLimit = Float.parseFloat(newValue + "");
                textView_allied_limit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(totalCreditLimit));
            } else {
                textView_allied_limit_value.setText(activity.getResources().getString(R.string.not_available));
            }
            // Last statement of the try block, so the steel request only starts when every allied
            // figure was handled without an exception.
            getSteelDetails();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Last link of the chain. A 200 with a body goes to setSteelDetails; error codes only report
     * through showError. Failures and a missing connection hide the loader.
     */
    private void getSteelDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Finance> call = ri.getSteelCode("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(Call<Finance> call, final Response<Finance> response) {
                    int reponseCode = response.code();
                    if (reponseCode == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            setSteelDetails(finance);
                        }
                    } else {
                        String errorMessage = null;

                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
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

    @SuppressLint("SetTextI18n")
    private void setSteelDetails(Finance finance) {
        try {
            if (finance.getDealerId() != null && Boolean.TRUE.equals(ubsFlag)) {
                linearLayout_steel_code.setVisibility(View.VISIBLE);
            }

            int currentRange = 0;
            if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
                Double outStandingAmount = Double.valueOf(finance.getOutStandingAmount());
                Double creditLimit = Double.valueOf(finance.getTotalcreditLimit());
                if (creditLimit > 0) {
                    currentRange = (int) ((outStandingAmount / creditLimit) * 100);
                } else {
                    currentRange = 0;
                }
                if (currentRange < 0) {
                    currentRange = 0;
                } else if (currentRange > 100) {
                    currentRange = 100;
                }
                SeriesItem nonTradeOverdueSeriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly)).setRange(0, 100, currentRange).setInitialVisibility(false).setLineWidth(50f).build();
                chart_steel_code.addSeries(nonTradeOverdueSeriesItem);
                chart_steel_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            } else {
                SeriesItem nonTradeOverdueSeriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly)).setRange(0, 100, 0).setInitialVisibility(false).setLineWidth(50f).build();
                chart_steel_code.addSeries(nonTradeOverdueSeriesItem);
                chart_steel_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            }

            if (finance.getDealerId() != null) {
                textView_steel_code_value.setText(finance.getDealerId());
            } else {
                textView_steel_code_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (finance.getOutStandingAmount() != null) {
                Double newValue = Double.valueOf(finance.getOutStandingAmount());
                float outStandingAmount = Float.parseFloat(newValue + "");
                textView_steel_outstanding_amount_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(outStandingAmount));
            } else {
                textView_steel_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (finance.getAvaliableCreditLimit() != null) {
                Double newValue = Double.valueOf(finance.getAvaliableCreditLimit());
                float availableCreditLimit = Float.parseFloat(newValue + "");
                textView_steel_available_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(availableCreditLimit));
            } else {
                textView_steel_available_credit_value.setText(activity.getResources().getString(R.string.not_available));
            }
            if (finance.getTotalcreditLimit() != null) {
                Double newValue = Double.valueOf(finance.getTotalcreditLimit());
                float totalCreditLimit = Float.parseFloat(newValue + "");
                textView_steel_total_limit.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(totalCreditLimit));
            } else {
                textView_steel_total_limit.setText(activity.getResources().getString(R.string.not_available));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Steps the cash discount view one month back while monthSelectInt is below
     * currentFinancialMonth, taking the new date from AppConstants.getPreviousMonth. When the
     * offset reaches the bound, the left arrow switches to the plain icon. For example, with a
     * bound of 3, three taps reach offset 3 and a fourth tap does nothing.
     */
    private void didSelectLeftMonthSales() {
        if (monthSelectInt < currentFinancialMonth) {
            showLoader();
            monthSelectInt++;
            String newdate = AppConstants.getPreviousMonth();
            if (monthSelectInt == currentFinancialMonth) {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {

                SimpleDateFormat sdfFormate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date1 = sdfFormate.parse(newdate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", newdate));
                textView_cash_discount_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " + getResources().getString(R.string.label_sales));
                // The same date drives both labels and the request, so the header and the totals
                // always describe the same month.
                getCashDiscount((AppConstants.getCurrentMonthWithYear("MMMyyyy", newdate)));

            } catch (ParseException e) {
                // Only this arrow hides the loader again on a parse error, since getCashDiscount
                // is not reached then.
                MyLog.showLogE("error", e.getMessage());
                hideLoader();
            }
        }
    }

    /**
     * Steps one month forward through AppConstants.getNextMonth while the offset is above 0.
     * Reaching offset 0 turns the right arrow grey, because the opening month is the newest one
     * this screen reaches.
     */
    private void didSelectRightMonthSales() {
        if (monthSelectInt > 0) {
            showLoader();
            monthSelectInt--;
            if (monthSelectInt == 0) {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                String newdate = AppConstants.getNextMonth();
                SimpleDateFormat sdfFormate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date1 = sdfFormate.parse(newdate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", newdate));
                textView_cash_discount_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " + getResources().getString(R.string.label_sales));
                getCashDiscount((AppConstants.getCurrentMonthWithYear("MMMyyyy", newdate)));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Loads the security gold deposit rows for projectCodeName using the AppConstants loader
     * instead of the overlay. A non-empty list shows the block with a new adapter that reports
     * confirm taps back to this fragment. Any other result hides the block and the header that
     * getProjectList shows on success.
     */
    private void getSecurityGoldDisplay() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                AppConstants.showLoader(activity);

                String sapCode = preferences.getSapCodeSelectedMemberType("");

                RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseSecurityGoldDisplay> call = ri.getSecurityGoldDisplay("Bearer " + preferences.getAccessToken(), projectCodeName);
                call.enqueue(new Callback<ResponseSecurityGoldDisplay>() {
                    @Override
                    public void onResponse(Call<ResponseSecurityGoldDisplay> call, final Response<ResponseSecurityGoldDisplay> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ResponseSecurityGoldDisplay finance = response.body();
                                if (finance.getList() != null) {
                                    if (finance.getList().size() > 0) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                recSecurityGoldDeposit.setVisibility(View.VISIBLE);
                                                layout_Security_Gold_Deposite.setVisibility(View.VISIBLE);
                                                textView_balance_conf_header_.setVisibility(View.VISIBLE);
                                                securityGoldDepositeAdapter = new BpdSecurityGoldDepositeAdapter(activity, finance.getList(), FinanceSummaryFragmentRMC.this);
                                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                                recSecurityGoldDeposit.setLayoutManager(mLayoutManager);
                                                recSecurityGoldDeposit.setItemAnimator(new DefaultItemAnimator());
                                                recSecurityGoldDeposit.setAdapter(securityGoldDepositeAdapter);
                                                // Stored after the adapter is set, so positions
                                                // reported by onConfirmButtonClick index the same
                                                // list that the adapter shows.
                                                balanceConfirmationVos = finance.getList();
                                            }
                                        });
                                    } else {
                                        layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                        textView_balance_conf_header_.setVisibility(View.GONE);
                                        recSecurityGoldDeposit.setVisibility(View.GONE);
                                        // Also hides the payment list and shows the no-data label,
                                        // through the shared resetFields.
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
                        } else {
                            String errorMessage = null;

                            resetFields(0);
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null) {
                                    errorMessage = response.body().getResponseMessage();
                                }
                            }
                            layout_Security_Gold_Deposite.setVisibility(View.GONE);
                            textView_balance_conf_header_.setVisibility(View.GONE);
                            recSecurityGoldDeposit.setVisibility(View.GONE);
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSecurityGoldDisplay> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                textView_balance_conf_header_.setVisibility(View.GONE);
                                recSecurityGoldDeposit.setVisibility(View.GONE);
                            }
                        });
                    }

                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Single click handler for every view registered in initialize, dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Select_from_date_calender:
                showFromDateCalendar();
                break;
            case R.id.Select_to_date_calender:
                showToDateCalendar();
                break;
            case R.id.buttonAbc:
                // Hidden in initialize, so this case only runs if another path makes the button
                // visible.
                getAccessDetailsApi();
                break;
            case R.id.buttonPayNow:
                // Replaces the container content with PayNowFragment under the FRAGMENT_PAYNOW
                // tag.
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new PayNowFragment(), "FRAGMENT_PAYNOW", "FRAGMENT_PAYNOW");
                break;
            case R.id.button_bal_confirm:
                getOtpBalConfirmation();
                break;
            case R.id.button_payment_go:
                // Reloads the payment list with whatever range the date fields currently hold.
                getPaymentDetails();
                break;
            case R.id.imageView_left_arrow:
                didSelectLeftMonthSales();
                break;
            case R.id.imageView_right_arrow:
                didSelectRightMonthSales();
                break;
            case R.id.tblrFinanceDiscountDetails:
                // Uses the parent fragment's manager, so this fragment must be nested inside
                // another fragment when the row is tapped. An empty string is passed as the ledger
                // status.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameDashboardContainer, CreditInformationFragment.getInstance(""), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
                break;
        }
    }

    /**
     * Public entry that opens the credit information screen with a given ledger status through the
     * caller's fragment manager, hiding the overlay first.
     */
    public void openDiscountDetails(FragmentManager fragmentManager, String ledgerStatus) {
        hideLoader();
        AppConstants.addNestedChildFragment(fragmentManager, R.id.frameDashboardContainer, CreditInformationFragment.getInstance(ledgerStatus), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
    }

    /**
     * Sends a screen or action name to FirebaseEventLogService as the logMessage extra. A failure
     * to start the service is logged and otherwise ignored.
     */
    private void AnalyticsLog(String screenname) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", screenname));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Loads the pending balance confirmation for projectCodeName. A non-empty display string is
     * rendered as HTML, shows the confirm button and sets isBalanceConfDataAvailable; an empty one
     * hides both views. The response is kept for confirmBalance, and showNoData runs after both a
     * response and a failure.
     */
    private void getBalanceConfirmationBasicData() {
        isBalanceConfDataAvailable = false;
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmationBasicResponse> call = ri.getBalanceConfBasicdata("Bearer " + preferences.getAccessToken(), projectCodeName);
            call.enqueue(new Callback<BalanceConfirmationBasicResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmationBasicResponse> call, final Response<BalanceConfirmationBasicResponse> response) {
                    hideLoader();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            balanceConfirmationBasicResponse = response.body();
                            if (balanceConfirmationBasicResponse != null) {
                                if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getDisplay())) {
                                    if (textView_bal_con_msg != null) {
                                        textView_bal_con_msg.setVisibility(View.VISIBLE);
                                        String formattedText = balanceConfirmationBasicResponse.getDisplay();
                                        MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                        isBalanceConfDataAvailable = true;
                                        // The two-argument Html.fromHtml with
                                        // FROM_HTML_MODE_LEGACY exists from API 24 (N); older
                                        // versions use the one-argument form.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            textView_bal_con_msg.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                        } else {
                                            textView_bal_con_msg.setText(Html.fromHtml(formattedText));
                                        }
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            MyLog.showLogE(TAGG, "Html=" + Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                        } else {
                                            MyLog.showLogE(TAGG, "Html=" + Html.fromHtml(formattedText));
                                        }
                                    }
                                    if (button_bal_confirm != null) {
                                        button_bal_confirm.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (button_bal_confirm != null) {
                                        button_bal_confirm.setVisibility(View.GONE);
                                    }
                                    if (textView_bal_con_msg != null) {
                                        textView_bal_con_msg.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                textView_bal_con_msg.setVisibility(View.GONE);
                            }
                        }
                    }
                    showNoData();
                }

                @Override
                public void onFailure(Call<BalanceConfirmationBasicResponse> call, Throwable t) {
                    showNoData();
                    t.printStackTrace();
                }

            });
        }
    }

    /**
     * Requests an OTP for the stored mobile number and projectCodeName, with the type FINANCE and
     * the user scope when one is stored. Without a mobile number it stops with a toast before any
     * request. A body opens the OTP dialog and toasts any responseMessage. An error body toasts
     * its responseMessage, or the generic OTP failure text.
     */
    private void getOtpBalConfirmation() {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestOtpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                hideLoader();
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestOtpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            requestOtpBalanceConfirm.setType("FINANCE");
            requestOtpBalanceConfirm.setSapcode(projectCodeName);
            if (preferences.getUserScope() != null) {
                requestOtpBalanceConfirm.setUserRole(preferences.getUserScope());
            }
            Call<ResponseBody> call = ri.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestOtpBalanceConfirm);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    hideLoader();
                    String errorMessage = activity.getResources().getString(R.string.otp_failed);
                    if (response.body() != null) {
                        try {
                            // The dialog opens before the body is parsed, so a body that is not
                            // JSON still leaves it open and adds an OTP failure toast.
                            showOtpDialog();
                            JSONObject object = new JSONObject(response.body().string());
                            if (object != null) {
                                if (object.has("responseMessage")) {
                                    AppConstants.showToast(activity, object.getString("responseMessage"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                        }
                    }
                    // Retrofit fills errorBody only for non-2xx responses and body only for 2xx
                    // ones, so at most one of these two branches runs.
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            String message = jObjError.getString("responseMessage");
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                            }


                        } catch (Exception e) {
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * Loads the confirmation history rows for projectCodeName into the existing quarter adapter.
     * Only a 200 with a non-empty list shows the block and sets isBalanceConfTableAvailable.
     * Responses and failures end in showNoData; without a connection only a toast is shown.
     */
    private void getBalanceConfQuarterListData() {
        isBalanceConfTableAvailable = false;
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmQuarterListResponse> call = ri.getBalanceConfQuarterList("Bearer " + preferences.getAccessToken(), projectCodeName);
            call.enqueue(new Callback<BalanceConfirmQuarterListResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmQuarterListResponse> call, final Response<BalanceConfirmQuarterListResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmQuarterListResponse finance = response.body();

                            if (finance != null) {
                                if (finance.getList() != null && finance.getList().size() > 0) {
                                    layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                    isBalanceConfTableAvailable = true;
                                    if (balanceConfirmQuaterAdapter != null) {
                                        balanceConfirmQuaterAdapter.setDataSet(finance.getList());
                                    }
                                } else {
                                    layout_quarter_list_basic.setVisibility(View.GONE);
                                }
                            } else {
                                layout_quarter_list_basic.setVisibility(View.GONE);
                            }

                        } else {
                            layout_quarter_list_basic.setVisibility(View.GONE);
                        }
                    } else {
                        layout_quarter_list_basic.setVisibility(View.GONE);
                    }
                    showNoData();
                }

                @Override
                public void onFailure(Call<BalanceConfirmQuarterListResponse> call, Throwable t) {
                    layout_quarter_list_basic.setVisibility(View.GONE);
                    showNoData();
                    t.printStackTrace();
                }

            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sends the encrypted OTP with the data of the last basic response to the confirm endpoint.
     * Early exits for a missing token, member code or basic response reset isClick and hide the
     * loader so the dialog can be submitted again. An in-process quarter status closes the dialog,
     * hides the message and button, and reloads the basic data and the quarter list. Any other
     * reply leaves the dialog open.
     */
    private void confirmBalance(final Dialog dialog_otp, final String otp) {

        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();

            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }

            if (TextUtils.isEmpty(preferences.getAccessToken()) ||
                    TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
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
            // Mode, mobile and OTP are added to the data copied from the basic response. The
            // mobile and OTP fields are left unset when empty.
            confirmBalanceRequest.setMode("MOBILE");
            if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                confirmBalanceRequest.setMobile(preferences.getmobileNo());
            }
            if (!TextUtils.isEmpty(otp)) {
                confirmBalanceRequest.setOtp(otp);
            }

            // A stored IMEI is sent as it is; only a null one triggers the identifier built below.
            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                // No stored IMEI: build an identifier from device and build properties
                StringBuilder deviceDetails = new StringBuilder();
                try {
                    // Identifier layout: each of the ten values is preceded by a tab, and the
                    // device id is followed by a comma, giving tab, id, comma, tab, display, tab,
                    // model and so on up to the release.
                    deviceDetails.append("\t");
                    deviceDetails.append(preferences.getDeviceID() + ",");
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.DISPLAY);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.MODEL);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.ID);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.VERSION.INCREMENTAL);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.VERSION.SDK);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.BOARD);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.HOST);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.FINGERPRINT);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.VERSION.RELEASE);

                    MyLog.showLogE("TAG", "DeviceId: " + preferences.getDeviceID());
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
                }

                String uniqueIdentifier = deviceDetails.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                confirmBalanceRequest.setImei(uniqueIdentifier);
            }

            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmOtpResponse> call = ri.confirmBalance("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), confirmBalanceRequest);
            call.enqueue(new Callback<BalanceConfirmOtpResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmOtpResponse> call, Response<BalanceConfirmOtpResponse> response) {
                    hideLoader();
                    isClick = true;
                    // The invalid-OTP text is the default toast. It is replaced only when a 200
                    // body carries a non-empty display string.
                    String message = activity.getResources().getString(R.string.otp_invalid);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmOtpResponse otpResponse = response.body();
                            if (otpResponse != null) {
                                if (!TextUtils.isEmpty(otpResponse.getDisplay())) {
                                    message = otpResponse.getDisplay();
                                }
                                if (!TextUtils.isEmpty(otpResponse.getQuarterStatus())) {
                                    if (otpResponse.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                        if (dialog_otp != null) {
                                            dialog_otp.dismiss();
                                        }

                                        if (textView_bal_con_msg != null) {
                                            textView_bal_con_msg.setVisibility(View.GONE);
                                        }

                                        if (button_bal_confirm != null) {
                                            button_bal_confirm.setVisibility(View.GONE);
                                        }
                                        getBalanceConfirmationBasicData();
                                        getBalanceConfQuarterListData();
                                    }
                                }
                            }
                        }
                    }
                    if (activity != null) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BalanceConfirmOtpResponse> call, Throwable t) {
                    isClick = true;
                    hideLoader();
                    t.printStackTrace();
                }

            });
        } else {
            // With no connection, isClick is reset but the loader is left alone, since it was
            // never shown on this path.
            isClick = true;
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds a new OTP dialog each time it is called. Done accepts only a trimmed entry of exactly
     * four characters: an empty entry does nothing, and other lengths show the invalid-OTP toast.
     * A valid entry is encrypted with AESEncryption before it leaves the dialog, and isClick lets
     * only one confirm request run at a time.
     */
    private void showOtpDialog() {
        try {
            if (activity == null) {
                return;
            }

            Dialog dialog_otp = new Dialog(activity);
            dialog_otp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Non-cancelable while it is being set up, then switched to cancelable, including by
            // outside touches, just before it is shown.
            dialog_otp.setCancelable(false);
            dialog_otp.setContentView(R.layout.dialog_otp_balance_confirm);
            dialog_otp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_otp.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button button_no = dialog_otp.findViewById(R.id.button_cancel);
            Button button_ok = dialog_otp.findViewById(R.id.button_done);
            EditText editText_otp = dialog_otp.findViewById(R.id.editText_otp);
            button_ok.setOnClickListener(v -> {
                String otp = editText_otp.getText().toString().trim();
                if (otp.length() != 0) {
                    if (otp.length() == 4) {
                        try {
                            // confirmBalance receives and sends this encrypted text, not the typed
                            // digits.
                            String encryptedPassword = AESEncryption.encryptData(otp, "YOUR_OTP_ENCRYPTION_KEY");
                            if (AppConstants.isConnectionAlive(activity)) {
                                if (isClick) {
                                    isClick = false;
                                    confirmBalance(dialog_otp, encryptedPassword);
                                }
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                        }

                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));
                    }
                }
            });
            button_no.setOnClickListener(v -> {
                if (dialog_otp != null) {
                    dialog_otp.dismiss();
                }
            });
            dialog_otp.setCancelable(true);
            dialog_otp.setCanceledOnTouchOutside(true);
            if (!dialog_otp.isShowing()) {
                dialog_otp.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Same flow as confirmBalance, but for one security gold row. The id, parent code and amount
     * come from the row's nested confirmation record, and the user scope is added as the role. An
     * in-process status closes the dialog, hides the balance confirmation message and button, and
     * reloads both security gold lists instead of the balance confirmation data.
     */
    private void confirmSecurityGoldBalance(final Dialog dialog_otp, final String otp, SecurityGoldDisplayList balanceConfirmationVo) {

        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();

            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }

            if (TextUtils.isEmpty(preferences.getAccessToken()) ||
                    TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                isClick = true;
                hideLoader();
                return;
            }

            // A null row stops here with isClick and the loader reset, before the nested record is
            // read.
            if (balanceConfirmationVo == null) {
                isClick = true;
                hideLoader();
                return;
            }

            ConfirmBalanceRequest confirmBalanceRequest = new ConfirmBalanceRequest();
            confirmBalanceRequest.setId(balanceConfirmationVo.getBalanceConfirmationVo().getId());
            confirmBalanceRequest.setParentCode(balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
            confirmBalanceRequest.setAmount(balanceConfirmationVo.getBalanceConfirmationVo().getAmount());
            confirmBalanceRequest.setMode("MOBILE");
            if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                confirmBalanceRequest.setMobile(preferences.getmobileNo());
            }
            if (!TextUtils.isEmpty(otp)) {
                confirmBalanceRequest.setOtp(otp);
            }

            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                // No stored IMEI: build an identifier from device and build properties
                StringBuilder deviceDetails = new StringBuilder();
                try {
                    deviceDetails.append("\t");
                    deviceDetails.append(preferences.getDeviceID() + ",");
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.DISPLAY);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.MODEL);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.ID);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.VERSION.INCREMENTAL);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.VERSION.SDK);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.BOARD);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.HOST);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.FINGERPRINT);
                    deviceDetails.append("\t");
                    deviceDetails.append(Build.VERSION.RELEASE);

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
                }

                String uniqueIdentifier = deviceDetails.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                confirmBalanceRequest.setImei(uniqueIdentifier);
            }
            if (preferences.getUserScope() != null) {
                confirmBalanceRequest.setUserRole(preferences.getUserScope());
            }
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<BalanceConfirmOtpResponse> call = ri.confirmBalance("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), confirmBalanceRequest);
            call.enqueue(new Callback<BalanceConfirmOtpResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmOtpResponse> call, Response<BalanceConfirmOtpResponse> response) {
                    hideLoader();
                    isClick = true;
                    String message = activity.getResources().getString(R.string.otp_invalid);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmOtpResponse otpResponse = response.body();
                            if (otpResponse != null) {
                                if (!TextUtils.isEmpty(otpResponse.getDisplay())) {
                                    message = otpResponse.getDisplay();
                                }
                                if (!TextUtils.isEmpty(otpResponse.getQuarterStatus())) {
                                    if (otpResponse.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                        if (dialog_otp != null) {
                                            dialog_otp.dismiss();
                                        }

                                        if (textView_bal_con_msg != null) {
                                            textView_bal_con_msg.setVisibility(View.GONE);
                                        }

                                        if (button_bal_confirm != null) {
                                            button_bal_confirm.setVisibility(View.GONE);
                                        }
                                        getSecurityGoldDisplay();
                                        getSecurityGoldQuarterListData();
                                    }
                                }
                            }
                        }
                    }
                    if (activity != null) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BalanceConfirmOtpResponse> call, Throwable t) {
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
     * Same dialog and four-character rule as showOtpDialog, except that done passes the selected
     * row on to confirmSecurityGoldBalance.
     */
    private void showSecurityGoldOtpDialog(SecurityGoldDisplayList balanceConfirmationVo) {
        try {
            if (activity == null) {
                return;
            }

            Dialog dialog_otp = new Dialog(activity);
            dialog_otp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_otp.setCancelable(false);
            dialog_otp.setContentView(R.layout.dialog_otp_balance_confirm);
            dialog_otp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_otp.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button button_no = dialog_otp.findViewById(R.id.button_cancel);
            Button button_ok = dialog_otp.findViewById(R.id.button_done);
            EditText editText_otp = dialog_otp.findViewById(R.id.editText_otp);
            button_ok.setOnClickListener(v -> {
                String otp = editText_otp.getText().toString().trim();
                if (otp.length() != 0) {
                    if (otp.length() == 4) {
                        try {
                            String encryptedPassword = AESEncryption.encryptData(otp, "YOUR_OTP_ENCRYPTION_KEY");
                            if (AppConstants.isConnectionAlive(activity)) {
                                if (isClick) {
                                    isClick = false;
                                    confirmSecurityGoldBalance(dialog_otp, encryptedPassword, balanceConfirmationVo);
                                }
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error dialog", e.getMessage());
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                        }

                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));
                    }
                }
            });
            button_no.setOnClickListener(v -> {
                if (dialog_otp != null) {
                    dialog_otp.dismiss();
                }
            });
            dialog_otp.setCancelable(true);
            dialog_otp.setCanceledOnTouchOutside(true);
            if (!dialog_otp.isShowing()) {
                dialog_otp.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Turns part of the note text into a link. A tap builds the quarter key and, if validate
     * passes, asks the server to email the ledger statement. The offsets 64–76 and 65–75 are
     * character positions in the note string, so every translation must keep the linked words
     * there. A string shorter than 76 characters makes setSpan throw IndexOutOfBoundsException.
     */
    private void clickableText(String mClickableText) {
        SpannableString ss = new SpannableString(mClickableText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setDates();
                if (validate()) {
                    invoiceSummary();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the span's default underline. The UnderlineSpan below underlines the inner
                // range instead.
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, 64, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 65, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 65, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 65, 75, 0);
        textView_bal_conf_note.setText(ss);
        // LinkMovementMethod makes the span receive taps, and the transparent highlight hides the
        // press colour.
        textView_bal_conf_note.setMovementMethod(LinkMovementMethod.getInstance());
        textView_bal_conf_note.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Maps today's month to the last month of the previous quarter and stores it as month-year.
     * January to March give "12-" with last year; April to June give "3-", July to September "6-"
     * and October to December "9-", each with this year. For example, zero-based month 7 (August)
     * in year Y gives "6-Y", without zero padding.
     */
    private void setDates() {
        try {
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            if (month == 0 || month == 1 || month == 2) {
                current_month = "12" + "-" + (year - 1);
            } else if (month == 3 || month == 4 || month == 5) {
                current_month = "3" + "-" + year;
            } else if (month == 6 || month == 7 || month == 8) {
                current_month = "6" + "-" + year;
            } else if (month == 9 || month == 10 || month == 11) {
                current_month = "9" + "-" + year;
            }
            MyLog.showLogE(TAGG, "month=" + month);
            MyLog.showLogE(TAGG, "year=" + year);
            MyLog.showLogE(TAGG, "current_month=" + current_month);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Checks, in this order, the typed project code, the stored email, the member code, the
     * quarter key and the email pattern. The first failure shows its own toast and returns false.
     */
    private boolean validate() {
        if (preferences == null) {
            preferences = new AppSharedPreferences(activity);
        }
        if (TextUtils.isEmpty(spinner_project_code.getText().toString())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_project_code), Toast.LENGTH_SHORT).show();
            return false;
        }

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

        if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends the same OTP request as getOtpBalConfirmation, using projectCodeName as the code. The
     * difference is that a body opens the security gold dialog bound to the chosen row.
     */
    private void getSecurityGoldOtpBalConfirmation(SecurityGoldDisplayList balanceConfirmationVo) {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestOtpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                hideLoader();
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestOtpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            requestOtpBalanceConfirm.setType("FINANCE");
            requestOtpBalanceConfirm.setSapcode(projectCodeName);
            if (preferences.getUserScope() != null) {
                requestOtpBalanceConfirm.setUserRole(preferences.getUserScope());
            }

            Call<ResponseBody> call = ri.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestOtpBalanceConfirm);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    hideLoader();
                    String errorMessage = activity.getResources().getString(R.string.otp_failed);
                    if (response.body() != null) {
                        try {
                            showSecurityGoldOtpDialog(balanceConfirmationVo);
                            JSONObject object = new JSONObject(response.body().string());
                            if (object != null) {
                                if (object.has("responseMessage")) {
                                    AppConstants.showToast(activity, object.getString("responseMessage"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                        }
                    }
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            String message = jObjError.getString("responseMessage");
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                            }


                        } catch (Exception e) {
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * Adapter callback for a confirm tap. A null list or a position at or past its size is
     * ignored.
     */
    @Override
    public void onConfirmButtonClick(int position, boolean isSelect) {
        if (balanceConfirmationVos != null && balanceConfirmationVos.size() > position) {
            SecurityGoldDisplayList balanceConfirmationVo = balanceConfirmationVos.get(position);
            MyLog.showLogE(TAGG, "position confirm" + balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());

            getSecurityGoldOtpBalConfirmation(balanceConfirmationVo);
        }
    }

    /**
     * Posts the ledger statement request with the text currently in the project code box, the
     * stored email, and a one-element list holding current_month. The typed text can differ from
     * projectCodeName when no item was picked. The toast in finally shows the server's
     * responseMessage only for a successful reply that has one; otherwise it shows the
     * failed-request text.
     */
    private void invoiceSummary() {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            String ProjectCodeName = spinner_project_code.getText().toString();
            MyLog.showLogE(TAGG, "ProjectCodeName" + ProjectCodeName);
            List<String> stringList = new ArrayList<String>();
            stringList.add(current_month);
            MyLog.showLogE(TAGG, "stringList=" + stringList.get(0));
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("customerCode", ProjectCodeName);
            options.put("emailId", preferences.getEmail());
            options.put("selectedDates", stringList);
            Call<ResponseBody> call = ri.sendAccountLedgerStatementsRmc("Bearer " + preferences.getAccessToken(), options);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    hideLoader();
                    String errorMessage = activity.getResources().getString(R.string.err_failed_request);
                    try {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                JSONObject object = new JSONObject(response.body().string());
                                if (object != null) {
                                    if (object.has("responseMessage")) {
                                        errorMessage = object.getString("responseMessage");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        AppConstants.showToast(activity, errorMessage);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * Loads the security gold quarter rows for projectCodeName. A 200 with rows keeps them in
     * securityGoldDepositQuarterDetailsList, shows both quarter containers and refills the
     * existing adapter. Any other response or a failure hides both containers.
     */
    private void getSecurityGoldQuarterListData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseSecurityGoldDepositDetails> call = ri.getSecurityGoldDetailsQuarter("Bearer " + preferences.getAccessToken(), projectCodeName);
            call.enqueue(new Callback<ResponseSecurityGoldDepositDetails>() {
                @Override
                public void onResponse(Call<ResponseSecurityGoldDepositDetails> call, final Response<ResponseSecurityGoldDepositDetails> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ResponseSecurityGoldDepositDetails finance = response.body();

                            if (finance != null) {
                                if (finance.getList() != null && finance.getList().size() > 0) {
                                    securityGoldDepositQuarterDetailsList = response.body().getList();
                                    layout_quarter_list.setVisibility(View.VISIBLE);
                                    layout_Security_Gold_Deposite_quarter.setVisibility(View.VISIBLE);
                                    if (securityGoldQuarterAdapter != null) {
                                        securityGoldQuarterAdapter.setDataSet(finance.getList());
                                    }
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
                    } else {
                        layout_quarter_list.setVisibility(View.GONE);
                        layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseSecurityGoldDepositDetails> call, Throwable t) {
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
     * Adapter callback for a message tap on a quarter row. The dialog takes its text from the
     * stored row at that position.
     */
    @Override
    public void onDisplayMessage(int position, boolean isSelect) {
        MyLog.showLogE(TAGG, "Display Message" + position);
        showDisplayMessageDialog(message, position, true);
    }

    /**
     * Shows the row's display message rendered as HTML in a non-cancelable alert with one OK
     * button. A null or empty message shows the no-message text as plain text. A position past the
     * stored list, or a list not yet loaded, shows nothing.
     */
    private void showDisplayMessageDialog(String displayMessage, int position, boolean isSelect) {
        if (securityGoldDepositQuarterDetailsList != null && securityGoldDepositQuarterDetailsList.size() > position) {
            SecurityGoldDepositQuarterDetails securityGoldDepositQuarterDetails = securityGoldDepositQuarterDetailsList.get(position);
            if (securityGoldDepositQuarterDetails.getDisplayMessage() == null || securityGoldDepositQuarterDetails.getDisplayMessage().equalsIgnoreCase("")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(activity.getResources().getString(R.string.label_no_message));
                new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_message)).setMessage(stringBuilder).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(securityGoldDepositQuarterDetails.getDisplayMessage());
                new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_message)).setMessage(Html.fromHtml(String.valueOf(stringBuilder))).setCancelable(false).setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }
    }

    /**
     * Hides the balance confirmation block and its header, then loads the member's project codes.
     * On 200 the codes are appended to projectList; the first becomes projectCodeName and starts
     * the four confirmation and security gold requests, and the block, header and item listener
     * are then set up. Error codes go to showError, and failures are only logged.
     */
    private void getProjectList() {
        View includeView = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        includeView.setVisibility(View.GONE);
        textView_balance_conf_header_.setVisibility(View.GONE);
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseProjectCodeList> call = ri.getProjectCodeList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<ResponseProjectCodeList>() {
                @Override
                public void onResponse(Call<ResponseProjectCodeList> call, final Response<ResponseProjectCodeList> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ResponseProjectCodeList stateListVO = response.body();
                            if (stateListVO.getList() != null) {
                                for (ProjectCodeList projectCode : stateListVO.getList()) {
                                    projectList.add(projectCode.getProjectCode());
                                }
                                if (projectList.size() > 0) {
                                    projectCodeName = projectList.get(0);
                                    spinner_project_code.setText("" + projectCodeName);
                                    getBalanceConfirmationBasicData();
                                    getBalanceConfQuarterListData();
                                    getSecurityGoldDisplay();
                                    getSecurityGoldQuarterListData();
                                }
                                // Called even when no codes arrived; setAutoCompleteAdapter skips
                                // an empty list itself.
                                setAutoCompleteAdapter();
                            }
                        }
                        includeView.setVisibility(View.VISIBLE);
                        textView_balance_conf_header_.setVisibility(View.VISIBLE);
                        // The item listener is attached only after a 200, so picks made before the
                        // list loads start no requests.
                        onProjectCodeSelectedListener();
                    } else {
                        String errorMessage = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                errorMessage = (String) response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectCodeList> call, Throwable t) {
                    t.printStackTrace();
                }

            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Picking a suggestion replaces projectCodeName and reloads all four confirmation and security
     * gold requests for it. Typed text that is never picked changes only what invoiceSummary
     * sends.
     */
    private void onProjectCodeSelectedListener() {
        spinner_project_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemData = parent.getItemAtPosition(position).toString();
                Log.d("itemData", itemData + "");
                projectCodeName = itemData;
                getBalanceConfirmationBasicData();
                getBalanceConfQuarterListData();
                getSecurityGoldDisplay();
                getSecurityGoldQuarterListData();
            }
        });
    }

    /**
     * Threshold 1 shows suggestions after one typed character. The adapter is built and set on the
     * UI thread through ThreadUtils, and nothing is set when the list is empty.
     */
    private void setAutoCompleteAdapter() {
        if (projectList.size() > 0) {
            ThreadUtils.runOnUiThread(() -> {
                projectAutoCompleteAdapter = new PincodeAutoCompleteAdapter(activity, R.layout.layout_autotext_row, projectList);
                spinner_project_code.setThreshold(1);
                spinner_project_code.setAdapter(projectAutoCompleteAdapter);
            });
        }
    }

    /**
     * Shows the no-data label and hides the clickable note only when neither the message nor the
     * quarter table is available. Both requests call this as they finish, so the label can show
     * briefly until the second reply arrives.
     */
    private void showNoData() {
        Log.d("balanceRmCstatus", isBalanceConfDataAvailable + " " + isBalanceConfTableAvailable);
        if (!isBalanceConfDataAvailable && !isBalanceConfTableAvailable) {
            textViewBalanceConfNoData.setVisibility(View.VISIBLE);
            textView_bal_conf_note.setVisibility(View.GONE);
        } else {
            textViewBalanceConfNoData.setVisibility(View.GONE);
            textView_bal_conf_note.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests a link payload for the member: the member code when one is stored, otherwise the
     * SAP code, plus the mobile number, the language (en by default) and fixed device and
     * application names. A 200 with non-empty data replaces the screen with a fragment built from
     * that data. An empty payload shows the server message, and other codes or errors go through
     * showAlertBox.
     */
    private void getAccessDetailsApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AnalyticsLog(activity.getResources().getString(R.string.log_utec));
                showLoader();
                RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (activity == null) {
                    return;
                }
                String sapCode = "";
                if (preferences.getMemberCode() == null) {
                    sapCode = preferences.getSapCode();
                } else {
                    sapCode = preferences.getMemberCode();
                }
                HashMap<String, Object> options = new HashMap<>();
                options.put("sapCode", sapCode);
                options.put("contactNumber", preferences.getmobileNo());
                options.put("defaultLanguage", preferences.getLanguageCode("en"));
                options.put("device", "OUA-MOBILE");
                options.put("applicationName", "UTEC");

                Call<ResponseVeefinDetails> call = ri.getVeefinDetails("Bearer " + preferences.getAccessToken(), options);

                call.enqueue(new Callback<ResponseVeefinDetails>() {
                    @Override
                    public void onResponse(Call<ResponseVeefinDetails> call, final Response<ResponseVeefinDetails> response) {
                        try {
                            hideLoader();
                            if (response.code() != 200) {
                                showAlertBox(response);
                            } else if (response.body() != null) {
                                ResponseVeefinDetails responseVeefinDetails = response.body();
                                if (responseVeefinDetails.getData() != null && !responseVeefinDetails.getData().equalsIgnoreCase("")) {
                                    AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, VeefinFragment.getInstance("1", responseVeefinDetails.getData()), "FRAGMENT_VEEFIN", "FRAGMENT_VEEFIN");
                                } else {
                                    CommonAlertDialog.showAlert(activity, responseVeefinDetails.getMessage());
                                }
                            } else {
                                showAlertBox(response);
                            }
                        } catch (Exception e) {
                            showAlertBox(response);
                            hideLoader();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseVeefinDetails> call, Throwable t) {
                        showAlertBox(null);
                        hideLoader();
                    }

                });
            } else {
                hideLoader();
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            showAlertBox(null);
            hideLoader();
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shows the responseMessage from the error body when there is one. A null response, a response
     * without an error body, or a body that cannot be read or lacks the key shows the generic
     * something-went-wrong text instead.
     */
    private void showAlertBox(Response<ResponseVeefinDetails> responseObject) {
        if (responseObject != null) {
            try {
                if (responseObject.errorBody() != null) {
                    JSONObject jObjError = new JSONObject(responseObject.errorBody().string());
                    String message = jObjError.getString("responseMessage");
                    CommonAlertDialog.showAlert(activity, message);
                } else {
                    CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                }
            } catch (IOException e) {
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                e.printStackTrace();
            } catch (JSONException e) {
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                e.printStackTrace();
            }
        } else {
            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
        }
    }
}
