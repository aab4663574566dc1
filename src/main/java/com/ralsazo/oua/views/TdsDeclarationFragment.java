/*
 * Shows a dealer's finance screen with three parts: last month's cash discount figures, the
 * TDS-category balance confirmation entries with their quarter table, and actions to confirm a
 * balance by OTP, email a ledger statement and download a TDS PDF. onAttach stores the
 * ContainerActivity, then onCreateView inflates the layout, and initialize binds the views and
 * starts independent Retrofit calls whose callbacks fill or hide sections. Adapter callbacks pass
 * row positions back, and these are looked up in balanceConfirmationVos and
 * securityGoldDepositQuarterDetailsList as filled by the latest responses. A confirmation runs as
 * OTP request, dialog, encrypted OTP post and list reload. The isClick flag allows only one
 * confirmation post at a time.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TDS_Declaration_Adapter;
import com.ralsazo.oua.adapters.multiretailerdevelopments.SecurityGoldQuarterAdapterTds;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.BalanceConfirmOtpResponse;
import com.ralsazo.oua.models.BalanceConfirmQuarterListResponse;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.models.ConfirmBalanceRequest;
import com.ralsazo.oua.models.Finance;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
import com.ralsazo.oua.models.RequestpdfinvoicePayload;
import com.ralsazo.oua.models.ResponsePdfDownloader;
import com.ralsazo.oua.models.ResponseSecurityGoldDepositDetails;
import com.ralsazo.oua.models.ResponseSecurityGoldDisplay;
import com.ralsazo.oua.models.SecurityGoldDepositQuarterDetails;
import com.ralsazo.oua.models.SecurityGoldDisplayList;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonPdfDownloader;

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

/**
 * Implements both adapters' listener interfaces so row buttons in TDS_Declaration_Adapter and
 * SecurityGoldQuarterAdapterTds call back here with a row position. As View.OnClickListener it
 * also handles the fragment's own buttons and icons through a single onClick switch.
 */
public class TdsDeclarationFragment extends Fragment implements View.OnClickListener, TDS_Declaration_Adapter.SecurityGoldDepositeListener, SecurityGoldQuarterAdapterTds.SecurityGoldQuarterListener {
    /**
     * Fully qualified class name, used as the log tag for most MyLog output in this fragment.
     */
    private static final String TAGG = TdsDeclarationFragment.class.getName();
    /**
     * Assigned in onAttach and used by nearly every method for resources, toasts, preferences and
     * runOnUiThread. The cast there requires the host activity to be a ContainerActivity.
     */
    private ContainerActivity activity;
    private View layout_quarter_list_basic, layout_quarter_list, layout_Security_Gold_Deposite, layout_Security_Gold_Deposite_quarter, layout_inculde_bal_confirm;
    private TableRow tblrFinanceDiscountDetails;
    private Button buttonPayNow, buttonAbc;
    private TextView textView_cash_discount_price, textView_you_availed, textView_opportunity_lost,
            textView_balance_conf_header_, textView_last_updated;
    private TextView textView_bal_con_msg, textView_bal_conf_note, textView_cash_discount_month;
    private ImageView imageView_left_arrow, imageView_right_arrow;
    /**
     * Previous month as a yyyy-MM-dd string from AppConstants.getPreviousMonth. initialize parses
     * it for the month labels and reformats it as MMMyyyy for the cash discount request.
     */
    private String formatDate;
    /**
     * Read together by hideLoader, which hides the progress layout only when both are true.
     * getCashDiscount sets isSecond on every outcome, including a missing connection.
     */
    private Boolean isFirst = false, isSecond = false;
    private AppSharedPreferences preferences;
    /**
     * Quarter rows from the last non-empty quarter response. showDisplayMessageDialog maps a
     * tapped position to a row in this list.
     */
    private List<SecurityGoldDepositQuarterDetails> securityGoldDepositQuarterDetailsList;
    private SecurityGoldQuarterAdapterTds securityGoldQuarterAdapter;
    /**
     * HTML for the first slab line. initialize builds it with zero rupee amounts in bold.
     */
    private String strAmount = "";
    private View rootView;
    /**
     * Financial month index of the previous calendar month, as computed by
     * AppConstants.financialMonthYear in initialize.
     */
    int currentFinancialMonth;
    /**
     * Guard against double submission. An OTP dialog's done handler clears it before posting a
     * confirmation. Every exit of confirmBalance and confirmSecurityGoldBalance sets it back to
     * true, and so does onResume.
     */
    boolean isClick = true;
    /**
     * Quarter-end period as month-year. setDates writes it, sendAccountLedgerStatements sends it,
     * and validate rejects the request while it is empty.
     */
    private String current_month = "";
    /**
     * Filled asynchronously with the FCM token once getToken completes. Stays empty until then,
     * and also when the task fails.
     */
    private String firebaseInstanceId = "";
    private RelativeLayout layout_progress;
    private ImageView ivProgress, mail_icon, download_icon;
    RecyclerView recycler_balance_conf_quarter, recSecurityGoldDeposit;
    /**
     * Full list from the last non-empty security gold display response. The TDS adapter is built
     * with this same list, so the positions it reports index directly into it.
     */
    private List<SecurityGoldDisplayList> balanceConfirmationVos;
    private TDS_Declaration_Adapter tds_declaration_adapter;
    /**
     * Customer code for most requests: the stored member code when there is one, otherwise the SAP
     * code. Set once in initialize.
     */
    private String sapCode1 = "";
    /**
     * Read from preferences in initialize. In the shown code it only decides whether buttonAbc is
     * visible.
     */
    private Boolean isVeefin = false;
    /**
     * Latest basic balance confirmation data. confirmBalance copies its id, codes, quarter, amount
     * and remarks into the request, and returns early while this is null.
     */
    private BalanceConfirmationBasicResponse balanceConfirmationBasicResponse;
    RecyclerView recSecurityGoldDepositQuarter;
    Button button_tds_Na;
    Button button_bal_confirm;
    LinearLayout icon_parent;

    /**
     * Caches the host activity before onCreateView runs. initialize depends on it for preferences,
     * Glide and resource strings, so this order is required.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }


    /**
     * rootView must be assigned before initialize runs, because initialize finds every view
     * through it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tds_declaration, container, false);
        initialize();
        icon_parent = rootView.findViewById(R.id.icon_parent);
        download_icon = rootView.findViewById(R.id.download_icon);
        mail_icon = rootView.findViewById(R.id.mail_icon);
        // Listeners are attached only when both icons exist in the inflated layout. Otherwise
        // neither icon responds.
        if (download_icon != null && mail_icon != null) {
            download_icon.setOnClickListener(this);
            mail_icon.setOnClickListener(this);
        }
        return rootView;
    }


    /**
     * Re-enables OTP submission each time the fragment returns to the foreground, so the done
     * button works again after the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    /**
     * Binds views, hides every optional section, and starts the display, quarter and cash discount
     * requests. Their callbacks can arrive in any order. The display and quarter callbacks both
     * set layout_Security_Gold_Deposite_quarter, so whichever arrives last decides its visibility.
     */
    private void initialize() {

        // The token arrives on a later callback. It is stored only when the task succeeded and
        // returned a non-null result.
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
            }
        });

        // Preferences are read before any request, because sapCode1, the access token and the role
        // checks all come from them.
        preferences = new AppSharedPreferences(activity);
        // A null member code means none is stored. The SAP code then becomes the customer code
        // used by the later calls.
        if (preferences.getMemberCode() == null) {
            sapCode1 = preferences.getSapCode();
        } else {
            sapCode1 = preferences.getMemberCode();
        }
        isVeefin = preferences.getIsVeefin();
        // Sends the log_finacnce_summary string through AnalyticsLog each time the view is
        // created.
        AnalyticsLog(activity.getResources().getString(R.string.log_finacnce_summary));
        layout_progress = rootView.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        textView_balance_conf_header_ = rootView.findViewById(R.id.textView_balance_conf_header_);

        ivProgress = rootView.findViewById(R.id.ivProgress);
        // Glide plays the loader drawable into ivProgress, and the request is bound to the
        // activity's lifecycle.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        buttonPayNow = rootView.findViewById(R.id.buttonPayNow);
        buttonAbc = rootView.findViewById(R.id.buttonAbc);

        // The button is shown only for Veefin users whose scope is role_del or whose role matches
        // the role_bpd string, compared case-insensitively. When isVeefin is true, getUserScope
        // must not return null, since equalsIgnoreCase is called on it.
        if (isVeefin && (preferences.getUserScope().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
            buttonAbc.setVisibility(View.VISIBLE);
        } else {
            buttonAbc.setVisibility(View.GONE);
        }

        buttonPayNow.setOnClickListener(this);
        buttonAbc.setOnClickListener(this);

        TextView textView_first_slab = rootView.findViewById(R.id.textView_first_slab);
        // Concatenates the label, rupee sign and two zero amounts with b tags. Html.fromHtml turns
        // those tags into bold spans.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) +
                "0 </b>" + activity.getResources().getString(R.string.label_slab_today) + " <b> " +
                activity.getResources().getString(R.string.rupee) + "0  </b>";
        textView_first_slab.setText(Html.fromHtml(strAmount));
        tblrFinanceDiscountDetails = rootView.findViewById(R.id.tblrFinanceDiscountDetails);
        TextView textView_finance_current_month = rootView.findViewById(R.id.textView_finance_current_month);
        textView_cash_discount_price = rootView.findViewById(R.id.textView_cash_discount_price);
        textView_you_availed = rootView.findViewById(R.id.textView_you_availed);
        textView_opportunity_lost = rootView.findViewById(R.id.textView_opportunity_lost);
        textView_cash_discount_month = rootView.findViewById(R.id.textView_cash_discount_month);
        imageView_left_arrow = rootView.findViewById(R.id.imageView_left_arrow);
        imageView_left_arrow.setOnClickListener(this);
        imageView_right_arrow = rootView.findViewById(R.id.imageView_right_arrow);
        imageView_right_arrow.setOnClickListener(this);
        // If AppConstants.getCurrentDateWithTime throws, the error is logged and the label keeps
        // its layout text, so the rest of initialize still runs.
        try {
            textView_last_updated = rootView.findViewById(R.id.textView_last_updated);
            textView_last_updated.setText(activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        // Tapping the finance table row opens the credit information screen through onClick.
        tblrFinanceDiscountDetails.setOnClickListener(this);
        recSecurityGoldDeposit = rootView.findViewById(R.id.recSecurityGoldDeposit);
        recSecurityGoldDeposit.setHasFixedSize(false);
        recSecurityGoldDeposit.setLayoutManager(new LinearLayoutManager(activity));
        layout_Security_Gold_Deposite = rootView.findViewById(R.id.layout_Security_Gold_Deposite);
        layout_Security_Gold_Deposite_quarter = rootView.findViewById(R.id.layout_Security_Gold_Deposite_quarter);
        layout_inculde_bal_confirm = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        // Same view as layout_inculde_bal_confirm. The balance-confirm widgets are looked up
        // inside this include rather than in rootView, because they live in that included layout.
        View layoutBalConfirm = rootView.findViewById(R.id.layout_inculde_bal_confirm);
        textView_bal_con_msg = layoutBalConfirm.findViewById(R.id.textView_bal_con_msg);
        textView_bal_conf_note = layoutBalConfirm.findViewById(R.id.textView_bal_conf_note);

        // clickableText places spans at fixed character offsets, so the bal_con_note string must
        // be at least 76 characters long or setSpan throws.
        if (activity != null) {
            clickableText(activity.getResources().getString(R.string.bal_con_note));
        }

        button_bal_confirm = layoutBalConfirm.findViewById(R.id.button_bal_confirm);
        button_tds_Na = layoutBalConfirm.findViewById(R.id.button_tds_Na);
        button_bal_confirm.setOnClickListener(this);
        layout_quarter_list_basic = layoutBalConfirm.findViewById(R.id.layout_quarter_list_basic);
        layout_quarter_list = rootView.findViewById(R.id.layout_quarter_list);
        recycler_balance_conf_quarter = layoutBalConfirm.findViewById(R.id.recycler_balance_conf_quarter);
        // The quarter recycler sits inside the quarter include, so it is found through that view.
        recSecurityGoldDepositQuarter = layout_Security_Gold_Deposite_quarter.findViewById(R.id.recSecurityGoldDepositQuarter);
        // Everything except the finance table starts hidden. Network callbacks later reveal only
        // the sections that have data.
        layoutBalConfirm.setVisibility(View.GONE);
        textView_bal_con_msg.setVisibility(View.GONE);
        button_bal_confirm.setVisibility(View.GONE);
        layout_quarter_list.setVisibility(View.GONE);
        layout_Security_Gold_Deposite.setVisibility(View.GONE);
        layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
        textView_balance_conf_header_.setVisibility(View.GONE);
        recSecurityGoldDeposit.setVisibility(View.GONE);
        recycler_balance_conf_quarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The quarter adapter is created empty and attached right away.
        // getSecurityGoldQuarterListData fills it later through setDataSet.
        securityGoldQuarterAdapter = new SecurityGoldQuarterAdapterTds(activity, this);
        recSecurityGoldDepositQuarter.setLayoutManager(new LinearLayoutManager(getActivity()));
        recSecurityGoldDepositQuarter.setAdapter(securityGoldQuarterAdapter);
        getSecurityGoldDisplay();
        getSecurityGoldQuarterListData();  // This is for Quater table
        // Steps back one month before asking for the financial month, so the value refers to the
        // previous calendar month. Calendar.add rolls the year, so in January this gives December
        // of the prior year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        currentFinancialMonth = AppConstants.financialMonthYear(calendar.get(Calendar.MONTH));

        try {
            // The calendar is reset before getPreviousMonth is called. The returned string must
            // match yyyy-MM-dd for the parse below to succeed.
            AppConstants.resetCalender();
            formatDate = AppConstants.getPreviousMonth();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = dateFormat.parse(formatDate);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            textView_finance_current_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formatDate));
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM", Locale.getDefault()); // the month name spelled out completely
            String dayMonth = simpleDateformat.format(mCalendar.getTime());
            // The month label is the full month name followed by the label_sales string. For
            // example, a May date gives May followed by that label.
            textView_cash_discount_month.setText(dayMonth + " " + getResources().getString(R.string.label_sales));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The cash discount request is keyed by the previous month in MMMyyyy form: the month
        // abbreviation immediately followed by the four-digit year.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            getCashDiscount(AppConstants.getCurrentMonthWithYear("MMMyyyy", formatDate));
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Posts to the UI thread so that network callbacks can call it. The progress layout is hidden
     * only once both isFirst and isSecond are true; one finished request is not enough.
     * Exceptions, such as those from a detached activity, are only logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity)) {
                layout_progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the cash discount totals for one month using sapCode1 and the bearer token. Every
     * branch, including failure and no connection, sets isSecond and calls hideLoader.
     */
    private void getCashDiscount(String formatedMonth) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).fetchFinanceCashDiscount("Bearer " + preferences.getAccessToken(), sapCode1, formatedMonth).enqueue(new Callback<Finance>() {
                @Override
                public void onResponse(@NonNull Call<Finance> call, @NonNull Response<Finance> response) {
                    // For a non-200 code, the body's response message is passed to showError when
                    // present; otherwise null is passed.
                    if (response.code() != 200) {
                        isSecond = true;
                        hideLoader();
                        String responseErrorMsg = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            responseErrorMsg = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), responseErrorMsg);
                    } else {
                        if (response.body() != null) {
                            Finance finance = response.body();
                            // Each amount arrives as a string and is parsed as a double before
                            // formatting. A null field shows the not_available text. A non-numeric
                            // string makes parseDouble throw NumberFormatException.
                            if (finance.getTotalCashDiscount() != null) {
                                Double in_cashDiscountTotal = Double.parseDouble(finance.getTotalCashDiscount());
                                textView_cash_discount_price.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(in_cashDiscountTotal));
                            } else {
                                textView_cash_discount_price.setText(activity.getResources().getString(R.string.not_available));
                            }

                            if (finance.getAvailed() != null) {
                                Double in_availed = Double.parseDouble(finance.getAvailed());
                                textView_you_availed.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(in_availed));
                            } else {
                                textView_you_availed.setText(activity.getResources().getString(R.string.not_available));
                            }

                            if (finance.getOpportunityLost() != null) {
                                Double in_opportunityLost = Double.parseDouble(finance.getOpportunityLost());
                                textView_opportunity_lost.setText(activity.getResources().getString(R.string.rupee) + " " + AppConstants.getFormattedAmount(in_opportunityLost));
                            } else {
                                textView_opportunity_lost.setText(activity.getResources().getString(R.string.not_available));
                            }
                        }
                        // A 200 response with an empty body leaves all three labels untouched but
                        // still marks this request finished.
                        isSecond = true;
                        hideLoader();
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
     * Only reset type 0 has an effect: it hides the TDS recycler. Any other value does nothing.
     */
    public void resetFields(int resetType) {
        if (resetType == 0) {
            recSecurityGoldDeposit.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the balance confirmation entries and shows the TDS section only if at least one entry
     * has category TDS. Every other outcome hides the section and header. dismissLoader runs in
     * the finally block right after enqueue, and again when a response arrives.
     */
    private void getSecurityGoldDisplay() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitClient.getClient().create(RetrofitInterface.class).getSecurityGoldDisplay("Bearer " + preferences.getAccessToken(), sapCode1).enqueue(new Callback<ResponseSecurityGoldDisplay>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseSecurityGoldDisplay> call, @NonNull Response<ResponseSecurityGoldDisplay> response) {
                        AppConstants.dismissLoader(activity);

                        // Non-200: hides the section, resets the recycler and shows the server's
                        // message when the body carries one.
                        if (response.code() != 200) {
                            activity.runOnUiThread(() -> {
                                resetFields(0);
                                String errorMsg = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    errorMsg = response.body().getResponseMessage();
                                }
                                layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                textView_balance_conf_header_.setVisibility(View.GONE);
                                recSecurityGoldDeposit.setVisibility(View.GONE);
                                AppConstants.showError(activity, response.code(), errorMsg);
                            });
                        } else if (response.body() != null) {
                            final ResponseSecurityGoldDisplay responseGold = response.body();
                            if (responseGold.getList() != null) {
                                if (responseGold.getList().size() > 0) {
                                    activity.runOnUiThread(() -> {
                                        balanceConfirmationVos = responseGold.getList();

                                        if (balanceConfirmationVos != null) {
                                            // Every entry is visited. The first TDS entry makes the
                                            // list visible and builds the adapter with the whole
                                            // list. A non-TDS entry hides the recycler only while
                                            // no TDS entry has been seen.
                                            boolean tdsShown = false;
                                            for (int i = 0; i < responseGold.getList().size(); i++) {
                                                // getBalanceConfirmationVo and getCategory must be
                                                // non-null for every entry, because equalsIgnoreCase
                                                // is called on the category directly.
                                                if (responseGold.getList().get(i).getBalanceConfirmationVo().getCategory().equalsIgnoreCase("TDS")) {
                                                    recSecurityGoldDeposit.setVisibility(View.VISIBLE);
                                                    layout_Security_Gold_Deposite.setVisibility(View.VISIBLE);
                                                    layout_Security_Gold_Deposite_quarter.setVisibility(View.VISIBLE);
                                                    textView_balance_conf_header_.setVisibility(View.GONE);
                                                    if (!tdsShown) {
                                                        // The adapter receives the whole list, not just the
                                                        // TDS entries. Its positions therefore match
                                                        // balanceConfirmationVos in onConfirmButtonClick and
                                                        // onTdsNaButtonClick.
                                                        tds_declaration_adapter = new TDS_Declaration_Adapter(activity, responseGold.getList(), TdsDeclarationFragment.this);
                                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                                                        recSecurityGoldDeposit.setLayoutManager(mLayoutManager);
                                                        recSecurityGoldDeposit.setItemAnimator(new DefaultItemAnimator());
                                                        recSecurityGoldDeposit.setAdapter(tds_declaration_adapter);
                                                    }
                                                    tdsShown = true;

                                                    // The icons follow the last TDS entry in the list,
                                                    // since each TDS entry overwrites the previous
                                                    // choice. For example, TDS statuses Pending then
                                                    // Confirmed leave the icons visible, and the reverse
                                                    // order hides them.
                                                    if (("Pending").equalsIgnoreCase(responseGold.getList().get(i).getBalanceConfirmationVo().getQuarterStatus())) {
                                                        icon_parent.setVisibility(View.GONE);
                                                        download_icon.setVisibility(View.GONE);
                                                    } else {
                                                        icon_parent.setVisibility(View.VISIBLE);
                                                        download_icon.setVisibility(View.VISIBLE);
                                                    }
                                                } else if (!tdsShown) {
                                                    recSecurityGoldDeposit.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // An empty list hides the section in the same way as a null
                                    // list or a null body.
                                    activity.runOnUiThread(() -> {
                                        layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                        textView_balance_conf_header_.setVisibility(View.GONE);
                                        recSecurityGoldDeposit.setVisibility(View.GONE);
                                        resetFields(0);
                                    });
                                }
                            } else {
                                activity.runOnUiThread(() -> {
                                    layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                    textView_balance_conf_header_.setVisibility(View.GONE);
                                    recSecurityGoldDeposit.setVisibility(View.GONE);
                                    resetFields(0);
                                });
                            }
                        } else {
                            activity.runOnUiThread(() -> {
                                layout_Security_Gold_Deposite.setVisibility(View.GONE);
                                textView_balance_conf_header_.setVisibility(View.GONE);
                                recSecurityGoldDeposit.setVisibility(View.GONE);
                                resetFields(0);
                            });
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseSecurityGoldDisplay> call, @NonNull Throwable t) {

                        // A network failure hides the section without telling the user.
                        activity.runOnUiThread(() -> {
                            t.printStackTrace();
                            layout_Security_Gold_Deposite.setVisibility(View.GONE);
                            textView_balance_conf_header_.setVisibility(View.GONE);
                            recSecurityGoldDeposit.setVisibility(View.GONE);
                        });
                    }
                });
            } else {
                // Without a connection no request is made and the section stays as initialize left
                // it, hidden.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id. Ids without a case reach default and are ignored.
        switch (view.getId()) {
            case R.id.buttonPayNow:
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new PayNowFragment(), "FRAGMENT_PAYNOW", "FRAGMENT_PAYNOW");
                break;

            case R.id.tblrFinanceDiscountDetails:
                // getParentFragment must not be null, so this fragment has to be hosted inside
                // another fragment. The credit information screen is added through the parent's
                // manager.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameDashboardContainer,
                        CreditInformationFragment.getInstance(""), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
                break;

            case R.id.button_bal_confirm:
                getOtpBalConfirmation();
                break;
            // Passes false as isFromDownload to the PDF request.
            case R.id.download_icon:
                PdfDownloader(false);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the loader, then adds the credit information screen to the given manager.
     * cashDiscountAmount is passed straight to CreditInformationFragment.getInstance.
     */
    public void openDiscountDetails(FragmentManager fragmentManager, String cashDiscountAmount) {
        hideLoader();
        AppConstants.addNestedChildFragment(fragmentManager, R.id.frameDashboardContainer,
                CreditInformationFragment.getInstance(cashDiscountAmount), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
    }


    /**
     * Hands the message to FirebaseEventLogService as the logMessage extra. startService can throw
     * IllegalStateException under background start limits, so any failure is only logged.
     */
    private void AnalyticsLog(String logmessage) {
        try {
            Intent mServiceIntent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logmessage);
            activity.startService(mServiceIntent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Refreshes balanceConfirmationBasicResponse, which confirmBalance needs. The include layout
     * is hidden in both 200 branches. The message and confirm button inside it are shown only when
     * the display text is non-empty.
     */
    private void getBalanceConfirmationBasicData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getBalanceConfBasicdata("Bearer " + preferences.getAccessToken(), sapCode1).enqueue(new Callback<BalanceConfirmationBasicResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceConfirmationBasicResponse> call, @NonNull Response<BalanceConfirmationBasicResponse> response) {
                    hideLoader();
                    // Non-200 responses and failures leave the previous data and views unchanged.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            balanceConfirmationBasicResponse = response.body();
                            if (balanceConfirmationBasicResponse != null) {
                                layout_inculde_bal_confirm.setVisibility(View.GONE);
                                // The display text is HTML. The flag-taking fromHtml overload is
                                // used on API 24 and above, where the one-argument form is
                                // deprecated; older versions use the one-argument form.
                                if (!TextUtils.isEmpty(balanceConfirmationBasicResponse.getDisplay())) {
                                    textView_bal_con_msg.setVisibility(View.VISIBLE);
                                    if (textView_bal_con_msg != null) {
                                        String formattedText = balanceConfirmationBasicResponse.getDisplay();
                                        MyLog.showLogE(TAGG, "formattedText=" + formattedText);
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
                                }
                            } else {
                                layout_inculde_bal_confirm.setVisibility(View.GONE);
                            }
                        }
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
     * Asks the server to send an OTP for the basic balance confirmation, with type FINANCE,
     * sapCode1 and the user scope when present. A missing mobile number stops with a toast before
     * any request is made.
     */
    private void getOtpBalConfirmation() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestJson = new RequestOtpBalanceConfirm();
            // Recreates preferences from activity when they are null, before any value is read
            // from them.
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestJson.setMobileNo(preferences.getmobileNo());
            requestJson.setType("FINANCE");
            if (preferences.getUserScope() != null) {
                requestJson.setUserRole(preferences.getUserScope());
            }
            requestJson.setSapcode(sapCode1);

            Call<ResponseBody> callGetOtpBalConfirmation = apiInterface.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestJson);
            callGetOtpBalConfirmation.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                    hideLoader();
                    // Any non-null body opens the OTP dialog first. The dialog therefore appears
                    // even if the body then fails to parse, and the toast switches to otp_failed.
                    if (response.body() != null) {
                        try {
                            showOtpDialog();
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.otp_failed));
                        }
                    }

                    // Retrofit fills errorBody for non-2xx codes. Its responseMessage is shown; if
                    // the message is empty, missing or the body is not JSON, otp_failed is shown
                    // instead.
                    if (response.errorBody() != null) {
                        String otpfailed = activity.getResources().getString(R.string.otp_failed);
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorbody = jObjError.getString("responseMessage");
                            if (!TextUtils.isEmpty(errorbody)) {
                                Toast.makeText(activity, errorbody, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, otpfailed, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, otpfailed, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                    hideLoader();
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.otp_failed));
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Shows the basic quarter layout only for a 200 response with a non-empty list; every other
     * outcome hides it. The list items themselves are not stored.
     */
    private void getBalanceConfQuarterListData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getBalanceConfQuarterList("Bearer " + preferences.getAccessToken(), sapCode1).enqueue(new Callback<BalanceConfirmQuarterListResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceConfirmQuarterListResponse> call, @NonNull Response<BalanceConfirmQuarterListResponse> response) {
                    if (response.code() != 200) {

                        layout_quarter_list_basic.setVisibility(View.GONE);
                    } else {
                        if (response.body() != null) {
                            BalanceConfirmQuarterListResponse balanceConfirmQuarterListResponse = response.body();
                            if (balanceConfirmQuarterListResponse != null) {
                                if (balanceConfirmQuarterListResponse.getList() != null) {
                                    if (balanceConfirmQuarterListResponse.getList().size() > 0) {
                                        layout_quarter_list_basic.setVisibility(View.VISIBLE);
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
     * Loads the quarter table for sapCode1. A non-empty list is stored and pushed into the
     * adapter, and every other outcome hides both quarter views. Without a connection nothing
     * happens and no toast appears.
     */
    private void getSecurityGoldQuarterListData() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getSecurityGoldDetailsQuarter("Bearer " + preferences.getAccessToken(), sapCode1).enqueue(new Callback<ResponseSecurityGoldDepositDetails>() {
                @Override
                public void onResponse(@NonNull Call<ResponseSecurityGoldDepositDetails> call, @NonNull Response<ResponseSecurityGoldDepositDetails> response) {
                    if (response.code() != 200) {
                        layout_quarter_list.setVisibility(View.GONE);
                        layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                    } else {
                        if (response.body() != null) {
                            ResponseSecurityGoldDepositDetails responseSecurityGoldQuarterList = response.body();
                            if (responseSecurityGoldQuarterList != null) {
                                if (responseSecurityGoldQuarterList.getList() != null) {
                                    if (responseSecurityGoldQuarterList.getList().size() > 0) {
                                        // Stored so showDisplayMessageDialog can resolve a tapped
                                        // position. A later empty or failed response does not
                                        // clear it.
                                        securityGoldDepositQuarterDetailsList = response.body().getList();
                                        layout_quarter_list.setVisibility(View.VISIBLE);
                                        layout_Security_Gold_Deposite_quarter.setVisibility(View.VISIBLE);
                                        if (securityGoldQuarterAdapter != null) {
                                            securityGoldQuarterAdapter.setDataSet(responseSecurityGoldQuarterList.getList());
                                        }
                                    } else {
                                        layout_quarter_list.setVisibility(View.GONE);
                                        layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);
                                        // Only the empty-list case also hides the download icon.
                                        download_icon.setVisibility(View.GONE);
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
                }

                @Override
                public void onFailure(@NonNull Call<ResponseSecurityGoldDepositDetails> call, @NonNull Throwable t) {
                    layout_quarter_list.setVisibility(View.GONE);
                    layout_Security_Gold_Deposite_quarter.setVisibility(View.GONE);

                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Posts the encrypted OTP together with the ids from balanceConfirmationBasicResponse. Each
     * guard that returns early resets isClick, so the dialog's done button can be used again.
     */
    private void confirmBalance(Dialog dialogOTP, String otpStr) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            // Missing token, customer code or basic data ends the attempt silently, with no toast.
            if (TextUtils.isEmpty(preferences.getAccessToken())) {
                isClick = true;
                hideLoader();
                return;
            }
            if (TextUtils.isEmpty(sapCode1)) {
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
            // The values come from the most recent getBalanceConfirmationBasicData response.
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
            if (!TextUtils.isEmpty(otpStr)) {
                confirmBalanceRequest.setOtp(otpStr);
            }
            // A stored IMEI is sent as it is. Otherwise a tab-separated string of the device id,
            // followed by a comma, and the listed Build fields goes into the imei field. The
            // finally block runs even if a read throws, so whatever was appended by then is used.
            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                StringBuilder versionAPI = new StringBuilder();
                try {
                    versionAPI.append("\t").append(preferences.getDeviceID() + ",");
                    versionAPI.append("\t").append(Build.DISPLAY);
                    versionAPI.append("\t").append(Build.MODEL);
                    versionAPI.append("\t").append(Build.ID);
                    versionAPI.append("\t").append(Build.VERSION.INCREMENTAL);
                    versionAPI.append("\t").append(Build.VERSION.SDK);
                    versionAPI.append("\t").append(Build.BOARD);
                    versionAPI.append("\t").append(Build.HOST);
                    versionAPI.append("\t").append(Build.FINGERPRINT);
                    versionAPI.append("\t").append(Build.VERSION.RELEASE);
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
                    String uniqueIdentifier = versionAPI.toString();
                    MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                    confirmBalanceRequest.setImei(uniqueIdentifier);
                }
            }
            if (preferences.getUserScope() != null) {
                confirmBalanceRequest.setUserRole(preferences.getUserScope());
            }

            RetrofitClient.getClient().create(RetrofitInterface.class).confirmBalance("Bearer " + preferences.getAccessToken(), sapCode1, confirmBalanceRequest).enqueue(new Callback<BalanceConfirmOtpResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceConfirmOtpResponse> call, @NonNull Response<BalanceConfirmOtpResponse> response) {
                    hideLoader();
                    isClick = true;
                    // The toast defaults to otp_invalid and uses the server's display text when
                    // present. It is shown for every response code.
                    String msg = activity.getResources().getString(R.string.otp_invalid);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmOtpResponse balanceConfirmOtp = response.body();
                            if (balanceConfirmOtp != null) {
                                if (!TextUtils.isEmpty(balanceConfirmOtp.getDisplay())) {
                                    msg = balanceConfirmOtp.getDisplay();
                                }

                                // Only a quarter status of in-process, in any case, counts as
                                // accepted: the dialog closes, the message and button hide, and
                                // both basic lists reload. Any other status leaves the dialog open
                                // for another attempt.
                                if (!TextUtils.isEmpty(balanceConfirmOtp.getQuarterStatus()) && balanceConfirmOtp.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                    if (dialogOTP != null) {
                                        dialogOTP.dismiss();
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
                    if (activity != null) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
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
     * Builds and shows the OTP dialog for the basic balance confirmation. The done handler needs
     * exactly four characters after trimming: empty input is ignored with no message, and any
     * other length shows invalid_otp.
     */
    private void showOtpDialog() {
       try{
           if (activity == null) {
               return;
           }
           Dialog dialog_otp = new Dialog(activity);
           // requestWindowFeature must run before setContentView, or Dialog throws
           // AndroidRuntimeException.
           dialog_otp.requestWindowFeature(Window.FEATURE_NO_TITLE);
           dialog_otp.setCancelable(false);
           dialog_otp.setContentView(R.layout.dialog_otp_balance_confirm);
           dialog_otp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
           dialog_otp.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

           Button button_cancel = dialog_otp.findViewById(R.id.button_cancel);
           Button button_done = dialog_otp.findViewById(R.id.button_done);
           EditText editText_otp = dialog_otp.findViewById(R.id.editText_otp);
           button_done.setOnClickListener(view -> {
            icon_parent.setVisibility(View.VISIBLE);
            download_icon.setVisibility(View.VISIBLE);
            String otp = editText_otp.getText().toString().trim();
            if (otp.length() != 0) {
                if (otp.length() == 4) {
                    try {
                        // AESEncryption.encryptData produces the string sent as the OTP. Any
                        // exception from it shows something_went_wrong and nothing is sent.
                        String pass = "AES_KEY_PLACEHOLDER";
                        String encryptedOtp = AESEncryption.encryptData(otp, pass);
                        if (AppConstants.isConnectionAlive(activity)) {
                            // isClick is cleared before the request, so taps while it runs are
                            // ignored. confirmBalance sets it back on every exit.
                            if (isClick) {
                                isClick = false;
                                confirmBalance(dialog_otp, encryptedOtp);
                            }
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                        }
                    } catch (Exception ex) {
                        MyLog.showLogE("error", ex.getMessage());
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                    }
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));
                }
            }
        });
           button_cancel.setOnClickListener((View v) -> {
            if (dialog_otp != null) {
                dialog_otp.dismiss();
            }
        });
           // These calls replace the earlier setCancelable(false), so a back press or an outside
           // tap does close the dialog.
           dialog_otp.setCancelable(true);
           dialog_otp.setCanceledOnTouchOutside(true);
           if (!dialog_otp.isShowing()) {
               dialog_otp.show();
           }
       }catch (Exception e){
           MyLog.showLogE("error", e.getMessage());
       }
    }

    /**
     * Same request flow as confirmBalance, but the id, parent code and amount come from the chosen
     * list entry, and quarter, child code and remarks are not set. On in-process it reloads the
     * display list and the quarter table.
     */
    private void confirmSecurityGoldBalance(Dialog dialogOTP, String otpStr, SecurityGoldDisplayList balanceConfirmationVo, boolean isCategoryTDS, boolean tdsApplicable) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            if (TextUtils.isEmpty(preferences.getAccessToken())) {
                isClick = true;
                hideLoader();
                return;
            }
            if (TextUtils.isEmpty(sapCode1)) {
                isClick = true;
                hideLoader();
                return;
            }
            // Only the outer entry is checked here. Its inner getBalanceConfirmationVo must also
            // be non-null for the setters below.
            if (balanceConfirmationVo == null) {
                isClick = true;
                hideLoader();
                return;
            }
            ConfirmBalanceRequest confirmBalanceRequest = new ConfirmBalanceRequest();
            confirmBalanceRequest.setId(balanceConfirmationVo.getBalanceConfirmationVo().getId());
            confirmBalanceRequest.setParentCode(balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
            confirmBalanceRequest.setAmount(balanceConfirmationVo.getBalanceConfirmationVo().getAmount());
            // tdsApplicable is sent only for TDS-category entries (isCategoryTDS true). For other categories
            // the field is left unset on the request.
            if (isCategoryTDS) {
                confirmBalanceRequest.setTdsApplicable(tdsApplicable);
            }

            confirmBalanceRequest.setMode("MOBILE");
            if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                confirmBalanceRequest.setMobile(preferences.getmobileNo());
            }
            if (!TextUtils.isEmpty(otpStr)) {
                confirmBalanceRequest.setOtp(otpStr);
            }
            if (preferences.getimeiNo() != null) {
                confirmBalanceRequest.setImei(preferences.getimeiNo());
            } else {
                StringBuilder versionAPI = new StringBuilder();
                try {
                    versionAPI.append("\t").append(preferences.getDeviceID() + ",");
                    versionAPI.append("\t").append(Build.DISPLAY);
                    versionAPI.append("\t").append(Build.MODEL);
                    versionAPI.append("\t").append(Build.ID);
                    versionAPI.append("\t").append(Build.VERSION.INCREMENTAL);
                    versionAPI.append("\t").append(Build.VERSION.SDK);
                    versionAPI.append("\t").append(Build.BOARD);
                    versionAPI.append("\t").append(Build.HOST);
                    versionAPI.append("\t").append(Build.FINGERPRINT);
                    versionAPI.append("\t").append(Build.VERSION.RELEASE);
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
                    String uniqueIdentifier = versionAPI.toString();
                    MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                    confirmBalanceRequest.setImei(uniqueIdentifier);
                }
            }
            if (preferences.getUserScope() != null) {
                confirmBalanceRequest.setUserRole(preferences.getUserScope());
            }

            RetrofitClient.getClient().create(RetrofitInterface.class).confirmBalance("Bearer " + preferences.getAccessToken(), sapCode1, confirmBalanceRequest).enqueue(new Callback<BalanceConfirmOtpResponse>() {
                @Override
                public void onResponse(@NonNull Call<BalanceConfirmOtpResponse> call, @NonNull Response<BalanceConfirmOtpResponse> response) {
                    hideLoader();
                    isClick = true;
                    String msg = activity.getResources().getString(R.string.otp_invalid);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BalanceConfirmOtpResponse balanceConfirmOtp = response.body();
                            if (balanceConfirmOtp != null) {
                                if (!TextUtils.isEmpty(balanceConfirmOtp.getDisplay())) {
                                    msg = balanceConfirmOtp.getDisplay();
                                }

                                if (!TextUtils.isEmpty(balanceConfirmOtp.getQuarterStatus()) && balanceConfirmOtp.getQuarterStatus().equalsIgnoreCase("in-process")) {
                                    if (dialogOTP != null) {
                                        dialogOTP.dismiss();
                                    }
                                    if (textView_bal_con_msg != null) {
                                        textView_bal_con_msg.setVisibility(View.GONE);
                                    }
                                    if (button_bal_confirm != null) {
                                        button_bal_confirm.setVisibility(View.GONE);
                                    }
                                    // Reloading rebuilds the TDS adapter from the fresh list, so
                                    // balanceConfirmationVos and the adapter positions stay
                                    // aligned.
                                    getSecurityGoldDisplay();
                                    getSecurityGoldQuarterListData();
                                }
                            }
                        }
                    }
                    if (activity != null) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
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
     * Same dialog logic as showOtpDialog but with the TDS layout. The entry and both flags are
     * captured by the done handler and passed unchanged to confirmSecurityGoldBalance.
     */
    private void showSecurityGoldOtpDialog(SecurityGoldDisplayList balanceConfirmationVo, boolean isCategoryTDS, boolean tdsApplicable) {
        try {
            if (activity == null)
                return;
            Dialog dialog_otp = new Dialog(activity);
            dialog_otp.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_otp.setCancelable(false);
            dialog_otp.setContentView(R.layout.dialog_otp_tds_declare);
            dialog_otp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_otp.getWindow().setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button button_cancel = dialog_otp.findViewById(R.id.button_cancel);
            Button button_done = dialog_otp.findViewById(R.id.button_done);
            EditText editText_otp = dialog_otp.findViewById(R.id.editText_otp);
            button_done.setOnClickListener(view -> {
                icon_parent.setVisibility(View.VISIBLE);
                download_icon.setVisibility(View.VISIBLE);
                String otp = editText_otp.getText().toString().trim();
                if (otp.length() != 0) {
                    if (otp.length() == 4) {
                        try {
                            String pass = "AES_KEY_PLACEHOLDER";
                            String encryptedOtp = AESEncryption.encryptData(otp, pass);
                            if (AppConstants.isConnectionAlive(activity)) {
                                if (isClick) {
                                    isClick = false;
                                    confirmSecurityGoldBalance(dialog_otp, encryptedOtp, balanceConfirmationVo, isCategoryTDS, tdsApplicable);
                                }
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error dialog", ex.getMessage());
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

        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Turns part of the note into a tappable link. The tap range covers chars 64 to 76 and the
     * bold and underline ranges cover 65 to 75, so the styling sits one char inside the tap area
     * on each side. A string shorter than 76 chars makes setSpan throw IndexOutOfBoundsException.
     */
    private void clickableText(String strsample) {

        SpannableString spannableString = new SpannableString(strsample);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // A tap first computes current_month. validate then checks email, SAP code, period
                // and email format before the ledger request is sent.
                setDates();
                if (validate()) {
                    sendAccountLedgerStatements();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Clears the underline that ClickableSpan draws by default. The UnderlineSpan on
                // the inner range provides the visible underline.
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan, 64, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStyleSpan, 65, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 65, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 65, 75, 0);
        textView_bal_conf_note.setText(spannableString);
        // LinkMovementMethod is required for taps to reach ClickableSpan.onClick. The transparent
        // highlight hides the press colour.
        textView_bal_conf_note.setMovementMethod(LinkMovementMethod.getInstance());
        textView_bal_conf_note.setHighlightColor(Color.TRANSPARENT);

    }

    private void setDates() {
        try {
            // end month of the previous quarter, as "month-year"
            int mMonth, mYear;
            final Calendar c = Calendar.getInstance();
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based. In February (1) the result is 12 with the previous year;
            // in May (4) it is 3 with the current year; in November (10) it is 9.
            if (mMonth == 0 || mMonth == 1 || mMonth == 2) {
                current_month = "12-" + (mYear - 1);
            } else if (mMonth == 3 || mMonth == 4 || mMonth == 5) {
                current_month = "3-" + mYear;
            } else if (mMonth == 6 || mMonth == 7 || mMonth == 8) {
                current_month = "6-" + mYear;
            } else if (mMonth == 9 || mMonth == 10 || mMonth == 11) {
                current_month = "9-" + mYear;
            }
            final String TAG = TAGG;
            MyLog.showLogE(TAG, "month=" + mMonth);
            MyLog.showLogE(TAG, "year=" + mYear);
            MyLog.showLogE(TAG, "current_month=" + current_month);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. Email presence
     * is tested before the regex, so matches never receives a null. The SAP code checked here is
     * the one the ledger request sends.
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
     * Requests a ledger statement for the single period in current_month, sent to the stored
     * email. The body is a map of customerCode, taken from getSapCode rather than sapCode1,
     * emailId and selectedDates.
     */
    private void sendAccountLedgerStatements() {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            List<String> stringList = new ArrayList<>();
            // selectedDates is a one-element list. In the first calendar quarter, for example, it
            // holds 12, a dash and the previous year.
            stringList.add(current_month);
            MyLog.showLogE(TAGG, "stringList=" + stringList.get(0));
            Map<String, Object> jsonRequest = new HashMap<>();
            jsonRequest.put("customerCode", preferences.getSapCode());
            jsonRequest.put("emailId", preferences.getEmail());
            jsonRequest.put("selectedDates", stringList);
            Call<ResponseBody> callAccountLedgerStatement = apiInterface.sendAccountLedgerStatements("Bearer " + preferences.getAccessToken(), jsonRequest);
            callAccountLedgerStatement.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideLoader();
                    // Starts as err_failed_request and switches to the server's responseMessage
                    // only for a successful response whose JSON has that key. The finally block
                    // shows whichever message results, even after a parse or read error.
                    String responseMessage = activity.getResources().getString(R.string.err_failed_request);
                    try {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("responseMessage")) {
                                    responseMessage = jsonObject.getString("responseMessage");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        AppConstants.showToast(activity, responseMessage);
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
     * OTP request for one list entry. It opens the TDS dialog, which carries the entry and both
     * flags through to confirmSecurityGoldBalance.
     */
    private void getSecurityGoldOtpBalConfirmation(SecurityGoldDisplayList balanceConfirmationVo, boolean isCategoryTDS, boolean tdsApplicable) {
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestJson = new RequestOtpBalanceConfirm();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestJson.setMobileNo(preferences.getmobileNo());
            requestJson.setType("FINANCE");
            if (preferences.getUserScope() != null) {
                requestJson.setUserRole(preferences.getUserScope());
            }
            // Sends the SAP code from preferences, whereas getOtpBalConfirmation sends sapCode1,
            // which can be the member code.
            requestJson.setSapcode(preferences.getSapCode());

            Call<ResponseBody> callGetOtpBalConfirmation = apiInterface.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestJson);
            callGetOtpBalConfirmation.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                    hideLoader();
                    if (response.body() != null) {
                        try {
                            // The dialog opens before the body is parsed, so any non-null body
                            // shows it even when the JSON is malformed.
                            showSecurityGoldOtpDialog(balanceConfirmationVo, isCategoryTDS, tdsApplicable);
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.otp_failed));
                        }
                    }

                    if (response.errorBody() != null) {
                        String otpfailed = activity.getResources().getString(R.string.otp_failed);
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorbody = jObjError.getString("responseMessage");
                            if (!TextUtils.isEmpty(errorbody)) {
                                Toast.makeText(activity, errorbody, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, otpfailed, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, otpfailed, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                    hideLoader();
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.otp_failed));
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Called by the TDS adapter with a row position. A null list or an out-of-range position is
     * ignored. Both flags go straight through to the OTP request.
     */
    @Override
    public void onConfirmButtonClick(int position, boolean isCategoryTDS, boolean tdsApplicable) {
        if ((balanceConfirmationVos != null) && balanceConfirmationVos.size() > position) {
            SecurityGoldDisplayList balanceConfirmationVo = balanceConfirmationVos.get(position);
            MyLog.showLogE(TAGG, "position confirm" + balanceConfirmationVo.getBalanceConfirmationVo().getParentCode());
            getSecurityGoldOtpBalConfirmation(balanceConfirmationVo, isCategoryTDS, tdsApplicable);

        }
    }

    /**
     * Takes the same path as onConfirmButtonClick: both end in getSecurityGoldOtpBalConfirmation,
     * with the flags supplied by the adapter.
     */
    @Override
    public void onTdsNaButtonClick(int position, boolean isCategoryTDS, boolean tdsApplicable) {
        if ((balanceConfirmationVos != null) && balanceConfirmationVos.size() > position) {
            SecurityGoldDisplayList balanceConfirmationVo = balanceConfirmationVos.get(position);
            getSecurityGoldOtpBalConfirmation(balanceConfirmationVo, isCategoryTDS, tdsApplicable);
        }
    }

    /**
     * Opens the message dialog for the tapped quarter row.
     */
    @Override
    public void onDisplayMessage(int position, boolean isDisplayMessage) {
        MyLog.showLogE(TAGG, "Display Message" + position);
        showDisplayMessageDialog(position);
    }

    /**
     * Looks up the row in securityGoldDepositQuarterDetailsList. A null list or an out-of-range
     * position shows nothing. The dialog cannot be cancelled and closes only through its OK
     * button.
     */
    private void showDisplayMessageDialog(int position) {
        if ((securityGoldDepositQuarterDetailsList != null) && securityGoldDepositQuarterDetailsList.size() > position) {

            SecurityGoldDepositQuarterDetails securityGoldQuarterListDetails = securityGoldDepositQuarterDetailsList.get(position);

            // A non-empty message is rendered as HTML. A null or empty one shows the
            // label_no_message text as plain text instead.
            if (securityGoldQuarterListDetails.getDisplayMessage() != null && !securityGoldQuarterListDetails.getDisplayMessage().equalsIgnoreCase("")) {
                StringBuilder message = new StringBuilder();
                message.append(securityGoldQuarterListDetails.getDisplayMessage());
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getResources().getString(R.string.label_message))
                        .setMessage(Html.fromHtml(String.valueOf(message)))
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                StringBuilder message = new StringBuilder();
                message.append(activity.getResources().getString(R.string.label_no_message));
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getResources().getString(R.string.label_message))
                        .setMessage(message)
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
     * Requests the TDS PDF link for the current financial year and, when a URL comes back, passes
     * it to CommonPdfDownloader.downloadUsingUrl with the name TDSPdf. Uses getClientnew instead
     * of getClient, and getActivity instead of the cached activity.
     */
    private void PdfDownloader(boolean isFromDownload) {

        if (AppConstants.isConnectionAlive(getActivity())) {
            Log.d("PdfDownloader", "PdfDownloader: Requesting PDF download...");

            AppSharedPreferences sharedPreferences = new AppSharedPreferences(getActivity());

            RequestpdfinvoicePayload pdfRequest = new RequestpdfinvoicePayload();

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH); // Note: January is 0, not 1
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // From January until 30 March use the previous year, otherwise the current year
            if (month < 2 || (month == 2 && day < 31)) {
                // For example, on 30 March (month 2, day 30) the previous year is sent; from 31
                // March onward the current year is sent.
                pdfRequest.setFinancialYear(String.valueOf(year - 1));
            } else {
                pdfRequest.setFinancialYear(String.valueOf(year));
            }

            pdfRequest.setPanNo("ABCDE1234F");
            pdfRequest.setSapCode(sapCode1);

            RetrofitClient.getClientnew().create(RetrofitInterface.class).getpdfdownload("Bearer " + sharedPreferences.getAccessToken(), pdfRequest).enqueue(new Callback<ResponsePdfDownloader>() {
                @Override
                public void onResponse(@NonNull Call<ResponsePdfDownloader> call, @NonNull Response<ResponsePdfDownloader> response) {
                    Log.d("PdfDownloader", "PdfDownloader: Response received with code: " + response.code());
                    // For a non-200 code, responseMessage from the error body is shown. If the
                    // body cannot be read, pdf_detail_not_found is shown; a JSON error only logs.
                    if (response.code() != 200) {
                        try {
                            JSONObject errorobject = new JSONObject(response.errorBody().string());
                            AppConstants.showError(getActivity(), response.code(), errorobject.getString("responseMessage"));
                        } catch (IOException e) {
                            AppConstants.showError(getActivity(), response.code(), getActivity().getResources().getString(R.string.pdf_detail_not_found));
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (response.body() != null) {
                            ResponsePdfDownloader responsePdfDownloader = response.body();
                            if (responsePdfDownloader != null) {
                                // With a URL the download starts. Without one, the server's
                                // message is toasted, or pdf_detail_not_found when there is no
                                // message.
                                if (responsePdfDownloader.getTdsPdfUrl() != null) {
                                    CommonPdfDownloader.downloadUsingUrl(responsePdfDownloader.getTdsPdfUrl(), getActivity(), "TDSPdf", isFromDownload);
                                } else {
                                    if (responsePdfDownloader.getResponseMessage() != null && !responsePdfDownloader.getResponseMessage().isEmpty()) {
                                        Toast.makeText(getActivity(), "" + responsePdfDownloader.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponsePdfDownloader> call, @NonNull Throwable t) {
                    // A network failure only dismisses the loader and logs; the user sees no
                    // message.
                    AppConstants.dismissLoader(activity);
                    Log.e("PdfDownloader", "PdfDownloader: Failed to download PDF: " + t.getMessage());
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(getActivity(), requireActivity().getResources().getString(R.string.no_internet));
        }
    }

}
