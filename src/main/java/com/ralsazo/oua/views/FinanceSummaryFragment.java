/*
 * Shows a dealer's finance dashboard, loading each part with a Retrofit call that carries the
 * stored access token and SAP code: overall credit, a month-by-month cash discount panel, three
 * sub-account donut charts, today's payments, a balance confirmation panel and security gold
 * deposit lists. initialize binds the views, hides every data section and starts the independent
 * balance confirmation and security gold requests. It then starts getCreditDetails, whose
 * callbacks chain the non-trade, allied, steel and payments requests one after another. The
 * full-screen loader hides only once both isFirst and isSecond are set. Each confirmation runs OTP
 * request, dialog, encrypted four-digit OTP, then confirm, with isClick blocking repeat submits.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BalanceConfirmQuaterAdapter;
import com.ralsazo.oua.adapters.CreditPaymentAdapter;
import com.ralsazo.oua.adapters.SecurityGoldDepositeAdapter;
import com.ralsazo.oua.adapters.SecurityGoldQuarterAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.BalanceConfirmOtpResponse;
import com.ralsazo.oua.models.BalanceConfirmQuarterListResponse;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.models.ConfirmBalanceRequest;
import com.ralsazo.oua.models.Finance;
import com.ralsazo.oua.models.Payment;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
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
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.FinanceRequestDetailsVo;

public class FinanceSummaryFragment extends Fragment implements View.OnClickListener,
        SecurityGoldDepositeAdapter.SecurityGoldDepositeListener, SecurityGoldQuarterAdapter.SecurityGoldQuarterListener {
    /**
     * Log tag for the MyLog calls that trace the balance confirmation text, the confirmation
     * device identifier and the ledger quarter.
     */
    private static final String TAGG = FinanceSummaryFragment.class.getName();
    /**
     * Static, so the selected month offset is shared by all instances. It is reset to 0 together
     * with the shared calendar.
     */
    private static int monthSelectInt = 0;
    private TextView textView_last_updated;
    private TextView textView_finance_current_month;
    private TextView textView_cash_discount_month;
    private TextView textView_cash_discount_price;
    private TextView textView_you_availed;
    private TextView textView_opportunity_lost;
    /**
     * Row whose tap opens CreditInformationFragment through the parent fragment's manager; see
     * onClick.
     */
    private TableRow tblrFinanceDiscountDetails;
    private TextView textView_payments;
    /**
     * Shows the HTML pay-today sentence held in strAmount. It starts with zero amounts and is
     * rewritten when the credit response arrives.
     */
    private TextView textView_first_slab;
    private Button button_pay_now;
    /**
     * Month navigation arrows for the cash discount panel; their drawables are swapped to show
     * when a direction has reached its limit.
     */
    private ImageView imageView_left_arrow, imageView_right_arrow;
    private TextView textView_finance_credit_limit;
    private TextView textView_outstanding_amount_value;
    private TextView textView_available_credit_value;
    /**
     * Overall credit usage bar; its progress is outstanding divided by total limit times 100,
     * truncated to int.
     */
    private ProgressBar progress_bar_credit;
    /**
     * One donut chart per sub-account. Each gets the shared gray background series in initialize
     * and a colored usage series when its response arrives.
     */
    private DecoView chart_non_trade_code;
    private DecoView chart_finance_allied;
    private DecoView chart_steel_code;
    private TextView textView_non_trade_code_value;
    private TextView textView_non_trade_limit_value;
    private TextView textView_finance_outstanding_amount_value;
    private TextView textView_finance_available_credit_value;
    private TextView textView_steel_code_value;
    private TextView textView_steel_total_limit;
    private TextView textView_steel_outstanding_amount_value;
    private TextView textView_steel_available_credit_value;
    /**
     * Sub-account sections hidden in initialize and shown only when the matching response carries
     * a dealer id.
     */
    private RelativeLayout linearLayout_non_trade_code;
    private RelativeLayout linearLayout_steel_code;
    /**
     * Visible only while paymentList is non-empty after the payments response.
     */
    private RelativeLayout relativeLayout_payments;
    private CardView cardView_finance_allied_code;
    private TextView textView_allied_code_value;
    private TextView textView_allied_limit_value;
    private TextView textView_finance_allied_outstanding_value;
    private TextView textView_finance_allied_credit_value;
    private FinanceRequestDetailsVo requestDetailsVo;
    /**
     * Host activity cached in onAttach; almost every method reads resources, shows toasts and runs
     * UI work through it.
     */
    private ContainerActivity activity;
    /**
     * The yyyy-MM-dd date of the default month, set once in initialize. The arrow handlers use
     * their own local formatDate, so this field keeps the initial month.
     */
    private String formatDate;
    /**
     * Read from preferences in initialize; together with the user scope or role it decides whether
     * buttonAbc is shown.
     */
    private Boolean isVeefin;
    private Boolean ubsFlag;
    /**
     * Upper bound for monthSelectInt, derived from last month's Calendar.MONTH through
     * AppConstants.financialMonthYear; it caps how far back the left arrow can go.
     */
    private int currentFinancialMonth;
    private RecyclerView recyclerView_payment;
    /**
     * Backing list owned here and shared with creditPaymentAdapter. The payments callback clears
     * and refills it in place, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<Payment> paymentList;
    private CreditPaymentAdapter creditPaymentAdapter;
    private View rootView;
    /**
     * Full-screen loader overlay driven by showLoader and hideLoader. It is separate from the
     * loader shown by AppConstants.showLoader in getSecurityGoldDisplay.
     */
    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    private Button buttonPayNow;
    private Button buttonAbc;
    private AppSharedPreferences preferences;
    /**
     * HTML for textView_first_slab; rebuilt with the net value when the credit response arrives.
     */
    private String strAmount = "";
    /**
     * Completion flags for the two initial loads: getCreditDetails sets isFirst and
     * getCashDiscount sets isSecond, on success, error and failure alike. They are never reset to
     * false, so once both are true every later hideLoader call hides the overlay at once.
     */
    private Boolean isFirst = false, isSecond = false;
    private TextView textView_balance_conf_header_;
    /**
     * Container for the security gold deposit list; hidden until getSecurityGoldDisplay returns a
     * non-empty list.
     */
    private View layout_Security_Gold_Deposite;
    private TextView textView_bal_conf_note;
    /**
     * Quarter key in month-year form written by setDates, for example "3-Y" when the current month
     * is April to June of year Y. validate and sendAccountLedgerStatements read it. It stays empty
     * until the first tap on the note link.
     */
    private String current_month = "";
    /**
     * Starts the OTP request for the basic balance confirmation. It is shown only when the basic
     * response carries display text, and hidden again after an in-process confirmation.
     */
    Button button_bal_confirm;
    Button button_tds_Na;
    /**
     * Shows the basic balance confirmation quarters through balanceConfirmQuaterAdapter.
     */
    RecyclerView recycler_balance_conf_quarter;
    private AWSAppSyncClient mAWSAppSyncClient;
    private BalanceConfirmQuaterAdapter balanceConfirmQuaterAdapter;
    private View layout_inculde_bal_confirm;
    private TextView textView_bal_con_msg;
    /**
     * Last basic balance confirmation response. confirmBalance copies id, codes, quarter, amount
     * and remarks from it, and stops early while it is null.
     */
    private BalanceConfirmationBasicResponse balanceConfirmationBasicResponse;
    /**
     * Guard against duplicate confirm submissions. The OTP dialogs set it to false before calling
     * a confirm method; it is set back to true on every confirm response, failure and early
     * return, and in onResume.
     */
    boolean isClick = true;
    /**
     * Filled asynchronously by the Firebase token listener in initialize; stays empty when the
     * token task fails or yields null.
     */
    private String firebaseInstanceId = "";
    private TextView textView_balance_conf_header;
    /**
     * Quarter list inside the balance confirmation include, toggled by
     * getBalanceConfQuarterListData.
     */
    private View layout_quarter_list_basic;
    /**
     * Quarter section in the root layout, toggled together with the security gold quarter
     * container by getSecurityGoldQuarterListData.
     */
    private View layout_quarter_list;
    RecyclerView recSecurityGoldDeposit;
    /**
     * Created anew on each non-empty security gold display response, with this fragment as its
     * listener.
     */
    private SecurityGoldDepositeAdapter securityGoldDepositeAdapter;
    private SecurityGoldQuarterAdapter securityGoldQuarterAdapter;
    private View layout_Security_Gold_Deposite_quarter;
    RecyclerView recSecurityGoldDepositQuarter;
    /**
     * Last security gold quarter list; showDisplayMessageDialog looks items up in it by adapter
     * position.
     */
    private List<SecurityGoldDepositQuarterDetails> securityGoldDepositQuarterDetailsList;
    LinearLayout tdsNaButton;
    /**
     * Passed by onDisplayMessage into showDisplayMessageDialog; the dialog text itself comes from
     * the quarter item.
     */
    String message;

    /**
     * The same list handed to securityGoldDepositeAdapter, so the positions reported by the
     * adapter callbacks index the item that was shown.
     */
    private List<SecurityGoldDisplayList> balanceConfirmationVos;

    /**
     * Caches the host as ContainerActivity; the cast throws ClassCastException if the fragment is
     * attached to any other activity type. It runs before onCreateView, so initialize can rely on
     * activity being set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Inflates without attaching, since the fragment manager adds the returned view itself.
     * rootView must be assigned before initialize, which looks up every view through it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_finance_summary, viewGroup, false);
        initialize();
        return rootView;
    }

    /**
     * Re-arms isClick so the confirm buttons in the OTP dialogs work again after the fragment
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    /**
     * Runs once per view creation, and its order matters. preferences must exist before any
     * request reads the token or SAP code. Views must be bound and hidden before callbacks toggle
     * them. The shared calendar and monthSelectInt are reset before the default month is read.
     */
    private void initialize() {
        // The token task completes asynchronously; its result only updates firebaseInstanceId, and
        // nothing else in this method waits for it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            // getResult is checked for null first, so a null token leaves firebaseInstanceId at
            // its empty default instead of reaching requireNonNull.
            if (task.getResult() != null) {
                String newToken = Objects.requireNonNull(task.getResult());
                if (newToken != null) {
                    firebaseInstanceId = newToken;
                }
            }
            if (task.getResult() != null) {
                String newToken = Objects.requireNonNull(task.getResult());
                if (newToken != null) {
                    firebaseInstanceId = newToken;
                }
            }
        }).addOnFailureListener(e -> {
            Log.e("firebase token failure", e.getMessage());
        }).addOnCanceledListener(() -> {
        });

        // Created before any request, because every call below builds its Bearer header and SAP
        // code from these preferences.
        preferences = new AppSharedPreferences(activity);
        isVeefin = preferences.getIsVeefin();
        // Records a screen event through FirebaseEventLogService; a failure to start the service
        // is only logged.
        AnalyticsLog(this.activity.getResources().getString(R.string.log_finacnce_summary));
        paymentList = new ArrayList<>();

        layout_progress = (RelativeLayout) rootView.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);

        textView_balance_conf_header_ = (TextView) rootView.findViewById(R.id.textView_balance_conf_header_);
        ivProgress = (ImageView) rootView.findViewById(R.id.ivProgress);

        // Loads the loader animation resource into the overlay image once; the overlay itself
        // stays hidden until showLoader.
        Glide.with(activity)
                .load(R.drawable.utcl_loader)
                .into(ivProgress);

        buttonPayNow = (Button) rootView.findViewById(R.id.buttonPayNow);
        buttonAbc = (Button) rootView.findViewById(R.id.buttonAbc);
        // buttonAbc is shown only when the isVeefin flag is set and either the user scope equals
        // "role_del" or the role equals the role_bpd string, both compared case-insensitively.
        // Otherwise it is removed from the layout.
        if (isVeefin
                && (preferences.getUserScope().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
            buttonAbc.setVisibility(View.VISIBLE);
        } else {
            buttonAbc.setVisibility(View.GONE);
        }
        buttonPayNow.setOnClickListener(this);
        buttonAbc.setOnClickListener(this);
        textView_payments = (TextView) rootView.findViewById(R.id.textView_payments);
        textView_finance_credit_limit = (TextView) rootView.findViewById(R.id.textView_finance_credit_limit);
        textView_outstanding_amount_value = (TextView) rootView.findViewById(R.id.textView_outstanding_amount_value);
        textView_available_credit_value = (TextView) rootView.findViewById(R.id.textView_available_credit_value);
        textView_first_slab = (TextView) rootView.findViewById(R.id.textView_first_slab);
        // Placeholder text with zero amounts, rendered as HTML so the amounts appear bold. The
        // credit response later rebuilds strAmount with the real net value.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "0 </b>" + activity.getResources().getString(R.string.label_slab_today) + " <b> " + activity.getResources().getString(R.string.rupee)
                + "0  </b>";
        textView_first_slab.setText(Html.fromHtml(strAmount));

        progress_bar_credit = (ProgressBar) rootView.findViewById(R.id.progress_bar_credit);

        tblrFinanceDiscountDetails = (TableRow) rootView.findViewById(R.id.tblrFinanceDiscountDetails);
        textView_finance_current_month = (TextView) rootView.findViewById(R.id.textView_finance_current_month);
        textView_cash_discount_price = (TextView) rootView.findViewById(R.id.textView_cash_discount_price);
        textView_you_availed = (TextView) rootView.findViewById(R.id.textView_you_availed);
        textView_opportunity_lost = (TextView) rootView.findViewById(R.id.textView_opportunity_lost);
        textView_cash_discount_month = (TextView) rootView.findViewById(R.id.textView_cash_discount_month);
        imageView_left_arrow = (ImageView) rootView.findViewById(R.id.imageView_left_arrow);
        imageView_left_arrow.setOnClickListener(this);
        imageView_right_arrow = (ImageView) rootView.findViewById(R.id.imageView_right_arrow);
        imageView_right_arrow.setOnClickListener(this);

        // The timestamp lookup is wrapped so that an exception from AppConstants only logs and
        // leaves the label unset, instead of aborting initialize.
        try {
            textView_last_updated = (TextView) rootView.findViewById(R.id.textView_last_updated);
            textView_last_updated.setText(activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        chart_non_trade_code = (DecoView) rootView.findViewById(R.id.chart_non_trade_code);
        // Light gray ring filling the whole 0 to 100 range. It is the background track, and the
        // usage series added later draws on top of it. The same instance is added to all three
        // charts.
        SeriesItem series_non_trade_code = new SeriesItem.Builder(Color.argb(0xFF, 245, 244, 242))
                .setRange(0, 100, 100)
                .setLineWidth(50)
                .build();
        chart_non_trade_code.addSeries(series_non_trade_code);
        textView_non_trade_code_value = (TextView) rootView.findViewById(R.id.textView_non_trade_code_value);
        textView_non_trade_limit_value = (TextView) rootView.findViewById(R.id.textView_non_trade_limit_value);
        textView_finance_outstanding_amount_value = (TextView) rootView.findViewById(R.id.textView_finance_outstanding_amount_value);
        textView_finance_available_credit_value = (TextView) rootView.findViewById(R.id.textView_finance_available_credit_value);


        chart_finance_allied = (DecoView) rootView.findViewById(R.id.chart_finance_allied);
        // The allied and steel charts reuse the background series built above for the non-trade
        // chart.
        chart_finance_allied.addSeries(series_non_trade_code);
        textView_allied_code_value = (TextView) rootView.findViewById(R.id.textView_allied_code_value);
        textView_allied_limit_value = (TextView) rootView.findViewById(R.id.textView_allied_limit_value);
        textView_finance_allied_outstanding_value = (TextView) rootView.findViewById(R.id.textView_finance_allied_outstanding_value);
        textView_finance_allied_credit_value = (TextView) rootView.findViewById(R.id.textView_finance_allied_credit_value);


        chart_steel_code = (DecoView) rootView.findViewById(R.id.chart_steel_code);
        chart_steel_code.addSeries(series_non_trade_code);
        textView_steel_code_value = (TextView) rootView.findViewById(R.id.textView_steel_code_value);
        textView_steel_total_limit = (TextView) rootView.findViewById(R.id.textView_steel_total_limit);
        textView_steel_outstanding_amount_value = (TextView) rootView.findViewById(R.id.textView_steel_outstanding_amount_value);
        textView_steel_available_credit_value = (TextView) rootView.findViewById(R.id.textView_steel_available_credit_value);

        linearLayout_non_trade_code = (RelativeLayout) rootView.findViewById(R.id.linearLayout_non_trade_code);
        linearLayout_steel_code = (RelativeLayout) rootView.findViewById(R.id.linearLayout_steel_code);
        relativeLayout_payments = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_payments);
        cardView_finance_allied_code = (CardView) rootView.findViewById(R.id.cardView_finance_allied_code);

        // All sub-account and payment sections start hidden. setNonTradeDetails, setAlliedDetails,
        // setSteelDetails and the payments callback reveal them only when data arrives.
        linearLayout_non_trade_code.setVisibility(View.GONE);
        linearLayout_steel_code.setVisibility(View.GONE);
        cardView_finance_allied_code.setVisibility(View.GONE);
        relativeLayout_payments.setVisibility(View.GONE);

        // The adapter wraps paymentList itself, so later clear and addAll calls on that list
        // change what the adapter shows.
        recyclerView_payment = (RecyclerView) rootView.findViewById(R.id.recyclerView_payments);
        creditPaymentAdapter = new CreditPaymentAdapter(activity, paymentList);
        recyclerView_payment.setHasFixedSize(true);
        recyclerView_payment.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_payment.setAdapter(creditPaymentAdapter);

        tblrFinanceDiscountDetails.setOnClickListener(this);

        // No adapter is attached yet; getSecurityGoldDisplay attaches a new one when the list
        // arrives. setHasFixedSize(false) lets the list resize with its content.
        recSecurityGoldDeposit = rootView.findViewById(R.id.recSecurityGoldDeposit);
        recSecurityGoldDeposit.setHasFixedSize(false);
        recSecurityGoldDeposit.setLayoutManager(new LinearLayoutManager(activity));

        layout_Security_Gold_Deposite = rootView.findViewById(R.id.layout_Security_Gold_Deposite);
        layout_Security_Gold_Deposite_quarter = rootView.findViewById(R.id.layout_Security_Gold_Deposite_quarter);

        layout_inculde_bal_confirm = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        // The same include view as layout_inculde_bal_confirm. The message, note, button and
        // quarter list are looked up inside it so their ids resolve within the include.
        View layout_include = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        textView_bal_con_msg = (TextView) layout_include.findViewById(R.id.textView_bal_con_msg);
        textView_bal_conf_note = (TextView) layout_include.findViewById(R.id.textView_bal_conf_note);
        textView_balance_conf_header = layout_include.findViewById(R.id.textView_balance_conf_header);

        // Must run after textView_bal_conf_note is bound above, because clickableText sets that
        // view's text and movement method.
        if (activity != null) {
            clickableText(activity.getResources().getString(R.string.bal_con_note));
        }
        button_bal_confirm = (Button) layout_include.findViewById(R.id.button_bal_confirm);
        button_tds_Na = (Button) layout_include.findViewById(R.id.button_tds_Na);
        button_bal_confirm.setOnClickListener(this);

        layout_quarter_list_basic = layout_include.findViewById(R.id.layout_quarter_list_basic);
        layout_quarter_list = rootView.findViewById(R.id.layout_quarter_list);
        recycler_balance_conf_quarter = (RecyclerView) layout_include.findViewById(R.id.recycler_balance_conf_quarter);
        recSecurityGoldDepositQuarter = layout_Security_Gold_Deposite_quarter.findViewById(R.id.recSecurityGoldDepositQuarter);

        // Every balance confirmation and security gold section starts hidden; each is shown only
        // by its own response callback.
        layout_include.setVisibility(View.GONE);
        textView_bal_con_msg.setVisibility(View.GONE);
        button_bal_confirm.setVisibility(View.GONE);
        layout_quarter_list.setVisibility(View.GONE);
        layout_Security_Gold_Deposite.setVisibility(View.GONE);
        layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
        textView_balance_conf_header_.setVisibility(View.GONE);
        recSecurityGoldDeposit.setVisibility(View.GONE);
        // Adapters start empty and receive data later through setDataSet from the quarter list
        // callbacks.
        balanceConfirmQuaterAdapter = new BalanceConfirmQuaterAdapter(activity);
        recycler_balance_conf_quarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_balance_conf_quarter.setAdapter(balanceConfirmQuaterAdapter);


        // Passes this fragment as the quarter adapter's listener, so onDisplayMessage and the
        // button callbacks land here.
        securityGoldQuarterAdapter = new SecurityGoldQuarterAdapter(activity, this);
        recSecurityGoldDepositQuarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recSecurityGoldDepositQuarter.setAdapter(securityGoldQuarterAdapter);

        // Four independent requests start without waiting on each other. Each callback shows or
        // hides only its own section, so their completion order does not matter, and none of them
        // touches isFirst or isSecond.
        getBalanceConfirmationBasicData();
        getBalanceConfQuarterListData();
        getSecurityGoldDisplay();
        getSecurityGoldQuarterListData();
        // Steps back one month first, so the financial month index is that of the previous
        // calendar month, matching the default month the cash discount panel shows.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        currentFinancialMonth = AppConstants.financialMonthYear(cal.get(Calendar.MONTH));

        try {
            // Resetting the shared calendar and monthSelectInt together keeps the arrow counter
            // aligned with the dates AppConstants returns. getPreviousMonth is then read for the
            // default month.
            AppConstants.resetCalender();
            monthSelectInt = 0;
            formatDate = AppConstants.getPreviousMonth();
            // The yyyy-MM-dd string is parsed into a Calendar only to format the full month name
            // for the sales label. A ParseException leaves both month labels unset.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = inputFormat.parse(formatDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formatDate));

            textView_cash_discount_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime()) + " " + getResources().getString(R.string.label_sales));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both requests must run for the loader to clear: getCreditDetails sets isFirst and
        // getCashDiscount sets isSecond. Offline, neither runs, the overlay is never shown and the
        // flags stay false.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            getCreditDetails();
            getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", formatDate));
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Hides the overlay only when both initial loads have reported, on the UI thread because
     * callers are network callbacks. Example: credit finishes first, so isFirst is true but
     * isSecond is false and the overlay stays; when the cash discount finishes, its call hides it.
     * Calls from the chained requests just repeat this check.
     */
    public void hideLoader() {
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
     * Shows the overlay on the UI thread, and only while a connection is available.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity))
                layout_progress.setVisibility(View.VISIBLE);
        });

    }


    /**
     * First link of a sequential chain. After any HTTP response it sets isFirst, calls hideLoader
     * and starts getNonTradeDetails, which leads on to the allied, steel and payments requests. A
     * transport failure or a missing connection ends the chain here.
     */
    private void getCreditDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getCreditInformation("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Finance finance = response.body();
                                if (finance.getTotalcreditLimit() != null) {
                                    // The limit is converted to float before formatting; a null
                                    // limit shows the not_available text instead.
                                    float totalCreditLimit = Double.valueOf(finance.getTotalcreditLimit()).floatValue();
                                    textView_finance_credit_limit.setText(AppConstants.getFormattedAmount(totalCreditLimit));
                                } else
                                    textView_finance_credit_limit.setText(activity.getResources().getString(R.string.not_available));

                                // The usage percentage is outstanding divided by total limit times
                                // 100, truncated by the int cast. Example: outstanding 25000 and
                                // limit 100000 give 25.
                                if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
                                    double creditLimit = Double.parseDouble(String.valueOf(finance.getTotalcreditLimit()));
                                    double percentage = Double.parseDouble(String.valueOf(finance.getOutStandingAmount())) / creditLimit * 100;
                                    progress_bar_credit.setProgress((int) percentage);
                                } else
                                    progress_bar_credit.setProgress(0);

                                if (finance.getOutStandingAmount() != null) {
                                    float outstandingAmount = Double.valueOf(finance.getOutStandingAmount()).floatValue();
                                    textView_outstanding_amount_value.setText(AppConstants.getFormattedAmount(outstandingAmount));
                                } else
                                    textView_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));

                                if (finance.getAvaliableCreditLimit() != null) {
                                    float availableCreditLimit = Double.valueOf(finance.getAvaliableCreditLimit()).floatValue();
                                    textView_available_credit_value.setText(AppConstants.getFormattedAmount(availableCreditLimit));
                                } else
                                    textView_available_credit_value.setText(activity.getResources().getString(R.string.not_available));

                                // Builds the HTML pay-today sentence with the net value in bold; a
                                // null net value puts not_available in the amount position.
                                if (finance.getNetValue() != null) {
                                    strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "" + AppConstants.getFormattedAmount(Double.valueOf(Double.parseDouble(finance.getNetValue()))) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
                                } else {
                                    strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "" + activity.getResources().getString(R.string.not_available) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
                                }
                                textView_first_slab.setText(Html.fromHtml(strAmount));
                            }
                            break;

                        // On a 400 the server's responseMessage is shown as a toast when present;
                        // the labels keep their previous text.
                        case 400:
                            if (response.body() != null) {
                                Finance finance = response.body();
                                if (finance.getResponseMessage() != null) {
                                    Toast.makeText(activity, finance.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;

                        // Any other status goes to AppConstants.showError, with the response
                        // message when the body carries one and null otherwise.
                        default:
                            String msg = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), msg);
                    }
                    // Runs after every HTTP status, so the sub-account chain continues even when
                    // this call returned 400 or another error.
                    isFirst = true;
                    hideLoader();
                    getNonTradeDetails();
                }

                @Override
                public void onFailure(@NonNull Call<Finance> call, @NonNull Throwable t) {
                    // Only the flag and the loader are handled here; getNonTradeDetails is not
                    // called, so the sub-account sections stay hidden.
                    isFirst = true;
                    hideLoader();
                    t.printStackTrace();
                }
            });
        } else {
            // Still sets isFirst so the loader condition can complete without this request.
            isFirst = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Loads the cash discount figures for one month, passed in MMMyyyy form as produced by
     * getCurrentMonthWithYear. It is called once from initialize and once per accepted arrow tap.
     * Every path sets isSecond before hideLoader, so the first load always releases its half of
     * the loader condition.
     */
    private void getCashDiscount(String month) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.fetchFinanceCashDiscount("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), month).enqueue(new Callback<com.ralsazo.oua.models.Finance>() {
                @Override
                public void onResponse(@NonNull Call<com.ralsazo.oua.models.Finance> call, @NonNull Response<com.ralsazo.oua.models.Finance> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Finance finance = response.body();
                                // Each of the three amounts is parsed and shown with the rupee
                                // symbol, or as not_available when its field is null.
                                if (finance.getTotalCashDiscount() != null) {
                                    Double price = Double.parseDouble(finance.getTotalCashDiscount());
                                    textView_cash_discount_price.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(price));
                                } else
                                    textView_cash_discount_price.setText(activity.getResources().getString(R.string.not_available));

                                if (finance.getAvailed() != null) {
                                    Double you_availed = Double.parseDouble(finance.getAvailed());
                                    textView_you_availed.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(you_availed));
                                } else
                                    textView_you_availed.setText(activity.getResources().getString(R.string.not_available));

                                if (finance.getOpportunityLost() != null) {
                                    Double opportunity_lost = Double.parseDouble(finance.getOpportunityLost());
                                    textView_opportunity_lost.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(opportunity_lost));
                                } else
                                    textView_opportunity_lost.setText(activity.getResources().getString(R.string.not_available));
                            }
                            // Set even when the body is null, so a 200 with no body still counts
                            // as completed.
                            isSecond = true;
                            hideLoader();
                            break;

                        default:
                            isSecond = true;
                            hideLoader();
                            String msg = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), msg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<com.ralsazo.oua.models.Finance> call, @NonNull Throwable t) {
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
     * Second link of the chain. Only a 200 with a body reaches setNonTradeDetails, which starts
     * the allied request. An error status, a null body or a failure ends the chain without loading
     * the allied, steel or payments data.
     */
    private void getNonTradeDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getNonTrade("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    hideLoader();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            setNonTradeDetails(finance);
                        }
                    } else {
                        String msg = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            msg = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), msg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Finance> call, @NonNull Throwable t) {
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
     * Fills the non-trade card. The card becomes visible only when the response has a dealer id,
     * the chart gets a usage series, and each label shows its amount with the rupee symbol or
     * not_available. It ends by starting getAlliedDetails.
     */
    private void setNonTradeDetails(Finance finance) {
        if (finance.getDealerId() != null) {
            linearLayout_non_trade_code.setVisibility(View.VISIBLE);
        }

        // Example: outstanding 30000 of limit 120000 gives 25. Outstanding 150000 of limit 100000
        // gives 150, clamped to 100. A limit of 0 gives 0, and a negative outstanding is clamped
        // up to 0.
        if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
            Double amountOutstand = Double.valueOf(finance.getOutStandingAmount());
            Double totalLimit = Double.valueOf(finance.getTotalcreditLimit());

            // Calculate the percentage, but handle the case where totalLimit is 0 or negative
            final int percentage = (totalLimit > 0) ? (int) ((amountOutstand / totalLimit) * 100) : 0;

            // Clamp the value between 0 and 100
            int clampedPercentage = Math.max(0, Math.min(100, percentage));

            // The series starts invisible and the EVENT_SHOW event animates it in. Each call adds
            // another series to the chart instead of replacing the earlier one.
            SeriesItem series1Item = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                    .setRange(0, 100, clampedPercentage)
                    .setInitialVisibility(false)
                    .setLineWidth(50)
                    .build();
            chart_non_trade_code.addSeries(series1Item);
            chart_non_trade_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());

        } else {
            // When outstanding or limit is missing, an empty usage series is drawn, so the chart
            // still animates over the gray track.
            SeriesItem series1Item = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                    .setRange(0, 100, 0)
                    .setInitialVisibility(false)
                    .setLineWidth(50)
                    .build();
            chart_non_trade_code.addSeries(series1Item);
            chart_non_trade_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        }

        if (finance.getDealerId() != null) {
            textView_non_trade_code_value.setText(finance.getDealerId());
        } else
            textView_non_trade_code_value.setText(activity.getResources().getString(R.string.not_available));

        if (finance.getOutStandingAmount() != null) {
            float outstandingAmount = Double.valueOf(finance.getOutStandingAmount()).floatValue();
            textView_finance_outstanding_amount_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(outstandingAmount));
        } else
            textView_finance_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));

        if (finance.getAvaliableCreditLimit() != null) {
            float availableCreditLimit = Double.valueOf(finance.getAvaliableCreditLimit()).floatValue();
            textView_finance_available_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + String.valueOf(AppConstants.getFormattedAmount(availableCreditLimit)));
        } else
            textView_finance_available_credit_value.setText(activity.getResources().getString(R.string.not_available));

        if (finance.getTotalcreditLimit() != null) {
            float totalCreditLimit = Double.valueOf(finance.getTotalcreditLimit()).floatValue();
            textView_non_trade_limit_value.setText(activity.getResources().getString(R.string.rupee) + " " + String.valueOf(AppConstants.getFormattedAmount(totalCreditLimit)));
        } else
            textView_non_trade_limit_value.setText(activity.getResources().getString(R.string.not_available));

        // Starts the allied request only after the non-trade card has been filled.
        getAlliedDetails();
    }

    /**
     * Third link, with the same pattern as getNonTradeDetails. A 200 with a body goes to
     * setAlliedDetails; anything else ends the chain.
     */
    private void getAlliedDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getAlliedCode("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    hideLoader();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            setAlliedDetails(finance);
                        }
                    } else {
                        String msg = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            msg = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), msg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Finance> call, @NonNull Throwable t) {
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
     * Applies the same filling rules as setNonTradeDetails to the allied card. The whole body,
     * including the call to getSteelDetails, sits in one try, so an exception while parsing or
     * formatting logs its message and stops the rest of the chain.
     */
    private void setAlliedDetails(Finance finance) {
        try {
            if (finance.getDealerId() != null) {
                cardView_finance_allied_code.setVisibility(View.VISIBLE);
            }

            // Same percentage rule as the non-trade card: outstanding 45000 of limit 90000 gives
            // 50.
            if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
                Double amountOutstand = Double.valueOf(finance.getOutStandingAmount());
                Double totalLimit = Double.valueOf(finance.getTotalcreditLimit());

                // Calculate the percentage, but handle the case where totalLimit is 0 or negative
                final int percentage = (totalLimit > 0) ? (int) ((amountOutstand / totalLimit) * 100) : 0;

                // Clamp the value between 0 and 100
                int clampedPercentage = Math.max(0, Math.min(100, percentage));

                SeriesItem series1Item = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, clampedPercentage)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_finance_allied.addSeries(series1Item);
                chart_finance_allied.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            } else {
                SeriesItem series1Item = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, 0)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_finance_allied.addSeries(series1Item);
                chart_finance_allied.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            }


            if (finance.getDealerId() != null) {
                textView_allied_code_value.setText(finance.getDealerId());
            } else
                textView_allied_code_value.setText(activity.getResources().getString(R.string.not_available));

            if (finance.getOutStandingAmount() != null) {
                float outstandingAmount = Double.valueOf(finance.getOutStandingAmount()).floatValue();
                textView_finance_allied_outstanding_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(outstandingAmount));
            } else
                textView_finance_allied_outstanding_value.setText(activity.getResources().getString(R.string.not_available));

            if (finance.getAvaliableCreditLimit() != null) {
                float availableCreditLimit = Double.valueOf(finance.getAvaliableCreditLimit()).floatValue();
                textView_finance_allied_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(availableCreditLimit));
            } else
                textView_finance_allied_credit_value.setText(activity.getResources().getString(R.string.not_available));

            if (finance.getTotalcreditLimit() != null) {
                float totalCreditLimit = Double.valueOf(finance.getTotalcreditLimit()).floatValue();
                textView_allied_limit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(totalCreditLimit));
            } else
                textView_allied_limit_value.setText(activity.getResources().getString(R.string.not_available));

            getSteelDetails();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Fourth link; unlike the earlier links, its onResponse does not call hideLoader. Only a 200
     * with a body continues to setSteelDetails.
     */
    private void getSteelDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getSteelCode("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            setSteelDetails(finance);
                        }
                    } else {
                        String msg = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            msg = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), msg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Finance> call, @NonNull Throwable t) {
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
     * Fills the steel card like the other two and, inside the same try, starts the payments
     * request as the last step of the chain.
     */
    private void setSteelDetails(Finance finance) {
        try {
            if (finance.getDealerId() != null) {
                linearLayout_steel_code.setVisibility(View.VISIBLE);
            }

            // Example: outstanding 0 of limit 50000 gives 0, so only the gray track is visible
            // after the animation.
            if (finance.getOutStandingAmount() != null && finance.getTotalcreditLimit() != null) {
                Double amountOutstand = Double.valueOf(finance.getOutStandingAmount());
                Double totalLimit = Double.valueOf(finance.getTotalcreditLimit());

                // Calculate the percentage, but handle the case where totalLimit is 0 or negative
                final int percentage = (totalLimit > 0) ? (int) ((amountOutstand / totalLimit) * 100) : 0;

                // Clamp the value between 0 and 100
                int clampedPercentage = Math.max(0, Math.min(100, percentage));

                SeriesItem series1Item = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, clampedPercentage)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_steel_code.addSeries(series1Item);
                chart_steel_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            } else {
                SeriesItem series1Item = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, 0)
                        .setInitialVisibility(false)
                        .setLineWidth(50)
                        .build();
                chart_steel_code.addSeries(series1Item);
                chart_steel_code.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
            }

            if (finance.getDealerId() != null) {
                textView_steel_code_value.setText(finance.getDealerId());
            } else
                textView_steel_code_value.setText(activity.getResources().getString(R.string.not_available));

            if (finance.getOutStandingAmount() != null) {
                float outstandingAmount = Double.valueOf(finance.getOutStandingAmount()).floatValue();
                textView_steel_outstanding_amount_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(outstandingAmount));
            } else
                textView_steel_outstanding_amount_value.setText(activity.getResources().getString(R.string.not_available));

            if (finance.getAvaliableCreditLimit() != null) {
                float availableCreditLimit = Double.valueOf(finance.getAvaliableCreditLimit()).floatValue();
                textView_steel_available_credit_value.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(availableCreditLimit));
            } else
                textView_steel_available_credit_value.setText(activity.getResources().getString(R.string.not_available));


            if (finance.getTotalcreditLimit() != null) {
                float totalCreditLimit = Double.valueOf(finance.getTotalcreditLimit()).floatValue();
                textView_steel_total_limit.setText(activity.getResources().getString(R.string.rupee) + " " + String.valueOf(AppConstants.getFormattedAmount(totalCreditLimit)));
            } else
                textView_steel_total_limit.setText(activity.getResources().getString(R.string.not_available));

            getUltraTechPayments();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Final link of the chain. It passes today's date as both ends of the range, so only payments
     * dated today are requested. A 200 with a non-null list replaces paymentList and shows the
     * section only if it has rows. A null list leaves the previous rows and visibility untouched.
     */
    private void getUltraTechPayments() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getFinancePayments("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), AppConstants.getCurrentDate(), AppConstants.getCurrentDate()).enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Response<com.ralsazo.oua.models.Response> response) {
                    hideLoader();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response res = response.body();
                            if (res.getPaymentList() != null) {
                                paymentList.clear();
                                paymentList.addAll(res.getPaymentList());

                                // Example: three returned payments show the section with three
                                // rows. An empty list hides the section, and the adapter is still
                                // notified.
                                if (paymentList.size() > 0) {
                                    relativeLayout_payments.setVisibility(View.VISIBLE);
                                } else {
                                    relativeLayout_payments.setVisibility(View.GONE);
                                }
                                creditPaymentAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        String msg = null;
                        if (response.body() != null && response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), msg);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Throwable t) {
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
     * monthSelectInt counts how many months back from the default the user has moved, and it is
     * capped at currentFinancialMonth.
     */
    private void didSelectLeftMonthSales() {
        // A tap is accepted only while the counter is below the bound. Each accepted tap
        // increments monthSelectInt and calls getPreviousMonth exactly once, so the counter and
        // the dates AppConstants returns move together. Example with currentFinancialMonth 3: taps
        // move the counter 0, 1, 2, 3, and the fourth and later taps do nothing.
        if (monthSelectInt < currentFinancialMonth) {
            // Hidden again by getCashDiscount's hideLoader call, which hides it at once because
            // the initial loads have already set both flags.
            showLoader();
            monthSelectInt++;
            String formatDate = AppConstants.getPreviousMonth();
            // At the bound the left arrow switches from the orange icon to the plain one. The
            // right arrow is shown as active, because a step forward is now possible.
            if (monthSelectInt == currentFinancialMonth) {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imageView_left_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_right_arrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }

            // Updates both month labels and reloads the cash discount for the newly selected
            // month. A parse error logs and hides the loader instead.
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = inputFormat.parse(formatDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formatDate));
                textView_cash_discount_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime()) + " " + getResources().getString(R.string.label_sales));
                getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", formatDate));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
                hideLoader();
            }

        }
    }

    private void didSelectRightMonthSales() {
        // Reverse of the left arrow: a tap is accepted only while monthSelectInt is above 0, and
        // each accepted tap decrements it and calls getNextMonth once. Back at 0, the right arrow
        // turns gray to mark the default month as the newest one reachable.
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
                String formatDate = AppConstants.getNextMonth();
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = inputFormat.parse(formatDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formatDate));
                textView_cash_discount_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime()) + " " + getResources().getString(R.string.label_sales));
                getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", formatDate));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Only the value 0 does anything: it hides the security gold deposit list. Any other value
     * passes through the switch with no effect.
     */
    public void resetFields(int resetWhat)
    {
        switch (resetWhat)
        {
            case 0:
                recSecurityGoldDeposit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the security gold deposit items, using AppConstants.showLoader and dismissLoader
     * instead of the fragment overlay, so it neither waits for nor affects isFirst and isSecond. A
     * 200 with a non-empty list builds a new adapter and records the list in
     * balanceConfirmationVos. An empty or missing list, an error status or a failure hides the
     * section. It runs again after a successful security gold confirmation.
     */
    private void getSecurityGoldDisplay() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String userName = preferences.getSapCode();
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);

                service.getSecurityGoldDisplay
                        ("Bearer " + preferences.getAccessToken(), userName).enqueue(new Callback<ResponseSecurityGoldDisplay>() {
                    @Override
                    public void onResponse(Call<ResponseSecurityGoldDisplay> call, Response<ResponseSecurityGoldDisplay> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ResponseSecurityGoldDisplay securityGoldDetailsResponse = response.body();
                                if (securityGoldDetailsResponse.getList() != null && securityGoldDetailsResponse != null) {
                                    if (securityGoldDetailsResponse.getList().size() > 0) {
                                        // The adapter, layout manager and balanceConfirmationVos
                                        // are set together in one UI-thread runnable, so positions
                                        // from the adapter callbacks refer to the list being
                                        // shown.
                                        activity.runOnUiThread(() -> {
                                            recSecurityGoldDeposit.setVisibility(View.VISIBLE);
                                            layout_Security_Gold_Deposite.setVisibility(View.VISIBLE);
                                            textView_balance_conf_header_.setVisibility(View.VISIBLE);
                                            securityGoldDepositeAdapter = new SecurityGoldDepositeAdapter(activity,
                                                    securityGoldDetailsResponse.getList(), FinanceSummaryFragment.this);
                                            LinearLayoutManager llm = new LinearLayoutManager(activity);
                                            recSecurityGoldDeposit.setLayoutManager(llm);
                                            recSecurityGoldDeposit.setItemAnimator(new DefaultItemAnimator());
                                            recSecurityGoldDeposit.setAdapter(securityGoldDepositeAdapter);
                                            balanceConfirmationVos = securityGoldDetailsResponse.getList();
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

                        } else {
                            // An error status hides the section and passes any responseMessage to
                            // AppConstants.showError.
                            resetFields(0);
                            String msg = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                            }
                            layout_Security_Gold_Deposite.setVisibility(View.GONE);
                            textView_balance_conf_header_.setVisibility(View.GONE);
                            recSecurityGoldDeposit.setVisibility(View.GONE);
                            AppConstants.showError(activity, response.code(), msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSecurityGoldDisplay> call, Throwable t) {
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
                // Offline, the section keeps the hidden state set in initialize.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Single click handler for every view that registered this fragment; ids not listed here are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonPayNow:
                // Replaces the dashboard container with PayNowFragment under the FRAGMENT_PAYNOW
                // tag.
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new PayNowFragment(), "FRAGMENT_PAYNOW", "FRAGMENT_PAYNOW");
                break;

            case R.id.tblrFinanceDiscountDetails:
                // Uses the parent fragment's manager, so this path needs the fragment to be nested
                // inside another fragment; otherwise getParentFragment returns null and the call
                // throws. It passes an empty expiry-days string, whereas openDiscountDetails lets
                // callers supply one.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameDashboardContainer,
                        CreditInformationFragment.getInstance(""), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
                break;

            case R.id.imageView_left_arrow:
                didSelectLeftMonthSales();
                break;

            case R.id.imageView_right_arrow:
                didSelectRightMonthSales();
                break;

            case R.id.buttonAbc:
                // Requests the access details and, on success, opens a fragment built from the
                // returned data.
                getAccessDetailsApi();
                break;

            case R.id.button_bal_confirm:
                // Starts the basic balance confirmation by requesting an OTP; the dialog opens
                // from that request's callback.
                getOtpBalConfirmation();
                break;
        }
    }

    /**
     * Public entry for opening CreditInformationFragment with a caller-supplied manager and
     * expiry-days value. It calls hideLoader first, which only hides the overlay once both initial
     * flags are set.
     */
    public void openDiscountDetails(FragmentManager fragmentManager, String tocExpiryDays) {
        hideLoader();
        AppConstants.addNestedChildFragment(fragmentManager, R.id.frameDashboardContainer,
                CreditInformationFragment.getInstance(tocExpiryDays), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
    }

    /**
     * Sends the screen name to FirebaseEventLogService as the logMessage extra. Exceptions from
     * startService are logged and swallowed, so a failure to log does not abort the caller.
     */
    private void AnalyticsLog(String screenName) {
        try {
            //Logs an app event.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", screenName));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Loads the basic balance confirmation. Offline it returns without a toast. A 200 with a body
     * stores the response and shows the include; the message and confirm button appear only when
     * the display text is non-empty. Other statuses and failures leave the section as it was. It
     * also re-runs after a confirmation reports in-process.
     */
    private void getBalanceConfirmationBasicData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getBalanceConfBasicdata("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode()).enqueue(new Callback<BalanceConfirmationBasicResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmationBasicResponse> call, Response<BalanceConfirmationBasicResponse> response) {
                    hideLoader();
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                balanceConfirmationBasicResponse = response.body();
                                if (balanceConfirmationBasicResponse != null) {
                                    layout_inculde_bal_confirm.setVisibility(View.VISIBLE);
                                    // Empty or null display text hides the confirm button, while
                                    // the message view keeps its earlier visibility.
                                    if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getDisplay())) {
                                        textView_bal_con_msg.setVisibility(View.VISIBLE);
                                        if (textView_bal_con_msg != null) {
                                            String formattedText = balanceConfirmationBasicResponse.getDisplay();
                                            MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                            // The display text is HTML. API 24 and above use the
                                            // overload with flags, older devices the
                                            // single-argument form, and both parse in the legacy
                                            // mode.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                //for 24 api and more
                                                textView_bal_con_msg.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                //for below 24 api
                                                textView_bal_con_msg.setText(Html.fromHtml(formattedText));
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                //for 24 api and more
                                                MyLog.showLogE(TAGG, "Html=" + Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                //for below 24 api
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
                                    }
                                } else {
                                    layout_inculde_bal_confirm.setVisibility(View.GONE);
                                }
                            }
                            break;

                        default:
                            if (response.body() != null) {
                                BalanceConfirmationBasicResponse res = response.body();
                            }

                            break;

                    }
                }


                @Override
                public void onFailure(Call<BalanceConfirmationBasicResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Requests an OTP for the basic balance confirmation. The loader is shown first, so every
     * exit, including the missing-mobile return, hides it. The request carries the stored mobile
     * number, type FINANCE, the user scope as role when present, and the SAP code. A successful
     * body opens the OTP dialog; an error body has its responseMessage shown.
     */
    private void getOtpBalConfirmation() {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm otpBalanceConfirm = new RequestOtpBalanceConfirm();
            // Recreated if missing before any preference is read.
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            // Without a stored mobile number no OTP can be sent, so the flow stops with a toast
            // before any request.
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                hideLoader();
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            otpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            otpBalanceConfirm.setType("FINANCE");
            if (preferences.getUserScope() != null) {
                otpBalanceConfirm.setUserRole(preferences.getUserScope());
            }
            otpBalanceConfirm.setSapcode(preferences.getSapCode());
            service.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), otpBalanceConfirm).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoader();
                    // Retrofit fills body only for 2xx responses and errorBody only otherwise, so
                    // at most one of these two blocks runs.
                    if (response.body() != null) {
                        try {
                            // The dialog opens before the body is parsed, so it appears even when
                            // the body is not valid JSON; in that case the otp_failed toast is
                            // shown as well.
                            showOtpDialog();
                            JSONObject res = new JSONObject(response.body().string());
                            if (res.has("responseMessage")) {
                                AppConstants.showToast(activity, res.getString("responseMessage"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                        }
                    }
                    if (response.errorBody() != null) {
                        String strMsg = activity.getResources().getString(R.string.otp_failed);
                        try {
                            // The error body is read once here. A body that is not JSON or lacks
                            // responseMessage falls back to the otp_failed text.
                            String ResponseMessage = new JSONObject(response.errorBody().string()).getString("responseMessage");
                            if (!TextUtils.isEmpty(ResponseMessage)) {
                                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, strMsg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, strMsg, Toast.LENGTH_LONG).show();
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
     * Fills the basic quarter list. Only a 200 with a non-empty list shows
     * layout_quarter_list_basic and hands the list to the adapter; any other outcome hides it.
     * Offline it shows the no-internet toast.
     */
    private void getBalanceConfQuarterListData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getBalanceConfQuarterList("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode()).enqueue(new Callback<BalanceConfirmQuarterListResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmQuarterListResponse> call, Response<BalanceConfirmQuarterListResponse> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                BalanceConfirmQuarterListResponse res = response.body();
                                if (res != null && res.getList() != null && res.getList().size() > 0) {
                                    layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                    if (balanceConfirmQuaterAdapter != null) {
                                        balanceConfirmQuaterAdapter.setDataSet(res.getList());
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
                            if (response.body() != null) {
                                BalanceConfirmQuarterListResponse res = response.body();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BalanceConfirmQuarterListResponse> call, Throwable t) {
                    layout_quarter_list_basic.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Fills the security gold quarter list and stores it for showDisplayMessageDialog. A non-empty
     * list shows both quarter containers and the shared header. Any other outcome hides the
     * containers but leaves the header as getSecurityGoldDisplay set it. Offline it returns
     * silently.
     */
    private void getSecurityGoldQuarterListData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getSecurityGoldDetailsQuarter("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode()).enqueue(new Callback<ResponseSecurityGoldDepositDetails>() {
                @Override
                public void onResponse(Call<ResponseSecurityGoldDepositDetails> call, Response<ResponseSecurityGoldDepositDetails> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                ResponseSecurityGoldDepositDetails res = response.body();
                                if (res != null && res.getList() != null && res.getList().size() > 0) {
                                    securityGoldDepositQuarterDetailsList = response.body().getList();
                                    layout_quarter_list.setVisibility(View.VISIBLE);
                                    layout_Security_Gold_Deposite_quarter.setVisibility(View.VISIBLE);
                                    textView_balance_conf_header_.setVisibility(View.VISIBLE);
                                    if (securityGoldQuarterAdapter != null) {
                                        securityGoldQuarterAdapter.setDataSet(res.getList());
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
                            if (response.body() != null) {
                                ResponseSecurityGoldDepositDetails res = response.body();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ResponseSecurityGoldDepositDetails> call, Throwable t) {
                    layout_quarter_list.setVisibility(View.GONE);
                    layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Looks for an item whose category equals "TDS" exactly, case-sensitive, and relabels the
     * confirm button found inside the include. The button is made visible either way; only its
     * text changes. Example: any TDS item gives "TDS Is Applicable", while an empty list or a list
     * without one gives "Submit". The local button variables shadow the fields of the same name.
     */
    private void updateButtonsVisibility(List<SecurityGoldDepositQuarterDetails> balanceConfirmationVos) {
        LinearLayout buttonContainer = layout_inculde_bal_confirm.findViewById(R.id.button_bal_container);
        Button button_bal_confirm = layout_inculde_bal_confirm.findViewById(R.id.button_bal_confirm);
        Button button_tds_Na = layout_inculde_bal_confirm.findViewById(R.id.button_tds_Na);
        boolean hasTds = false;
        for (SecurityGoldDepositQuarterDetails details : balanceConfirmationVos) {
            // Stops at the first TDS item; later items are not inspected.
            if ("TDS".equals(details.getCategory())) {
                hasTds = true;
                break;
            }
        }
        if (hasTds) {
            button_bal_confirm.setVisibility(View.VISIBLE);
            button_bal_confirm.setText("TDS Is Applicable");
        } else {
            button_bal_confirm.setVisibility(View.VISIBLE);
            button_bal_confirm.setText("Submit");
        }
    }


    /**
     * Sends the OTP-confirmed basic balance confirmation, and every early return re-arms isClick.
     * The request copies id, parent and child codes, quarter, amount and remarks from
     * balanceConfirmationBasicResponse, then adds mode MOBILE, the mobile number, the encrypted
     * OTP, a device identifier and the user scope. On a 200 with quarter status in-process, the
     * dialog closes, the message and button hide, and the basic data and quarter list reload.
     */
    private void confirmBalance(final Dialog dialog_otp, String otp) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            // The call needs both the token and the SAP code, so it stops before building the
            // request when either is empty.
            if (TextUtils.isEmpty(preferences.getAccessToken()) || TextUtils.isEmpty(preferences.getSapCode())) {
                isClick = true;
                hideLoader();
                return;
            }
            // Every request field comes from the stored basic response, so nothing is sent before
            // getBalanceConfirmationBasicData has succeeded.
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
            confirmBalanceRequest.setMode("MOBILE");
            if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                confirmBalanceRequest.setMobile(preferences.getmobileNo());
            }
            // An empty OTP leaves the field unset on the request.
            if (!TextUtils.isEmpty(otp)) {
                confirmBalanceRequest.setOtp(otp);
            }
            // Prefers the stored imei value. When it is null, a tab-separated identifier is built
            // from the stored device id followed by a comma, then the build display, model, id,
            // incremental version, SDK string, board, host, fingerprint and release, in that
            // order.
            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                StringBuilder strBuilder = new StringBuilder();
                try {
                    strBuilder.append("\t").append(preferences.getDeviceID() + ",");
                    strBuilder.append("\t").append(Build.DISPLAY);
                    strBuilder.append("\t").append(Build.MODEL);
                    strBuilder.append("\t").append(Build.ID);
                    strBuilder.append("\t").append(Build.VERSION.INCREMENTAL);
                    strBuilder.append("\t").append(Build.VERSION.SDK);
                    strBuilder.append("\t").append(Build.BOARD);
                    strBuilder.append("\t").append(Build.HOST);
                    strBuilder.append("\t").append(Build.FINGERPRINT);
                    strBuilder.append("\t").append(Build.VERSION.RELEASE);
                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
                    MyLog.showLogE("TAG", "SDK  " + android.os.Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String uniqueIdentifier = strBuilder.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                confirmBalanceRequest.setImei(uniqueIdentifier);
            }
            if (preferences.getUserScope() != null) {
                confirmBalanceRequest.setUserRole(preferences.getUserScope());
            }
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.confirmBalance("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode(), confirmBalanceRequest).enqueue(new Callback<BalanceConfirmOtpResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmOtpResponse> call, Response<BalanceConfirmOtpResponse> response) {
                    // isClick is reset before the result is checked, so the user can retry from
                    // the same dialog when the OTP is rejected.
                    hideLoader();
                    isClick = true;
                    // Defaults to otp_invalid, and only a 200 body with display text replaces it.
                    // The toast below is shown for every response code, so an error status shows
                    // otp_invalid.
                    String message = activity.getResources().getString(R.string.otp_invalid);
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                BalanceConfirmOtpResponse res = response.body();
                                if (res != null) {
                                    if (!TextUtils.isEmpty(res.getDisplay())) {
                                        message = res.getDisplay();
                                    }
                                    if (!TextUtils.isEmpty(res.getQuarterStatus())) {
                                        // Only an in-process quarter status, compared
                                        // case-insensitively, counts as completed. Any other
                                        // status leaves the dialog open for another attempt.
                                        if (res.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                            if (dialog_otp != null) {
                                                dialog_otp.dismiss();
                                            }
                                            if (textView_bal_con_msg != null) {
                                                textView_bal_con_msg.setVisibility(View.GONE);
                                            }
                                            if (button_bal_confirm != null) {
                                                button_bal_confirm.setVisibility(View.GONE);
                                            }
                                            // Reloading the basic data refreshes the include. The
                                            // button was just hidden, so it reappears only if the
                                            // new response has display text.
                                            getBalanceConfirmationBasicData();
                                            getBalanceConfQuarterListData();

                                        }
                                    }
                                }
                            }
                            break;

                        default:
                            if (response.body() != null) {
                                BalanceConfirmOtpResponse res = response.body();
                            }
                            break;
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
            // Re-arms isClick without touching the loader, since showLoader is not called on this
            // branch.
            isClick = true;
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds the OTP entry dialog for the basic confirmation. The done button ignores empty input,
     * rejects anything that is not exactly four characters after trimming, encrypts a valid OTP
     * with AESEncryption and calls confirmBalance only while isClick is true. isClick is cleared
     * first, so repeated taps send one request. Example: "123" shows invalid_otp, an empty field
     * does nothing, "4821" is sent.
     */
    private void showOtpDialog() {
        try {
            if (activity == null) {
                return;
            }
            final Dialog dialog_otp = new Dialog(activity);
            dialog_otp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Made non-cancelable during setup, but the later setCancelable(true) and
            // setCanceledOnTouchOutside(true) calls take effect, so back presses and outside taps
            // do close it.
            dialog_otp.setCancelable(false);
            dialog_otp.setContentView(R.layout.dialog_otp_balance_confirm);
            // A transparent background lets the dialog layout's own shape show instead of the
            // default window frame.
            dialog_otp.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog_otp.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button button_cancel = (Button) dialog_otp.findViewById(R.id.button_cancel);
            Button button_done = (Button) dialog_otp.findViewById(R.id.button_done);
            EditText editText_otp = dialog_otp.findViewById(R.id.editText_otp);
            button_done.setOnClickListener(view -> {
                String otp = editText_otp.getText().toString().trim();
                if (otp.length() != 0) {
                    if (otp.length() == 4) {
                        String key = "YOUR_AES_KEY_HEX";
                        String encrypteddata = "";
                        try {
                            // The encrypted form, not the typed digits, is what confirmBalance
                            // puts on the request.
                            encrypteddata = AESEncryption.encryptData(otp, key);
                            if (AppConstants.isConnectionAlive(activity)) {
                                if (isClick) {
                                    isClick = false;
                                    confirmBalance(dialog_otp, encrypteddata);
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
            button_cancel.setOnClickListener(view -> {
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
     * Security gold counterpart of confirmBalance, with the same guards, device identifier logic
     * and isClick handling. The request takes id, parent code and amount from the selected item's
     * balance confirmation object. The TDS flag is set only when showTds is true and is otherwise
     * left at the request's default. An in-process status closes the dialog and reloads the
     * security gold display and quarter lists.
     */
    private void confirmSecurityGoldBalance(final Dialog dialog_otp, String otp, SecurityGoldDisplayList balanceConfirmationVo, boolean showTds, boolean isTdsApplicable) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }

            if (TextUtils.isEmpty(preferences.getAccessToken()) || TextUtils.isEmpty(preferences.getSapCode())) {
                isClick = true;
                hideLoader();
                return;
            }
            // A null item stops the flow and re-arms isClick.
            if (balanceConfirmationVo == null) {
                isClick = true;
                hideLoader();
                return;
            }
            ConfirmBalanceRequest confirmBalanceRequest = new ConfirmBalanceRequest();
            confirmBalanceRequest.setId(balanceConfirmationVo.getBalanceConfirmationVo().getId());
            confirmBalanceRequest.setParentCode(balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
            confirmBalanceRequest.setAmount(balanceConfirmationVo.getBalanceConfirmationVo().getAmount());
            if (showTds) {
                confirmBalanceRequest.setTdsApplicable(isTdsApplicable);
            }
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
                StringBuilder strBuilder = new StringBuilder();
                try {
                    strBuilder.append("\t").append(preferences.getDeviceID() + ",");
                    strBuilder.append("\t").append(Build.DISPLAY);
                    strBuilder.append("\t").append(Build.MODEL);
                    strBuilder.append("\t").append(Build.ID);
                    strBuilder.append("\t").append(Build.VERSION.INCREMENTAL);
                    strBuilder.append("\t").append(Build.VERSION.SDK);
                    strBuilder.append("\t").append(Build.BOARD);
                    strBuilder.append("\t").append(Build.HOST);
                    strBuilder.append("\t").append(Build.FINGERPRINT);
                    strBuilder.append("\t").append(Build.VERSION.RELEASE);
                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
                    MyLog.showLogE("TAG", "SDK  " + android.os.Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String uniqueIdentifier = strBuilder.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                confirmBalanceRequest.setImei(uniqueIdentifier);
            }
            if (preferences.getUserScope() != null) {
                confirmBalanceRequest.setUserRole(preferences.getUserScope());
            }

            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.confirmBalance("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode(), confirmBalanceRequest).enqueue(new Callback<BalanceConfirmOtpResponse>() {
                @Override
                public void onResponse(Call<BalanceConfirmOtpResponse> call, Response<BalanceConfirmOtpResponse> response) {
                    hideLoader();
                    isClick = true;
                    String message = activity.getResources().getString(R.string.otp_invalid);
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                BalanceConfirmOtpResponse res = response.body();
                                if (res != null) {
                                    if (!TextUtils.isEmpty(res.getDisplay())) {
                                        message = res.getDisplay();
                                    }
                                    if (!TextUtils.isEmpty(res.getQuarterStatus())) {
                                        if (res.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                            if (dialog_otp != null) {
                                                dialog_otp.dismiss();
                                            }
                                            // The basic confirmation message and button are hidden
                                            // here as well, because these fields are shared with
                                            // the basic flow.
                                            if (textView_bal_con_msg != null) {
                                                textView_bal_con_msg.setVisibility(View.GONE);
                                            }
                                            if (button_bal_confirm != null) {
                                                button_bal_confirm.setVisibility(View.GONE);
                                            }
                                            // Reloads both security gold lists so the confirmed
                                            // item's new state is shown.
                                            getSecurityGoldDisplay();
                                            getSecurityGoldQuarterListData();

                                        }
                                    }
                                }
                            }
                            break;

                        default:
                            if (response.body() != null) {
                                BalanceConfirmOtpResponse res = response.body();
                            }
                            break;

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
     * Same dialog and validation as showOtpDialog. The done button captures the selected item and
     * both TDS flags, and passes them with the encrypted OTP to confirmSecurityGoldBalance.
     */
    private void showSecurityGoldOtpDialog(SecurityGoldDisplayList balanceConfirmationVo,
                                           boolean showTds, boolean isTdsApplicable) {
        try {
            if (activity == null) {
                return;
            }
            final Dialog dialog_otp = new Dialog(activity);
            dialog_otp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_otp.setCancelable(false);
            dialog_otp.setContentView(R.layout.dialog_otp_balance_confirm);
            dialog_otp.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog_otp.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button button_cancel = (Button) dialog_otp.findViewById(R.id.button_cancel);
            Button button_done = (Button) dialog_otp.findViewById(R.id.button_done);
            EditText editText_otp = dialog_otp.findViewById(R.id.editText_otp);
            button_done.setOnClickListener(view -> {
                String otp = editText_otp.getText().toString().trim();
                if (otp.length() != 0) {
                    if (otp.length() == 4) {

                        String key = "YOUR_AES_KEY_HEX";
                        String encrypteddata = "";

                        try {

                            encrypteddata = AESEncryption.encryptData(otp, key);
                            if (AppConstants.isConnectionAlive(activity)) {
                                if (isClick) {
                                    isClick = false;
                                    // isClick is shared with the basic flow, so a pending basic
                                    // confirmation also blocks this one until its response
                                    // returns.
                                    confirmSecurityGoldBalance(dialog_otp, encrypteddata, balanceConfirmationVo, showTds, isTdsApplicable);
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


            button_cancel.setOnClickListener(view -> {
                if (dialog_otp != null) {
                    dialog_otp.dismiss();
                }

            });

            dialog_otp.setCancelable(true);
            dialog_otp.setCanceledOnTouchOutside(true);
            if (!dialog_otp.isShowing())
                dialog_otp.show();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Makes part of the balance confirmation note tappable using fixed character offsets into the
     * resource text. The clickable range covers 64 up to 76; bold and underline cover 65 up to 75,
     * one character inside each end. The text must be at least 76 characters long or setSpan
     * throws, and every translation must keep the link text at those positions. A tap computes the
     * quarter, validates the stored email and SAP code, and requests the ledger statement.
     */
    private void clickableText(String formatted) {
        SpannableString ss = new SpannableString(formatted);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                setDates();
                if (validate()) {
                    sendAccountLedgerStatements();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, 64, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 65, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 65, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 65, 75, 0);
        textView_bal_conf_note.setText(ss);
        //make clickable link
        textView_bal_conf_note.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped range from flashing in the default selection
        // color.
        textView_bal_conf_note.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Stores the last month of the calendar quarter before the current one as month-year.
     * Calendar.MONTH is zero-based, so months 0 to 2 are January to March. Example: in February of
     * year Y (month 1) current_month becomes "12-(Y-1)", in May (month 4) "3-Y", in November
     * (month 10) "9-Y". The four branches cover 0 to 11, so current_month is always set.
     */
    private void setDates() {
        try {
            final Calendar c = Calendar.getInstance();
            int currentMonth = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);
            if (currentMonth == 0 || currentMonth == 1 || currentMonth == 2) {
                current_month = "12-" + (year - 1);
            } else if (currentMonth == 3 || currentMonth == 4 || currentMonth == 5) {
                current_month = "3-" + year;
            } else if (currentMonth == 6 || currentMonth == 7 || currentMonth == 8) {
                current_month = "6-" + year;
            } else if (currentMonth == 9 || currentMonth == 10 || currentMonth == 11) {
                current_month = "9-" + year;
            }
            MyLog.showLogE(TAGG, "month=" + currentMonth);
            MyLog.showLogE(TAGG, "year=" + year);
            MyLog.showLogE(TAGG, "current_month=" + current_month);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Checks, in order, that the stored email is non-empty, the SAP code is non-empty,
     * current_month is set and the email matches AppConstants.EMAIL_VALIDATION. The first failing
     * check shows its own toast and returns false, so only one message appears per tap.
     */
    private boolean validate() {
        if (preferences == null) {
            preferences = new AppSharedPreferences(activity);
        }
        if (TextUtils.isEmpty(preferences.getEmail())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.email_not_found), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(preferences.getSapCode())) {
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
     * Requests the account ledger statement by email. The body holds customerCode, emailId and
     * selectedDates, a one-element list containing current_month. The loader is shown before the
     * connection check, so the offline branch hides it again.
     */
    private void sendAccountLedgerStatements() {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            List<String> stringList = new ArrayList<>();
            stringList.add(current_month);
            MyLog.showLogE(TAGG, "stringList=" + stringList.get(0));
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("customerCode", preferences.getSapCode());
            hashMap.put("emailId", preferences.getEmail());
            hashMap.put("selectedDates", stringList);

            service.sendAccountLedgerStatements("Bearer " + preferences.getAccessToken(),
                    hashMap).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoader();
                    // Starts as err_failed_request and is replaced only when a successful body
                    // parses as JSON containing responseMessage. The finally block shows exactly
                    // one toast whatever happened.
                    String message = activity.getResources().getString(R.string.err_failed_request);
                    try {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                JSONObject res = new JSONObject(response.body().string());
                                if (res.has("responseMessage")) {
                                    message = res.getString("responseMessage");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        AppConstants.showToast(activity, message);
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
     * Security gold counterpart of getOtpBalConfirmation, with the same checks, request fields and
     * error handling. A successful body opens showSecurityGoldOtpDialog, carrying the selected
     * item and TDS flags through.
     */
    private void getSecurityGoldOtpBalConfirmation(SecurityGoldDisplayList balanceConfirmationVo,
                                                   boolean showTds, boolean isTdsApplicable) {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm otpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                hideLoader();
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            otpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            otpBalanceConfirm.setType("FINANCE");
            if (preferences.getUserScope() != null) {
                otpBalanceConfirm.setUserRole(preferences.getUserScope());
            }
            otpBalanceConfirm.setSapcode(preferences.getSapCode());
            service.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), otpBalanceConfirm).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoader();
                    if (response.body() != null) {
                        try {
                            showSecurityGoldOtpDialog(balanceConfirmationVo, showTds, isTdsApplicable);
                            JSONObject res = new JSONObject(response.body().string());
                            if (res.has("responseMessage")) {
                                AppConstants.showToast(activity, res.getString("responseMessage"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                        }
                    }
                    if (response.errorBody() != null) {
                        String strMsg = activity.getResources().getString(R.string.otp_failed);
                        try {
                            String ResponseMessage = new JSONObject(response.errorBody().string()).getString("responseMessage");
                            if (!TextUtils.isEmpty(ResponseMessage)) {
                                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, strMsg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, strMsg, Toast.LENGTH_LONG).show();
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
     * Adapter callback for an item's confirm button. The position indexes balanceConfirmationVos,
     * the list given to the adapter; a null list or a position at or beyond its size is ignored.
     * The showTds and isTdsApplicable values travel unchanged through the OTP request and dialog
     * into the confirm request.
     */
    @Override
    public void onConfirmButtonClick(int position, boolean showTds, boolean isTdsApplicable) {
        if (balanceConfirmationVos != null && balanceConfirmationVos.size() > position) {
            SecurityGoldDisplayList balanceConfirmationVo = balanceConfirmationVos.get(position);
            // Logs the selected item's parent code before the OTP request.
            MyLog.showLogE(TAGG, "position confirm" + balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
            getSecurityGoldOtpBalConfirmation(balanceConfirmationVo, showTds, isTdsApplicable);
        }
    }

    /**
     * Adapter callback for the TDS not-applicable button. It follows the same path as
     * onConfirmButtonClick; only the flag values the adapter passes tell the two apart.
     */
    @Override
    public void onTdsNaButtonClick(int position, boolean showTds, boolean isTdsApplicable) {
        if (balanceConfirmationVos != null && balanceConfirmationVos.size() > position) {
            SecurityGoldDisplayList balanceConfirmationVo = balanceConfirmationVos.get(position);
            getSecurityGoldOtpBalConfirmation(balanceConfirmationVo, showTds, isTdsApplicable);
        }
    }

    /**
     * Quarter adapter callback that opens the message dialog for the quarter item at position. The
     * dialog takes its text from that item, so neither the message field passed along nor the
     * displayMessage argument changes what is shown.
     */
    @Override
    public void onDisplayMessage(int position, boolean displayMessage) {
        MyLog.showLogE(TAGG, "Display Message" + position);
        showDisplayMessageDialog(message, position, true);
    }


    /**
     * Shows nothing when the quarter list is missing or the position is out of range. An item with
     * a non-empty display message shows it parsed as HTML; otherwise label_no_message is shown.
     * Back presses and outside taps cannot cancel the dialog; only the OK button closes it.
     */
    private void showDisplayMessageDialog(String displayMessage, int position, boolean displayMessageBool) {
        if (securityGoldDepositQuarterDetailsList != null && securityGoldDepositQuarterDetailsList.size() > position) {
            SecurityGoldDepositQuarterDetails item = securityGoldDepositQuarterDetailsList.get(position);

            if (item.getDisplayMessage()!=null && !item.getDisplayMessage().equalsIgnoreCase("")) {
                String s = item.getDisplayMessage();
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.label_message))
                        .setMessage(Html.fromHtml("" + s))
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                String msg = activity.getResources().getString(R.string.label_no_message);
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.label_message))
                        .setMessage(msg)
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


    /**
     * Requests access details for the current member and opens the returned data in a new
     * fragment. The body also carries the mobile number and the language code, defaulting to "en".
     * A 200 with non-empty data replaces the dashboard container. A 200 with empty data shows the
     * server message, and any other outcome goes through showAlertBox.
     */
    private void getAccessDetailsApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AnalyticsLog(this.activity.getResources().getString(R.string.log_utec));
                showLoader();
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                if (activity == null) return;

                // Falls back to the SAP code when no member code is stored, so sapCode is always
                // filled from one of the two.
                String memberCode = preferences.getMemberCode() == null ? preferences.getSapCode() : preferences.getMemberCode();
                HashMap<String, Object> body = new HashMap<>();
                body.put("sapCode", memberCode);
                body.put("contactNumber", preferences.getmobileNo());
                body.put("defaultLanguage", preferences.getLanguageCode("en"));
                body.put("device", "OUA-MOBILE");
                body.put("applicationName", "UTEC");

                service.getVeefinDetails("Bearer " + preferences.getAccessToken(), body).enqueue(new Callback<ResponseVeefinDetails>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseVeefinDetails> call,
                                           @NonNull Response<ResponseVeefinDetails> response) {
                        try {
                            hideLoader();
                            if (response.code() == 200) {
                                if (response.body() != null) {

                                    ResponseVeefinDetails obj = response.body();
                                    if (obj.getData() != null && !obj.getData().equalsIgnoreCase("")) {
                                        AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, VeefinFragment.getInstance("1", obj.getData()), "FRAGMENT_VEEFIN", "FRAGMENT_VEEFIN");
                                    } else {
                                        CommonAlertDialog.showAlert(activity, obj.getMessage());
                                    }
                                } else {
                                    showAlertBox(response);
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
                    public void onFailure(@NonNull Call<ResponseVeefinDetails> call, @NonNull Throwable t) {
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
     * Shows an alert for a failed access details call. With an error body, it shows that body's
     * responseMessage. A null response, a missing error body, an unreadable body or JSON without
     * responseMessage all fall back to something_went_wrong_msg.
     */
    private void showAlertBox(Response<ResponseVeefinDetails> response) {
        if (response != null) {
            try {
                if (response.errorBody() != null) {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    CommonAlertDialog.showAlert(activity, jObjError.getString("responseMessage"));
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
