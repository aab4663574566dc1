/*
 * Shows GST reversal balance statements in a yearly and a quarterly view, chosen by a radio group,
 * and lets the user confirm them by OTP and download them. getProjectList sets projectCodeName,
 * which the display, list, confirmation and download requests all send, then loads both GSTN
 * lists; each list's first GSTN triggers getGSTReversalDisplayYearly or
 * getGSTReversalDisplayQuarterly. Quarterly requests read the shared selectedFinancialYear,
 * selectedQuarter and selectedGstn, yearly ones utclgstn, and a checked yearly row sets idClicked
 * and period. Confirming requests an OTP, collects it in a dialog and posts it encrypted;
 * confirmed data downloads as PDF, unconfirmed quarterly data as Excel.
 */
package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.Balance_Gst_ReversalAdapter;
import com.ralsazo.oua.adapters.Balance_gst_quarterly_Adapter;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.GSTConfirmPayload;
import com.ralsazo.oua.models.GstExcelPayload;
import com.ralsazo.oua.models.ProjectCodeList;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
import com.ralsazo.oua.models.ResponseGSTPdfDownloader;
import com.ralsazo.oua.models.ResponseProjectCodeList;
import com.ralsazo.oua.models.UtclGstList;
import com.ralsazo.oua.models.bpddevelopmentmodel.GSTReversalDisplayResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.GSTReversalYearlyDetailsVO;
import com.ralsazo.oua.models.bpddevelopmentmodel.GstReversalQuartelyResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.GstreversalQuarterlyDetailsVO;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonPdfDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quarterly adapter gets this fragment as its listener, and the yearly adapter gets it twice,
 * as row listener and as checkbox listener. onCheckBoxStateChanged is how a tapped yearly row
 * becomes the target of the next confirmation and yearly PDF download.
 */
public class FinanceGstRmcFragment extends Fragment implements View.OnClickListener, Balance_gst_quarterly_Adapter.BalanceGstListener, Balance_Gst_ReversalAdapter.BalanceGstListener, Balance_Gst_ReversalAdapter.CheckBoxListener {
    private static final String TAGG = FinanceGstRmcFragment.class.getCanonicalName();

    private RadioGroup radioGroup;
    private RadioButton fromdate_button, onwards_date_button;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Guards OTP submission against double taps. The dialog's Done handler goes ahead only while
     * this is true and clears it before sending. The constructor, onResume and the dialog's
     * dismiss listener set it back to true.
     */
    boolean isClick;
    private Boolean isVeefin;
    /**
     * Created in initialize; getGSTReversalConfirmation, getOtpBalConfirmation, excelDownloader
     * and validate create it again when it is still null.
     */
    private AppSharedPreferences preferences;
    /**
     * Host activity, cast in onAttach; used as the context for loaders, toasts, preferences and
     * the OTP dialog.
     */
    private ContainerActivity activity;
    private View rootView;
    private LinearLayout layout_gstYearly, yearly_list, icon_parent, layout_gstquaterly, quarter_linear_layout, gstn_quater_subjectdata;
    private Button buttonPayNow;
    Button button_bal_confirm_yearly, button_bal_confirm_quarter;
    private ImageView excel_icon, download_icon_yearly, download_icon_quarterly;
    RecyclerView recSecurityGoldDepositQuarter;
    private Balance_Gst_ReversalAdapter balance_gst_reversalAdapter;
    private Balance_gst_quarterly_Adapter balance_gst_quarterly_adapter;
    private GstReversalQuartelyResponse gstReversalQuartelyResponse;
    RecyclerView recycler_balance_conf_yearly, recycler_balance_gst_quarter;
    private View layout_progress_view;
    private TextView address_customer, address_customer1, customerName_textView, customerName_textView_year, customerCode_textview, customerCode_textview_year,
            customer_pan, customer_pan1, customer_gstn, customer_gstn1, noDataFound_yearly, noDataFound, textmessage_quarterly, textmessage_yearly;
    private ConstraintLayout layout_header_yearly, layout_header_quarter, layout_quarter_list_basic_quarterly, layout_quarter_list_basic;
    private RelativeLayout icon_parent_button_quarterly;
    /**
     * Project codes from getProjectList in the order the server returns them; cleared and refilled
     * on each successful response and shared with the autocomplete adapter.
     */
    private List<String> projectList = new ArrayList<>();
    /**
     * Project code sent with the display, GSTN list, confirmation and download requests. It stays
     * null until getProjectList's response or a pick in spinner_project_code sets it.
     */
    private String projectCodeName;
    private TextView subject_textView, textView_bal_conf_note, subject_textView1, subject_message, subject_message1, textView_last_updated, textView_bal_conf_note_quarter;
    private List<GSTReversalYearlyDetailsVO> gstReversalYearlyDetailsVOS;
    private List<GstreversalQuarterlyDetailsVO> gstReversalQuarterlyDetailsVO;
    private ArrayAdapter<String> quarterAdapter;
    private ArrayAdapter<String> gstnlistAdapter;
    private ArrayAdapter<String> adapterYears;
    String message;


    /**
     * Inside initialize, local lists named years and Quarter shadow these fields from their
     * declaration on, and the year and quarter spinners and their click listeners use those
     * locals.
     */
    List<String> years = new ArrayList<>();
    List<String> Quarter = new ArrayList<>();
    /**
     * Backs gstnlistAdapter and bounds the index checks in the first GSTN click listeners; those
     * listeners are replaced once a GSTN list loads.
     */
    List<String> Gstnlist = new ArrayList<>();

    private AutoCompleteTextView spinner_project_code, spinner_financial_code, spinner_quarter_code, spinner_utclgstn, spinner_utclgstn_yearly;

    /**
     * Set true after a successful yearly GSTN list response and false after a failed one.
     */
    private boolean isDataLoaded = false;
    private Boolean isFirst = false;
    private Boolean isSecond = false;

    private String current_month = "";
    private String firebaseInstanceId = "";
    /**
     * Quarterly selection state: a year label such as "2024-25", a quarter label such as "Q1
     * (April - June)", and a GSTN. The quarterly display, the confirmation and both quarterly
     * downloads turn these labels into the numeric codes the server takes.
     */
    private String selectedFinancialYear = "";
    private String selectedQuarter = "";
    private String selectedGstn = "";
    /**
     * GSTN for the yearly view, set to the first entry of the yearly GSTN list and on each pick;
     * the yearly display, the yearly PDF and a yearly confirmation send it.
     */
    private String utclgstn = "";
    /**
     * Id of the last checked yearly row, sent as the confirmation payload's id; 0 until a row is
     * checked.
     */
    private int idClicked = 0;
    private SpinnerSelectionListener spinnerSelectionListener;
    /**
     * Member code when preferences has one, otherwise the SAP code; sent with the project list and
     * OTP requests.
     */
    private String sapCode1 = "";
    /**
     * -1 means no yearly row has been checked yet.
     */
    private int selectedPosition = -1;
    /**
     * Period string of the last checked yearly row. pdfDownloader sends the part before its first
     * hyphen as the fiscal year, so a period such as "2024-25" gives "2024".
     */
    private String period = "";
    /**
     * Request code passed with the notification permission request.
     */
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 1;
    /**
     * Last saved Excel file and its name. They are also set when notification permission must
     * first be requested, since no notification is posted on that path.
     */
    private File savedFile;
    private String savedFileName;
    private PincodeAutoCompleteAdapter projectAutoCompleteAdapter;
    private boolean ischecked = false;


    public FinanceGstRmcFragment() {
        isClick = true;
    }

    GSTReversalDisplayResponse gstReversalDisplayResponse;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast ties this fragment to ContainerActivity; any other host throws
        // ClassCastException here.
        activity = (ContainerActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initialize looks up every view through rootView, so the inflate has to come first.
        rootView = inflater.inflate(R.layout.layout_gst_rmc, container, false);
        initialize();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    private void initialize() {

        // Fetches the messaging token asynchronously. Only a successful task with a non-null token
        // writes firebaseInstanceId, and that happens some time after initialize returns.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String token = task.getResult();
                    if (token != null) {
                        firebaseInstanceId = Objects.requireNonNull(task.getResult());
                    }
                });

        preferences = new AppSharedPreferences(activity);
        // Prefers the member code and falls back to the SAP code only when the member code is
        // null; an empty member code is still used.
        if (preferences.getMemberCode() == null) {
            sapCode1 = preferences.getSapCode();
        } else sapCode1 = preferences.getMemberCode();
        String userRole = preferences.getMemberCode();
        isVeefin = preferences.getIsVeefin();
        // Logs the screen view through FirebaseEventLogService.
        AnalyticsLog(getString(R.string.log_finacnce_summary));
        layout_progress_view = rootView.findViewById(R.id.layout_progress_view);
        buttonPayNow = rootView.findViewById(R.id.buttonPayNow);

        if (isVeefin && !preferences.getUserScope().equalsIgnoreCase("role_del") && preferences.getUserRole().equalsIgnoreCase(
                getResources().getString(R.string.role_bpd))) {
        }
        download_icon_yearly = rootView.findViewById(R.id.download_icon_yearly);
        download_icon_quarterly = rootView.findViewById(R.id.download_icon_quarterly);
        radioGroup = rootView.findViewById(R.id.radio_group);
        fromdate_button = rootView.findViewById(R.id.fromdate_button);
        onwards_date_button = rootView.findViewById(R.id.onwards_date_button);
        address_customer = rootView.findViewById(R.id.address_customer);
        textmessage_yearly = rootView.findViewById(R.id.textmessage_yearly);
        textmessage_quarterly = rootView.findViewById(R.id.textmessage_quarterly);
        noDataFound = rootView.findViewById(R.id.noDataFound);
        noDataFound_yearly = rootView.findViewById(R.id.noDataFound_yearly);
        address_customer1 = rootView.findViewById(R.id.address_customer1);
        customerName_textView = rootView.findViewById(R.id.customerName_textView);
        customerCode_textview = rootView.findViewById(R.id.customerCode_textview);
        customerCode_textview_year = rootView.findViewById(R.id.customerCode_textview_year);
        customerName_textView_year = rootView.findViewById(R.id.customerName_textView_year);
        customer_pan = rootView.findViewById(R.id.customer_pan);
        customer_pan1 = rootView.findViewById(R.id.customer_pan1);
        customer_gstn = rootView.findViewById(R.id.customer_gstn);
        customer_gstn1 = rootView.findViewById(R.id.customer_gstn1);
        layout_gstYearly = rootView.findViewById(R.id.layout_gstYearly);
        layout_gstquaterly = rootView.findViewById(R.id.layout_gstquaterly);
        quarter_linear_layout = rootView.findViewById(R.id.quarter_linear_layout);
        icon_parent_button_quarterly = rootView.findViewById(R.id.icon_parent_button_quarterly);
        gstn_quater_subjectdata = rootView.findViewById(R.id.gstn_quater_subjectdata);
        yearly_list = rootView.findViewById(R.id.yearly_list);
        icon_parent = rootView.findViewById(R.id.icon_parent);
        layout_header_quarter = rootView.findViewById(R.id.layout_header_quarter);
        layout_quarter_list_basic = rootView.findViewById(R.id.layout_quarter_list_basic);
        layout_quarter_list_basic_quarterly = rootView.findViewById(R.id.layout_quarter_list_basic_quarterly);
        layout_header_yearly = rootView.findViewById(R.id.layout_header_yearly);
        spinner_quarter_code = rootView.findViewById(R.id.spinner_quarter_code);
        spinner_financial_code = rootView.findViewById(R.id.spinner_financial_code);
        spinner_utclgstn = rootView.findViewById(R.id.spinner_utclgstn);
        spinner_utclgstn_yearly = rootView.findViewById(R.id.spinner_utclgstn_yearly);
        spinner_project_code = rootView.findViewById(R.id.spinner_project_code);
        noDataFound_yearly.setVisibility(View.GONE);

        excel_icon = rootView.findViewById(R.id.excel_icon);

        // Download, Excel and confirm clicks all go to onClick, which switches on the view id.
        download_icon_yearly.setOnClickListener(this);
        download_icon_quarterly.setOnClickListener(this);
        excel_icon.setOnClickListener(this);

        // The timestamp shown is when this screen was built, not when data arrived. A failure here
        // is only logged so the rest of initialize still runs.
        try {
            textView_last_updated = rootView.findViewById(R.id.textView_last_updated);
            textView_last_updated.setText(getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        subject_textView = rootView.findViewById(R.id.subject_textView);
        subject_textView1 = rootView.findViewById(R.id.subject_textView1);
        subject_message1 = rootView.findViewById(R.id.subject_message1);
        subject_message = rootView.findViewById(R.id.subject_message);
        textView_bal_conf_note_quarter = rootView.findViewById(R.id.textView_bal_conf_note_quarter);
        textView_bal_conf_note = rootView.findViewById(R.id.textView_bal_conf_note);
        button_bal_confirm_yearly = rootView.findViewById(R.id.button_bal_confirm_yearly);
        button_bal_confirm_quarter = rootView.findViewById(R.id.button_bal_confirm_quarter);
        button_bal_confirm_yearly.setOnClickListener(this);
        button_bal_confirm_quarter.setOnClickListener(this);
        recycler_balance_conf_yearly = rootView.findViewById(R.id.recycler_balance_conf_yearly);
        recycler_balance_gst_quarter = rootView.findViewById(R.id.recycler_balance_gst_quarter);

        // Starting state: confirm buttons, download icons, the Excel icon, notes and list headers
        // stay hidden until a display response or a checked row decides what to show.
        subject_textView.setVisibility(View.VISIBLE);
        button_bal_confirm_yearly.setVisibility(View.GONE);
        layout_quarter_list_basic.setVisibility(View.GONE);
        layout_quarter_list_basic_quarterly.setVisibility(View.GONE);
        icon_parent_button_quarterly.setVisibility(View.GONE);

        layout_header_yearly.setVisibility(View.GONE);
        textView_bal_conf_note.setVisibility(View.GONE);
        textView_bal_conf_note_quarter.setVisibility(View.GONE);
        button_bal_confirm_quarter.setVisibility(View.GONE);
        excel_icon.setVisibility(View.GONE);
        download_icon_yearly.setVisibility(View.GONE);

        // The RecyclerView's own size does not depend on its contents, which lets it skip
        // relayouts of itself when the adapter changes.
        recycler_balance_conf_yearly.setHasFixedSize(true);
        recycler_balance_gst_quarter.setHasFixedSize(true);

        recycler_balance_gst_quarter.setVisibility(View.VISIBLE);

        recycler_balance_conf_yearly.setLayoutManager(new LinearLayoutManager(getActivity()));
        // balance_gst_reversalAdapter is still null here; the yearly callback builds the real
        // adapter and attaches it.
        recycler_balance_conf_yearly.setAdapter(balance_gst_reversalAdapter);


        Log.d("recycler_balance_conf_quarter123", "initialize: " + balance_gst_reversalAdapter);

        // Opens the project dropdown on any touch and returns false so the field still handles the
        // event itself, keeping typing available for autocomplete.
        spinner_project_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinner_project_code.showDropDown();
                spinner_project_code.requestFocus();
                return false;
            }
        });
        // Asynchronous; the year and quarter spinners below are set up while the project list is
        // still in flight.
        getProjectList();

        // Create a list of options for the spinner
        ArrayList<String> years = new ArrayList<>();

        // The list ends up with eight labels, "2024-25" through "2031-32", in that order.
        // getGSTReversalDisplayQuarterly and pdfDownloaderquarter map each of these labels to its
        // first year.
        for (int i = 1; i <= 10; i++) {
            switch (i) {
                case 1:
                    years.add("2024-25");
                    break;
                case 2:
                    years.add("2025-26");
                    break;
                case 3:
                    years.add("2026-27");
                    break;
                case 4:
                    years.add("2027-28");
                    break;
                case 5:
                    years.add("2028-29");
                    break;
                case 6:
                    years.add("2029-30");
                    break;
                case 7:
                    years.add("2030-31");
                    break;
                case 8:
                    years.add("2031-32");
                    break;


            }
        }
        // Set up the adapter for the spinner
        adapterYears = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, years);
        adapterYears.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The first year is shown without filtering, through setText's false argument, and stored
        // in selectedFinancialYear. This lets a quarterly request be built before the user picks
        // anything.
        spinner_financial_code.setAdapter(adapterYears);

        // set text
        spinner_financial_code.setText(adapterYears.getItem(0), false);
        // Set the default selected item to the first year
        selectedFinancialYear = adapterYears.getItem(0);

        // These four entries go into the field Quarter. The local Quarter declared below shadows
        // it from there on, and the spinner and its listener use that local list of labels.
        for (int i = 1; i <= 4; i++) {
            Quarter.add(String.valueOf(i));
        }
        String[] particular = {
                "Q1 (April - June)",
                "Q2 (July - September)",
                "Q3 (October - December)",
                "Q4 (January - March)"
        };
        List<String> Quarter = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            switch (i) {
                case 1:
                    Quarter.add("Q1 (April - June)");
                    break;
                case 2:
                    Quarter.add("Q2 (July - September)");
                    break;
                case 3:
                    Quarter.add("Q3 (October - December)");
                    break;
                case 4:
                    Quarter.add("Q4 (January - March)");
                    break;
            }

        }
        // Set up the adapter for the quarter spinner
        quarterAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, Quarter);
        // As with the years, the first quarter label is both shown and stored in selectedQuarter.
        quarterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_quarter_code.setAdapter(quarterAdapter);

        // set text
        spinner_quarter_code.setText(quarterAdapter.getItem(0), false);
        // Set the default selected item to the first quarter
        selectedQuarter = quarterAdapter.getItem(0);

        // On an AutoCompleteTextView this is EditText.setSelection, which moves the text cursor to
        // offset 0; the item shown comes from setText above.
        spinner_financial_code.setSelection(0);
        spinner_financial_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.d("itemData", "" + adapterView.getItemAtPosition(position).toString());

                // years here is the local list captured from initialize, which matches the
                // adapter's items, so position maps straight to a label.
                selectedFinancialYear = years.get(position);

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A quarterly request needs all three values. selectedGstn stays empty until a
                // GSTN is picked or loadUtclGstnList fills it.
                if (!TextUtils.isEmpty(selectedFinancialYear) && !TextUtils.isEmpty(selectedQuarter) && !TextUtils.isEmpty(selectedGstn)) {
                    Log.d("Alex", "financialyrInsideif: " + selectedFinancialYear);
                    getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                }

            }

        });
        // Returning true on ACTION_UP consumes the tap, so the field's own handling is skipped and
        // only the dropdown opens, with the keyboard hidden. Other actions return false.
        spinner_financial_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    spinner_financial_code.showDropDown();
                    return true;
                }
                return false;
            }
        });

        spinner_quarter_code.setSelection(0);

        spinner_quarter_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.d("itemData", "" + adapterView.getItemAtPosition(position).toString());
                // Quarter is the local label list, so the stored value is a label such as "Q2
                // (July - September)", not a digit.
                selectedQuarter = Quarter.get(position);
                Log.d("Alex", "financialyr: " + selectedQuarter);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (!TextUtils.isEmpty(selectedFinancialYear) && !TextUtils.isEmpty(selectedQuarter) && !TextUtils.isEmpty(selectedGstn)) {
                    // Shows the loader before the request. getGSTReversalDisplayQuarterly shows it
                    // again and dismisses it in its callback.
                    AppConstants.showLoader(activity);
                    Log.d("Alex", "financialyrInsideif: " + selectedQuarter);
                    getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                }
            }
        });
        spinner_quarter_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    spinner_quarter_code.showDropDown();
                    return true;
                }
                return false;
            }
        });

        gstnlistAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, Gstnlist);
        gstnlistAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_utclgstn.setAdapter(gstnlistAdapter);
        // When Gstnlist holds entries at this point, its first one becomes the default
        // selectedGstn.
        if (!Gstnlist.isEmpty()) {
            String defaultSelectedItem = Gstnlist.get(0);
            int index = gstnlistAdapter.getPosition(defaultSelectedItem);
            spinner_utclgstn.setSelection(index);

            selectedGstn = defaultSelectedItem;
        }

        spinner_utclgstn.setSelection(0);
        spinner_utclgstn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // In effect only until loadUtclGstnList succeeds, which replaces this listener
                // with one that indexes the loaded list. The bounds check stops a tap from
                // indexing past Gstnlist.
                if (!Gstnlist.isEmpty() && position >= 0 && position < Gstnlist.size()) {
                    Log.d("itemData", "" + adapterView.getItemAtPosition(position).toString());
                    selectedGstn = Gstnlist.get(position);
                    Log.d("Alex", "financialyr: " + selectedQuarter);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(selectedFinancialYear) && !TextUtils.isEmpty(selectedQuarter) && !TextUtils.isEmpty(selectedGstn)) {
                        AppConstants.showLoader(activity);
                        Log.d("Alex", "financialyrInsideif: " + selectedQuarter);
                        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                    }
                } else {
                    Log.e("Error", "Gstnlist is empty or index is out of bounds");
                }
            }
        });

        spinner_utclgstn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    spinner_utclgstn.showDropDown();
                    return true;
                }
                return false;
            }
        });
        spinner_utclgstn_yearly.setSelection(0);
        // Replaced by loadUtclGstnListYearly's own listener once the yearly GSTN list loads.
        spinner_utclgstn_yearly.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!Gstnlist.isEmpty() && position >= 0 && position < Gstnlist.size()) {
                    if (false) {
                        Log.d("itemData", "" + adapterView.getItemAtPosition(position).toString());
                        utclgstn = Gstnlist.get(position);
                        Log.d("yearly", "financialyr: " + selectedQuarter);
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        if (!TextUtils.isEmpty(selectedFinancialYear) && !TextUtils.isEmpty(selectedQuarter) && !TextUtils.isEmpty(selectedGstn)) {
                            AppConstants.showLoader(activity);
                            Log.d("yearly123", "financialyrInsideif: " + selectedQuarter);
                            getGSTReversalDisplayYearly(utclgstn);
                            loadUtclGstnListYearly();
                        }
                    } else {
                        Log.e("Error", "Data is not loaded yet");
                        getGSTReversalDisplayYearly(utclgstn);
                    }
                } else {
                    Log.e("Error", "Gstnlist is empty or index is out of bounds");
                }
            }
        });

        spinner_utclgstn_yearly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    spinner_utclgstn_yearly.showDropDown();
                    return true;
                }
                return false;
            }
        });


        // fromdate_button selects the yearly view and onwards_date_button the quarterly view. Each
        // switch shows that view, reloads its GSTN list and requests its display with the current
        // selection.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.fromdate_button:
                        layout_gstYearly.setVisibility(LinearLayout.VISIBLE);
                        layout_gstquaterly.setVisibility(LinearLayout.GONE);
                        download_icon_yearly.setVisibility(View.GONE);
                        // The list load also requests the display with its own first GSTN, so two
                        // yearly requests can be in flight at once; whichever response arrives
                        // last fills the views.
                        loadUtclGstnListYearly();
                        getGSTReversalDisplayYearly(selectedGstn);
                        break;
                    case R.id.onwards_date_button:
                        layout_gstquaterly.setVisibility(LinearLayout.VISIBLE);
                        layout_gstYearly.setVisibility(LinearLayout.GONE);
                        download_icon_quarterly.setVisibility(View.GONE);
                        loadUtclGstnList();
                        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                        adapterYears.getPosition(("2023"));
                        spinner_financial_code.setAdapter(adapterYears);
                        quarterAdapter.getPosition(("1"));
                        if (!TextUtils.isEmpty(selectedFinancialYear) && !TextUtils.isEmpty(selectedQuarter)) {
                        }
                }
            }

        });
        // check fires the listener above, so the yearly view starts loading at once.
        // projectCodeName is only set when getProjectList answers, so these first requests carry
        // whatever it holds at this moment.
        radioGroup.check(R.id.fromdate_button);// set default select id "fromdate_button"

    }

    /**
     * Hides layout_progress_view on the UI thread so it can be called from any callback. An
     * exception, such as with no host activity, is only logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress_view.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Runs AppConstants.isConnectionAlive on the UI thread and ignores its result; the callers
     * check the connection again themselves afterwards.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            AppConstants.isConnectionAlive(activity);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonPayNow:
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new PayNowFragment(), "FRAGMENT_PAYNOW", "FRAGMENT_PAYNOW");
                break;
            // Both confirm buttons open the OTP dialog first and then ask the server to send the
            // OTP, so the dialog is already up when the code arrives.
            case R.id.button_bal_confirm_quarter:
                showOtpDialog();
                getOtpBalConfirmation();
                break;
            case R.id.button_bal_confirm_yearly:
                showOtpDialog();
                getOtpBalConfirmation();
                break;
            case R.id.download_icon_quarterly:
                // The quarterly PDF uses selectedGstn. The yearly PDF below uses utclgstn and
                // takes its year from the checked row's period.
                pdfDownloaderquarter(false, selectedGstn, selectedQuarter, selectedFinancialYear);

                break;
            case R.id.download_icon_yearly:
                pdfDownloader(true, utclgstn, selectedQuarter, selectedFinancialYear);

                break;

            case R.id.excel_icon:
                // Guards against null selections only; empty strings still reach excelDownloader.
                if (selectedGstn == null || selectedQuarter == null || selectedFinancialYear == null) {
                    Log.e("onClick", "One or more parameters are null");
                    Toast.makeText(activity, "Selected GSTN, Quarter, or Financial Year is null", Toast.LENGTH_SHORT).show();
                } else {
                    excelDownloader(false, selectedGstn, selectedQuarter, selectedFinancialYear);
                }
                break;
        }

    }

    //GST Credit Information
    public void openDiscountDetails(FragmentManager fragmentManager, String forceFragmentOpen) {
        // Clears the progress view first, then adds CreditInformationFragment through the given
        // manager into frameDashboardContainer, passing forceFragmentOpen to its factory.
        hideLoader();
        AppConstants.addNestedChildFragment(fragmentManager, R.id.frameDashboardContainer, CreditInformationFragment.getInstance(forceFragmentOpen), "FRAGMENT_CREDIT_INFORMATION", "FRAGMENT_CREDIT_INFORMATION");
    }

    /**
     * Hands the message to FirebaseEventLogService as the logMessage extra. If starting the
     * service throws, the error is only logged.
     */
    private void AnalyticsLog(String msg) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", msg);
            activity.startService(intent);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * Fetches the quarterly statement for projectCodeName and fills the quarterly section. Both
     * labels are first turned into server codes, so "Q3 (October - December)" becomes "3" and
     * "2026-27" becomes "2026". A label outside these lists leaves an empty string. Without a
     * connection it only logs and sends nothing.
     */
    private void getGSTReversalDisplayQuarterly(String financialYear, String quarter, String utclGstn) {
        if (AppConstants.isConnectionAlive(activity)) {
            // The loader is dismissed in both onResponse and onFailure, whatever the status code.
            AppConstants.showLoader(activity);

            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String sapCode = preferences.getMemberCode();
            String activeQuarter = "";
            if (quarter.equalsIgnoreCase("Q1 (April - June)")) {
                activeQuarter = "1";
            } else if (quarter.equalsIgnoreCase("Q2 (July - September)")) {
                activeQuarter = "2";
            } else if (quarter.equalsIgnoreCase("Q3 (October - December)")) {
                activeQuarter = "3";
            } else if (quarter.equalsIgnoreCase("Q4 (January - March)")) {
                activeQuarter = "4";
            }
            String financialyr = "";
            if (financialYear.equalsIgnoreCase("2024-25")) {
                financialyr = "2024";
            } else if (financialYear.equalsIgnoreCase("2025-26")) {
                financialyr = "2025";
            } else if (financialYear.equalsIgnoreCase("2026-27")) {
                financialyr = "2026";
            } else if (financialYear.equalsIgnoreCase("2027-28")) {
                financialyr = "2027";
            } else if (financialYear.equalsIgnoreCase("2028-29")) {
                financialyr = "2028";
            } else if (financialYear.equalsIgnoreCase("2029-30")) {
                financialyr = "2029";
            } else if (financialYear.equalsIgnoreCase("2030-31")) {
                financialyr = "2030";
            } else if (financialYear.equalsIgnoreCase("2031-32")) {
                financialyr = "2031";
            } else if (financialYear.equalsIgnoreCase("2032-33")) {
                financialyr = "2032";
            }

            Call<GstReversalQuartelyResponse> call;
            // The token goes in as a Bearer header. projectCodeName comes from the shared field,
            // not from a parameter.
            call = retrofitInterface.getGSTReversalDisplayQuarterly("Bearer " + preferences.getAccessToken(), projectCodeName, activeQuarter, utclGstn, financialyr);
            call.enqueue(new Callback<GstReversalQuartelyResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<GstReversalQuartelyResponse> call, Response<GstReversalQuartelyResponse> response) {
                    // Dismissed before the status switch, so no status code leaves the loader up.
                    AppConstants.dismissLoader(activity);
                    switch (response.code()) {
                        case 200:
                            AppConstants.dismissLoader(activity);
                            GstReversalQuartelyResponse gstReversalQuartelyResponse = response.body();
                            List<GstreversalQuarterlyDetailsVO> gstreversalQuarterlyDetailsVO = gstReversalQuartelyResponse.getGstreversalQuarterlyDetailsVO();
                            button_bal_confirm_quarter.setVisibility(View.GONE);
                            excel_icon.setVisibility(View.GONE);
                            // A null detail list means there is no quarterly data. In that case
                            // the content and actions are hidden and noDataFound is shown;
                            // otherwise the content is shown and noDataFound is hidden.
                            if (gstReversalQuartelyResponse.getGstreversalQuarterlyDetailsVO() == null) {
                                quarter_linear_layout.setVisibility(View.GONE);
                                gstn_quater_subjectdata.setVisibility(View.GONE);
                                layout_header_quarter.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.GONE);
                                excel_icon.setVisibility(View.GONE);
                                layout_quarter_list_basic_quarterly.setVisibility(View.GONE);
                                icon_parent_button_quarterly.setVisibility(View.GONE);
                                noDataFound.setVisibility(View.VISIBLE);
                            } else {
                                quarter_linear_layout.setVisibility(View.VISIBLE);
                                gstn_quater_subjectdata.setVisibility(View.VISIBLE);
                                layout_header_quarter.setVisibility(View.VISIBLE);
                                layout_quarter_list_basic_quarterly.setVisibility(View.VISIBLE);
                                icon_parent_button_quarterly.setVisibility(View.VISIBLE);
                                button_bal_confirm_quarter.setVisibility(View.GONE);
                                excel_icon.setVisibility(View.GONE);
                                noDataFound.setVisibility(View.GONE);
                            }

                            // The response-level confirm flag picks the actions. A confirmed
                            // statement shows the PDF icon; an unconfirmed or null flag shows the
                            // confirm button and the Excel icon instead.
                            if (gstReversalQuartelyResponse.getConfirm() != null && gstReversalQuartelyResponse.getConfirm()) {
                                download_icon_quarterly.setVisibility(View.VISIBLE);
                                excel_icon.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.GONE);
                            } else {
                                download_icon_quarterly.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.VISIBLE);

                                excel_icon.setVisibility(View.VISIBLE);
                            }


                            quarter_linear_layout.setVisibility(View.VISIBLE);
                            layout_header_quarter.setVisibility(View.VISIBLE);

                            if (gstReversalQuartelyResponse != null) {

                                if (gstReversalQuartelyResponse.getCustomerName() != null) {
                                    // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the
                                    // one-argument fromHtml. The label is bold and the server
                                    // value follows as HTML, so any markup inside the value is
                                    // rendered.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customerName_textView.setText(Html.fromHtml("<b>" + "Customer Name: " + "</b> " + gstReversalQuartelyResponse.getCustomerName(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customerName_textView.setText(Html.fromHtml("<b>" + "Customer Name: " + "</b> " + gstReversalQuartelyResponse.getCustomerName()));
                                    }
                                }

                                if (gstReversalQuartelyResponse.getCustomerCode() != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customerCode_textview.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstReversalQuartelyResponse.getCustomerCode(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customerCode_textview.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstReversalQuartelyResponse.getCustomerCode()));
                                    }
                                }

                                if (gstReversalQuartelyResponse.getAddressOfCustomer() != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        address_customer1.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstReversalQuartelyResponse.getAddressOfCustomer(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        address_customer1.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstReversalQuartelyResponse.getAddressOfCustomer()));
                                    }
                                }

                                if (gstReversalQuartelyResponse.getCustomerPanNo() != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customer_pan1.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstReversalQuartelyResponse.getCustomerPanNo(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customer_pan1.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstReversalQuartelyResponse.getCustomerPanNo()));
                                    }
                                }
                                if (gstReversalQuartelyResponse.getCustomerGstn() != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customer_gstn1.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstReversalQuartelyResponse.getCustomerGstn(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customer_gstn1.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstReversalQuartelyResponse.getCustomerGstn()));
                                    }
                                }

                                if (gstReversalQuartelyResponse.getMessage2() != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        textmessage_quarterly.setText(Html.fromHtml(" " + gstReversalQuartelyResponse.getMessage2(), Html.FROM_HTML_MODE_LEGACY));
                                    } else {
                                        textmessage_quarterly.setText(Html.fromHtml("" + gstReversalQuartelyResponse.getMessage2()));
                                    }

                                }
                                // Subject and message are filled only when the server sends them;
                                // a null leaves the previous text on screen.
                                if (subject_textView1 != null) {
                                    String formattedText = gstReversalQuartelyResponse.getSubject();
                                    MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                    if (formattedText != null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            subject_textView1.setText(Html.fromHtml("<b>" + "Subject :" + "</b> " + formattedText, Html.FROM_HTML_MODE_LEGACY));
                                        } else {
                                            subject_textView1.setText(Html.fromHtml("<b>" + "Subject :" + "</b> " + formattedText));
                                        }
                                    }
                                }
                                if (subject_message1 != null) {
                                    String formattedText = gstReversalQuartelyResponse.getMessage();
                                    if (formattedText != null) {
                                        MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            subject_message1.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                        } else {
                                            subject_message1.setText(Html.fromHtml(formattedText));
                                        }
                                    }
                                }


                                // The confirmation note shows when any row is unconfirmed. For
                                // rows that are confirmed, unconfirmed and confirmed, the loop
                                // stops at the second row and the note appears. A null or empty
                                // list leaves the note as it was.
                                if (gstreversalQuarterlyDetailsVO != null && !gstreversalQuarterlyDetailsVO.isEmpty()) {
                                    boolean allConfirmed = true;
                                    for (GstreversalQuarterlyDetailsVO item : gstreversalQuarterlyDetailsVO) {
                                        if (!item.getConfirm()) {
                                            allConfirmed = false;
                                            break; // Found an unconfirmed item, no need to continue loop
                                        }
                                    }
                                    if (allConfirmed) {
                                        // Every item is confirmed
                                        textView_bal_conf_note_quarter.setVisibility(View.GONE);
                                    } else {
                                        // At least one item is not confirmed
                                        textView_bal_conf_note_quarter.setVisibility(View.VISIBLE);
                                    }
                                }

                                Log.d(TAGG, "Address of Customer hd: " + gstReversalQuartelyResponse.getAddressOfCustomer());
                                Log.d(TAGG, "Customer PAN hd: " + gstReversalQuartelyResponse.getCustomerPanNo());
                                Log.d(TAGG, "Customer GSTN hd: " + gstReversalQuartelyResponse.getCustomerGstn());

                                // A new adapter is built on every response, with this fragment as
                                // its listener, so the list shows the rows of the latest response.
                                recycler_balance_gst_quarter.setVisibility(View.VISIBLE);
                                recycler_balance_gst_quarter.setLayoutManager(new LinearLayoutManager(activity));
                                balance_gst_quarterly_adapter = new Balance_gst_quarterly_Adapter(activity, gstReversalQuartelyResponse.getGstreversalQuarterlyDetailsVO(), FinanceGstRmcFragment.this);
                                Log.d("Alex123", "onResponse: " + recycler_balance_gst_quarter);
                                recycler_balance_gst_quarter.setAdapter(balance_gst_quarterly_adapter);

                            }
                            break;
                        // 400, 408, 401 and 403 change nothing on screen, 500 only hides the
                        // confirmation note, and other codes are not handled.
                        case 400:
                        case 408:
                            break;
                        case 500:
                            textView_bal_conf_note_quarter.setVisibility(View.GONE);
                            break;
                        case 401:
                        case 403:
                            break;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GstReversalQuartelyResponse> call, @NonNull Throwable t) {
                    // Network failures are only logged; the quarterly views keep whatever the
                    // previous response showed.
                    Log.e(TAGG, "API call failed", t);
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }

            });
        } else {
            Log.e(TAGG, "No internet connection");
        }
    }

    /**
     * Fetches the yearly statement for one GSTN and projectCodeName and fills the yearly section.
     * An empty or missing row list shows noDataFound_yearly and leaves the rest of the section as
     * it was. Otherwise the header fields, subject and message are filled and the row list is
     * rebuilt. Without a connection nothing is requested.
     */
    private boolean getGSTReversalDisplayYearly(String utclGstn) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String sapCode = preferences.getMemberCode();

            Call<GSTReversalDisplayResponse> call;
            // Only the GSTN and project code identify the yearly statement; no year or quarter is
            // sent.
            call = retrofitInterface.getGSTReversalDisplayYearly("Bearer " + preferences.getAccessToken(), utclGstn, projectCodeName);
            call.enqueue(new Callback<GSTReversalDisplayResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(@NonNull Call<GSTReversalDisplayResponse> call, @NonNull Response<GSTReversalDisplayResponse> response) {
                    AppConstants.dismissLoader(activity);
                    switch (response.code()) {
                        case 200:
                            AppConstants.dismissLoader(activity);


                            if (response.body() != null) {
                                GSTReversalDisplayResponse gstReversalDisplayResponse = response.body();
                                if (gstReversalDisplayResponse.getGstreversalYearlyDetailsVOList() == null || gstReversalDisplayResponse.getGstreversalYearlyDetailsVOList().isEmpty()) {
                                    noDataFound_yearly.setVisibility(View.VISIBLE);

                                } else {
                                    List<GSTReversalYearlyDetailsVO> gstReversalDetailsVO = gstReversalDisplayResponse.getGstreversalYearlyDetailsVOList();


                                    if (gstReversalDisplayResponse != null) {

                                        String customerAddress = gstReversalDisplayResponse.getAddressOfCustomer();
                                        if (customerAddress != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                address_customer.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstReversalDisplayResponse.getAddressOfCustomer(), Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                address_customer.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstReversalDisplayResponse.getAddressOfCustomer()));
                                            }
                                        }

                                        String customerName = gstReversalDisplayResponse.getCustomerName();
                                        if (customerName != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customerName_textView_year.setText(Html.fromHtml("<b>" + " Customer Name: " + "</b> " + gstReversalDisplayResponse.getCustomerName(), Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customerName_textView_year.setText(Html.fromHtml("<b>" + "Customer Name: " + "</b> " + gstReversalDisplayResponse.getCustomerName()));
                                            }
                                        }


                                        String customercode = gstReversalDisplayResponse.getCustomerCode();
                                        if (customercode != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customerCode_textview_year.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstReversalDisplayResponse.getCustomerCode(), Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customerCode_textview_year.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstReversalDisplayResponse.getCustomerCode()));
                                            }
                                        }
                                        String customerPanNo = gstReversalDisplayResponse.getCustomerPanNo();
                                        if (customerPanNo != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customer_pan.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstReversalDisplayResponse.getCustomerPanNo(), Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customer_pan.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstReversalDisplayResponse.getCustomerPanNo()));
                                            }
                                        }

                                        if (gstReversalDisplayResponse.getMessage2() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                textmessage_yearly.setText(Html.fromHtml(" " + gstReversalDisplayResponse.getMessage2(), Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                textmessage_yearly.setText(Html.fromHtml("" + gstReversalDisplayResponse.getMessage2()));
                                            }
                                        }

                                        String customerGstn = gstReversalDisplayResponse.getCustomerGstn();
                                        if (customerGstn != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customer_gstn.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstReversalDisplayResponse.getCustomerGstn(), Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customer_gstn.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstReversalDisplayResponse.getCustomerGstn()));
                                            }

                                        }
                                        if (subject_textView != null) {
                                            String formattedText = gstReversalDisplayResponse.getSubject();
                                            MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                subject_textView.setText(Html.fromHtml("<b>" + "Subject :" + "</b>" + formattedText, Html.FROM_HTML_MODE_LEGACY));
                                            } else {
                                                subject_textView.setText(Html.fromHtml("<b>" + "Subject :" + "</b>" + formattedText));
                                            }
                                        }
                                        if (subject_message != null) {
                                            String formattedText = gstReversalDisplayResponse.getMessage();
                                            if (formattedText != null) {
                                                MyLog.showLogE(TAGG, "formattedText=" + formattedText);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    subject_message.setText(Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY));
                                                } else {

                                                    subject_message.setText(Html.fromHtml(formattedText));
                                                }
                                            }
                                        }

                                        // Fresh data resets the actions. The confirm button and
                                        // download icon stay hidden until a row's checkbox picks
                                        // one through onCheckBoxStateChanged. The note starts
                                        // visible before the loop below may hide it.
                                        layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                        button_bal_confirm_yearly.setVisibility(View.GONE);
                                        download_icon_yearly.setVisibility(View.GONE);
                                        textView_bal_conf_note.setVisibility(View.VISIBLE);
                                        layout_header_yearly.setVisibility(View.VISIBLE);

                                        // Same rule as the quarterly note: one unconfirmed row
                                        // keeps the note, and all rows confirmed hides it.
                                        if (gstReversalDisplayResponse != null && gstReversalDetailsVO != null && !gstReversalDetailsVO.isEmpty()) {
                                            boolean allConfirmed = true;
                                            for (GSTReversalYearlyDetailsVO item : gstReversalDetailsVO) {
                                                if (!item.getConfirm()) {
                                                    allConfirmed = false;
                                                    break; // Found an unconfirmed item, no need to continue loop
                                                }
                                            }

                                            if (allConfirmed) {
                                                // Every item is confirmed
                                                textView_bal_conf_note.setVisibility(View.GONE);
                                            } else {
                                                // At least one item is not confirmed
                                                textView_bal_conf_note.setVisibility(View.VISIBLE);
                                            }
                                        }


                                        recycler_balance_conf_yearly.setLayoutManager(new LinearLayoutManager(activity));
                                        if (gstReversalDisplayResponse.getGstreversalYearlyDetailsVOList() != null && gstReversalDisplayResponse.getGstreversalYearlyDetailsVOList().size() > 0) {

                                            // Built anew on each response, with this fragment as
                                            // both row and checkbox listener, so the rows match
                                            // the latest GSTN.
                                            balance_gst_reversalAdapter = new Balance_Gst_ReversalAdapter(activity, gstReversalDisplayResponse.getGstreversalYearlyDetailsVOList(), FinanceGstRmcFragment.this, FinanceGstRmcFragment.this);
                                            recycler_balance_conf_yearly.setAdapter(balance_gst_reversalAdapter);
                                        } else recycler_balance_conf_yearly.setVisibility(View.GONE);

                                        noDataFound_yearly.setVisibility(View.GONE);
                                    }

                                }
                            }
                            break;
                        // Non-200 statuses leave the yearly views as they were, except 500, which
                        // hides the confirmation note.
                        case 400:
                        case 408:
                            break;
                        case 500:
                            textView_bal_conf_note.setVisibility(View.GONE);
                            break;
                        case 401:
                        case 403:
                            break;

                    }
                }

                @Override
                public void onFailure(@NonNull Call<GSTReversalDisplayResponse> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });

        }
        // Returns false on every path; the data reaches the screen only through the callback
        // above, after this method has returned.
        return false;
    }

    /**
     * Alert get acknowledgemnet for otp
     */
    private void showOtpDialog() {
        try {
            // Without a host activity there is nothing to build the dialog on, so it returns
            // without showing anything.
            if (activity == null) {
                return;
            }

            // Create and show the OTP dialog
            final Dialog otpDialog = new Dialog(activity);
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            otpDialog.setCancelable(false);
            otpDialog.setContentView(R.layout.dialog_otp_balance_confirm);
            // A transparent window background and wrap-content size leave the look of the dialog
            // to its layout.
            otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            otpDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button cancelButton = otpDialog.findViewById(R.id.button_cancel);
            Button doneButton = otpDialog.findViewById(R.id.button_done);

            EditText otpEditText = otpDialog.findViewById(R.id.editText_otp);

            doneButton.setOnClickListener(v -> {
                String otp = otpEditText.getText().toString().trim();
                // The OTP must be exactly four characters after trimming, so "1234" passes and
                // "123" or "12345" fail; digits are not checked. On failure both confirm buttons
                // and the Excel icon are shown again and both download icons are hidden.
                if (otp.isEmpty() || otp.length() != 4) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));
                    button_bal_confirm_yearly.setVisibility(View.VISIBLE);
                    button_bal_confirm_quarter.setVisibility(View.VISIBLE);
                    excel_icon.setVisibility(View.VISIBLE);
                    noDataFound_yearly.setVisibility(View.GONE);
                    download_icon_quarterly.setVisibility(View.GONE);
                    download_icon_yearly.setVisibility(View.GONE);
                } else {
                    try {

                        // The OTP is encrypted before it leaves the device, and the encrypted text
                        // is what getGSTReversalConfirmation sends as otp.
                        String encryptedData = AESEncryption.encryptData(otp, "AES_KEY_PLACEHOLDER");
                        if (AppConstants.isConnectionAlive(activity)) {
                            // isClick is cleared before the request, so a second tap on Done
                            // cannot send another confirmation until the dialog is dismissed.
                            if (isClick) {
                                isClick = false;
                                // The yearly radio button sends utclgstn and the quarterly one
                                // sends selectedGstn, matching the GSTN shown in that view.
                                getGSTReversalConfirmation(encryptedData, selectedQuarter, radioGroup.getCheckedRadioButtonId() == R.id.fromdate_button ? utclgstn : selectedGstn, selectedFinancialYear);
                                // Refreshes the yearly view and its GSTN list right away, before
                                // the confirmation answers. The confirmation callback refreshes
                                // the yearly view again once it succeeds.
                                boolean hasData = getGSTReversalDisplayYearly(utclgstn);

                                loadUtclGstnListYearly();
                                if (!hasData) {
                                    noDataFound_yearly.setVisibility(View.VISIBLE);
                                } else {
                                    noDataFound_yearly.setVisibility(View.GONE);
                                }
                                otpDialog.dismiss();
                            }
                        } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

                        }
                    } catch (Exception ex) {
                        // Any failure in encryption or request setup shows a generic toast and
                        // keeps the dialog open.
                        MyLog.showLogE("error", ex.getMessage());
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.something_went_wrong));
                    }
                }
            });

            cancelButton.setOnClickListener(v -> otpDialog.dismiss());
            otpDialog.setOnDismissListener((dialog) -> {
                isClick = true;
            });
            // These later calls decide how the dialog can be closed: by back or by touching
            // outside. Either way, the dismiss listener sets isClick back to true.
            otpDialog.setCancelable(true);
            otpDialog.setCanceledOnTouchOutside(true);
            if (!otpDialog.isShowing())
                otpDialog.show();

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * Sends the encrypted OTP with the confirmation payload for the checked yearly row or the
     * chosen quarter. financialyr is cut at its first hyphen, so "2025-26" gives "2025", and a
     * value with no hyphen passes whole. The quarter label goes through parseQuarterString, so "Q2
     * (July - September)" becomes "2". The split runs before the connection check, so financialyr
     * must not be null.
     */
    private void getGSTReversalConfirmation(String otp, String activeQuarter, String utclGstn, String financialyr) {
        // showLoader only runs a connection check; hideLoader then hides the progress view on
        // every outcome.
        showLoader();
        String newYear = financialyr.split("-")[0];
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface;
            retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            GSTConfirmPayload gstConfirmPayload = new GSTConfirmPayload();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            // idClicked comes from onCheckBoxStateChanged and stays 0 until a yearly row is
            // checked.
            gstConfirmPayload.setId(idClicked);
            gstConfirmPayload.setCustomerCode(projectCodeName);
            gstConfirmPayload.setOtp(otp);
            // The user scope goes as role only when it is set.
            if (preferences.getUserScope() != null) {
                gstConfirmPayload.setUserRole(preferences.getUserScope());
            }
            gstConfirmPayload.setMobileNo(preferences.getmobileNo());
            // The quarter is set from the label here; the period branch below may clear it again.
            int parsedQuater = parseQuarterString(activeQuarter);
            gstConfirmPayload.setQuarter(String.valueOf(parsedQuater));
            gstConfirmPayload.setUtclGstn(utclGstn);
            // Mode is fixed to OUA_MOBILE for every confirmation sent from this screen.
            gstConfirmPayload.setMode("OUA_MOBILE");

            // Without a stored IMEI, the device is identified by a tab-separated string. It starts
            // with a tab and the stored device id followed by a comma, then adds display, model,
            // build id, incremental version, SDK level, board, host, fingerprint and release, each
            // preceded by a tab.
            if (preferences.getimeiNo() != null) {
                gstConfirmPayload.setImei(preferences.getimeiNo());
            } else {

                StringBuilder mDeviceInfo = new StringBuilder();
                try {
                    mDeviceInfo.append("\t");
                    String deviceID = preferences.getDeviceID();
                    mDeviceInfo.append(deviceID + ",");
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.DISPLAY);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.MODEL);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.ID);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.VERSION.INCREMENTAL);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.VERSION.SDK_INT);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.BOARD);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.HOST);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.FINGERPRINT);
                    mDeviceInfo.append("\t");
                    mDeviceInfo.append(Build.VERSION.RELEASE);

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
                String uniqueIdentifier = mDeviceInfo.toString();
                MyLog.showLogE(TAGG, "uniqueIdentifier=" + uniqueIdentifier);
                gstConfirmPayload.setImei(uniqueIdentifier);
            }
            // The radio group decides the period. Yearly clears the quarter set above and sends no
            // fiscal year; quarterly sends the fiscal year, quarter and GSTN.
            if (radioGroup.getCheckedRadioButtonId() == R.id.fromdate_button) {
                gstConfirmPayload.setGstReversalPeriod("Yearly");
                gstConfirmPayload.setQuarter("");
            } else {
                gstConfirmPayload.setGstReversalPeriod("Quarterly");
                gstConfirmPayload.setFiscalYear(newYear);
                gstConfirmPayload.setQuarter(String.valueOf(parsedQuater));
                gstConfirmPayload.setUtclGstn(utclGstn);
            }
            // The payload goes as the request body, with the Bearer token in the header.
            Call<ResponseBody> call = retrofitInterface.getGSTReversalConfirmation("Bearer " + preferences.getAccessToken(), gstConfirmPayload);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideLoader();
                    // Retrofit gives no body() for a non-success status, so such a reply shows
                    // nothing and leaves the buttons as they were.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObjectResponseMessage = new JSONObject(response.body().string());
                            // A reply with responseMessage counts as confirmed. The message is
                            // shown, the download icons replace the confirm buttons and the Excel
                            // icon, and the yearly view reloads for the confirmed GSTN. A reply
                            // without that key only hides the loader.
                            if (jsonObjectResponseMessage.has("responseMessage")) {
                                AppConstants.showToast(activity, jsonObjectResponseMessage.getString("responseMessage"));
                                download_icon_yearly.setVisibility(View.VISIBLE);
                                download_icon_quarterly.setVisibility(View.VISIBLE);
                                textView_bal_conf_note_quarter.setVisibility(View.GONE);
                                excel_icon.setVisibility(View.GONE);
                                noDataFound_yearly.setVisibility(View.GONE);
                                button_bal_confirm_yearly.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.GONE);
                                getGSTReversalDisplayYearly(utclGstn);

                            }
                        } catch (Exception e) {
                            // An unreadable or non-JSON body ends up here and shows a failure
                            // toast.
                            e.printStackTrace();
                            AppConstants.showToast(activity, "Failed to Confirm GST Reversal");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    hideLoader();
                    AppConstants.showToast(activity, "Failed to Confirm GST Reversal");
                    t.printStackTrace();
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Keeps only the digits of the first space-separated token, so "Q4 (January - March)" gives
     * "Q4" and then 4. A first token without digits becomes an empty string, and Integer.parseInt
     * then throws NumberFormatException.
     */
    private int parseQuarterString(String quarterString) {
        String[] parts = quarterString.split(" ");
        if (parts.length >= 1) {
            return Integer.parseInt(parts[0].replaceAll("[^0-9]", ""));
        } else {
            return -1; // Return a default value or handle the error case
        }
    }

    /**
     * send otp for get acknowledgemnet
     */
    private void getOtpBalConfirmation() {
        // Asks the server to send an OTP to the stored mobile number. showLoader runs before the
        // connection check, and hideLoader runs on the offline path and in both callbacks.
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface;
            retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm requestOtpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            // With no stored mobile number, no request is made and a toast explains why.
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            requestOtpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            // The FINANCE type and sapCode1 identify what the OTP is for; the user scope goes as
            // role only when it is set.
            requestOtpBalanceConfirm.setType("FINANCE");
            if (preferences.getUserScope() != null) {
                requestOtpBalanceConfirm.setUserRole(preferences.getUserScope());
            }
            requestOtpBalanceConfirm.setSapcode(sapCode1);
            Call<ResponseBody> call = retrofitInterface.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(), requestOtpBalanceConfirm);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    hideLoader();
                    // Retrofit fills either body() or errorBody(), so only one of the two blocks
                    // below runs per response. Success shows the server's responseMessage; failure
                    // shows the one from the error body or falls back to the otp_failed text.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObjectResponseMessage = new JSONObject(response.body().string());
                            if (jsonObjectResponseMessage.has("responseMessage")) {
                                AppConstants.showToast(activity, jsonObjectResponseMessage.getString("responseMessage")); // Get the response message from the server
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                        }
                    }
                    if (response.errorBody() != null) {
                        // Falls back to otp_failed when responseMessage is empty, when the key is
                        // missing, or when the error body is not JSON.
                        String defaultMessage = activity.getResources().getString(R.string.otp_failed); // Custom error message
                        try {
                            JSONObject jsonObjectResponseMessage = new JSONObject(response.errorBody().string());
                            String backendMessage = jsonObjectResponseMessage.getString("responseMessage"); // Backend error message

                            // Display the backend message if available, otherwise show the default message
                            if (!TextUtils.isEmpty(backendMessage)) {
                                Toast.makeText(activity, backendMessage, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, defaultMessage, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // If parsing fails, show the default error message
                            Toast.makeText(activity, defaultMessage, Toast.LENGTH_LONG).show();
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
     * Checks, in order, the financial year text, the quarter text, an email in preferences,
     * sapCode1, current_month and the email's format against AppConstants.EMAIL_VALIDATION. It
     * shows a toast and returns false at the first check that fails. The email is checked for null
     * before matches runs on it.
     */
    private boolean validate() {
        if (preferences == null) {
            preferences = new AppSharedPreferences(activity);
        }
        if (TextUtils.isEmpty(spinner_financial_code.getText().toString())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_financial_year), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(spinner_quarter_code.getText().toString())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_quarter), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (preferences.getEmail() == null || (TextUtils.isEmpty(preferences.getEmail()))) {
            Toast.makeText(activity, activity.getResources().getString(R.string.email_not_found), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(sapCode1)) {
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

    @Override
    public void onDisplayMessage(int postion, boolean status) {
        // Only logs the position; the status flag is not used.
        MyLog.showLogE(TAGG, "Display Message" + postion);
    }

    @Override
    public void onCheckBoxStateChanged(int position, boolean isChecked, Integer
            id, Boolean result, String perid) {
        // A checked row becomes the target of the next confirmation or yearly PDF: its id goes to
        // idClicked and its period to period. result is the row's confirmed flag. True shows the
        // download icon and hides the confirm button; false or null does the reverse.
        if (isChecked) {
            idClicked = id;
            period = perid;
            // Both branches do the same thing: record the new position and set the two actions
            // from this row's flag. The most recently checked row wins.
            if (selectedPosition == -1) {
                // If no item is selected, just update the position
                selectedPosition = position;
                if (result != null && result) {
                    download_icon_yearly.setVisibility(View.VISIBLE);
                    button_bal_confirm_yearly.setVisibility(View.GONE);
                } else {
                    download_icon_yearly.setVisibility(View.GONE);
                    button_bal_confirm_yearly.setVisibility(View.VISIBLE);
                }
            } else {
                // If an item is already selected, update the position
                selectedPosition = position;
                if (result != null && result) {
                    download_icon_yearly.setVisibility(View.VISIBLE);
                    button_bal_confirm_yearly.setVisibility(View.GONE);
                } else {
                    download_icon_yearly.setVisibility(View.GONE);
                    button_bal_confirm_yearly.setVisibility(View.VISIBLE);
                }
            }

            Log.d("Checkbox", "Checkbox is checked. Showing button");
        } else {
            // Unchecking hides both actions but keeps idClicked, period and selectedPosition from
            // the last checked row.
            Log.d("Checkbox", "Checkbox is unchecked.");
            button_bal_confirm_yearly.setVisibility(View.GONE);
            download_icon_yearly.setVisibility(View.GONE);
        }
    }

    // Interface to propagate selection changes
    public interface SpinnerSelectionListener {
        /**
         * Receives the year label and the quarter label; notifySpinnerSelectionListener calls it
         * only when a listener is set.
         */
        void onSpinnerSelection(String selectedFinancialYear, String selectedQuarterString);
    }

    /**
     * Asks for a yearly GST reversal PDF link for projectCodeName and the given GSTN. The fiscal
     * year comes from the checked row's period, cut at its first hyphen. With no checked row, or a
     * period without a hyphen, it is sent empty.
     */
    private void pdfDownloader(boolean isFromDownload, String utclGstn, String selectedQuarter, String selectedFinancialYear) {
        if (AppConstants.isConnectionAlive(getActivity())) {
            String activeFiscalYear = ""; // Initialize fiscal year as empty string
            if (period != null && period.contains("-")) {
                activeFiscalYear = period.split("-")[0];
            }

            AppSharedPreferences appSharedPreferences = new AppSharedPreferences(getActivity());
            // getClientnew is a different Retrofit client from the getClient one used by the
            // display and list requests.
            RetrofitInterface retrofitInterfaceNewChanges = RetrofitClient.getClientnew().create(RetrofitInterface.class);

            Call<ResponseGSTPdfDownloader> pdfCall = retrofitInterfaceNewChanges.generateGSTReversalPDF(
                    "Bearer " + appSharedPreferences.getAccessToken(),
                    projectCodeName,
                    "Yearly", // Fixed value for the period
                    "", // Empty quarter as 'Yearly' is for the entire year
                    activeFiscalYear,
                    utclGstn
            );

            pdfCall.enqueue(new Callback<ResponseGSTPdfDownloader>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGSTPdfDownloader> call, @NonNull Response<ResponseGSTPdfDownloader> response) {
                    Log.d("PdfDownloader", "PdfDownloader: Response received with code: " + response.code()); // Log the response code
                    // For any status but 200, responseMessage is read from the error body and
                    // passed to AppConstants.showError. An IOException falls back to
                    // pdf_detail_not_found, while a JSON body without the key is only logged.
                    if (response.code() != 200) {
                        try {
                            JSONObject jsonObjectResponseMessage = new JSONObject(response.errorBody().string());
                            AppConstants.showError(getActivity(), response.code(), jsonObjectResponseMessage.getString("responseMessage"));
                        } catch (IOException e) {
                            AppConstants.showError(getActivity(), response.code(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found));
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (response.body() != null) {
                        ResponseGSTPdfDownloader responseGSTPdfDownloader = response.body();
                        if (responseGSTPdfDownloader != null) {
                            // A URL is handed to CommonPdfDownloader together with isFromDownload.
                            // With no URL the server's message is shown, and with neither the
                            // pdf_detail_not_found text.
                            if (responseGSTPdfDownloader.getGstPdfUrl() != null) {
                                CommonPdfDownloader.downloadUsingUrl(responseGSTPdfDownloader.getGstPdfUrl(), getActivity(), "TDSPdf", isFromDownload);
                            } else if (responseGSTPdfDownloader.getResponseMessage() != null && !responseGSTPdfDownloader.getResponseMessage().isEmpty()) {
                                Toast.makeText(getActivity(), "" + responseGSTPdfDownloader.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGSTPdfDownloader> call, @NonNull Throwable t) {
                    // On failure, the loader is dismissed and the error logged; no toast is shown.
                    AppConstants.dismissLoader(activity);
                    Log.e("PdfDownloader", "PdfDownloader: Failed to download PDF: " + t.getMessage());
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(getActivity(), getActivity().getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Quarterly version of pdfDownloader. The quarter label maps to "1" to "4" and the year label
     * to its first year, so "Q1 (April - June)" and "2024-25" give "1" and "2024". An unknown
     * quarter is sent as an empty string and an unknown year as a single space.
     */
    private void pdfDownloaderquarter(boolean isFromDownload, String utclGstn, String selectedQuarter, String selectedFinancialYear) {
        if (AppConstants.isConnectionAlive(getActivity())) {
            Log.d("PdfDownloader", "PdfDownloader: Requesting PDF download..."); // Log the start of the request
            AppSharedPreferences appSharedPreferences = new AppSharedPreferences(getActivity());
            RetrofitInterface retrofitInterfaceNewChanges = RetrofitClient.getClientnew().create(RetrofitInterface.class);
            // Determine the quarter number
            String quartercode = "";
            if (selectedQuarter.equalsIgnoreCase("Q1 (April - June)")) {
                quartercode = "1";
            } else if (selectedQuarter.equalsIgnoreCase("Q2 (July - September)")) {
                quartercode = "2";
            } else if (selectedQuarter.equalsIgnoreCase("Q3 (October - December)")) {
                quartercode = "3";
            } else if (selectedQuarter.equalsIgnoreCase("Q4 (January - March)")) {
                quartercode = "4";
            }

            // Determine the year code

            String financialYear = "";
            if (selectedFinancialYear.equalsIgnoreCase("2024-25")) {
                financialYear = "2024";
            } else if (selectedFinancialYear.equalsIgnoreCase("2025-26")) {
                financialYear = "2025";
            } else if (selectedFinancialYear.equalsIgnoreCase("2026-27")) {
                financialYear = "2026";
            } else if (selectedFinancialYear.equalsIgnoreCase("2027-28")) {
                financialYear = "2027";
            } else if (selectedFinancialYear.equalsIgnoreCase("2028-29")) {
                financialYear = "2028";
            } else if (selectedFinancialYear.equalsIgnoreCase("2029-30")) {
                financialYear = "2029";
            } else if (selectedFinancialYear.equalsIgnoreCase("2030-31")) {
                financialYear = "2030";
            } else if (selectedFinancialYear.equalsIgnoreCase("2031-32")) {
                financialYear = "2031";
            } else if (selectedFinancialYear.equalsIgnoreCase("2032-33")) {
                financialYear = "2032";
            } else {
                financialYear = " ";
            }

            // Period is fixed to "Quarterly"; the GSTN is the one the caller passes, selectedGstn
            // from onClick.
            Call<ResponseGSTPdfDownloader> pdfCall = retrofitInterfaceNewChanges.generateGSTReversalPDF("Bearer " + appSharedPreferences.getAccessToken(), projectCodeName, "Quarterly", quartercode, financialYear, utclGstn);
            pdfCall.enqueue(new Callback<ResponseGSTPdfDownloader>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGSTPdfDownloader> call, @NonNull Response<ResponseGSTPdfDownloader> response) {
                    Log.d("PdfDownloader", "PdfDownloader: Response received with code: " + response.code()); // Log the response code
                    // Error and success handling are the same as in pdfDownloader.
                    if (response.code() != 200) {
                        try {
                            JSONObject jsonObjectResponseMessage = new JSONObject(response.errorBody().string());
                            AppConstants.showError(getActivity(), response.code(), jsonObjectResponseMessage.getString("responseMessage"));
                        } catch (IOException e) {
                            AppConstants.showError(getActivity(), response.code(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found));
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (response.body() != null) {
                        ResponseGSTPdfDownloader responseGSTPdfDownloader = response.body();
                        if (responseGSTPdfDownloader != null) {
                            if (responseGSTPdfDownloader.getGstPdfUrl() != null) {
                                CommonPdfDownloader.downloadUsingUrl(responseGSTPdfDownloader.getGstPdfUrl(), getActivity(), "TDSPdf", isFromDownload);
                            } else if (responseGSTPdfDownloader.getResponseMessage() != null && !responseGSTPdfDownloader.getResponseMessage().isEmpty()) {
                                Toast.makeText(getActivity(), "" + responseGSTPdfDownloader.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseGSTPdfDownloader> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                    Log.e("PdfDownloader", "PdfDownloader: Failed to download PDF: " + t.getMessage());
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(getActivity(), getActivity().getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Requests the quarterly GST Excel sheet as raw bytes for projectCodeName, the given GSTN, the
     * parsed quarter and the first year of the label. For example, "2025-26" and "Q3 (October -
     * December)" send fiscal year "2025" and quarter "3". The bytes and the Content-Disposition
     * header go to saveExcelFile.
     */
    private void excelDownloader(boolean isFromDownload, String utclGstn, String selectedQuarter, String selectedFinancialYear) {
        showLoader();
        // The split runs before the connection check, so the year label must not be null even when
        // offline.
        String newYear = selectedFinancialYear.split("-")[0];
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface;
            retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            GstExcelPayload ps = new GstExcelPayload();
            if (preferences == null) {
                preferences = new AppSharedPreferences(activity);
            }
            ps.setSapCode(projectCodeName);
            int parsedQuater = parseQuarterString(selectedQuarter);
            ps.setQuarter(String.valueOf(parsedQuater));
            ps.setUtclGstn(utclGstn);
            ps.setPeriod("Quarterly");
            ps.setFiscalYear(newYear);
            Call<ResponseBody> call = retrofitInterface.generateGSTExcelSheetPDF("Bearer " + preferences.getAccessToken(), ps);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Non-200 responses and empty bodies are only logged; the user sees no message
                    // for them.
                    if (response.code() != 200) {
                        Log.e("ExcelDownloader", "Received non-200 response code: " + response.code());
                    } else {
                        ResponseBody body = response.body();
                        if (body != null) {
                            try {
                                // bytes() reads the whole body into memory and closes it; an empty
                                // array counts as a failure.
                                byte[] bytes = body.bytes();
                                if (bytes != null && bytes.length > 0) {
                                    // Extract the filename from the Content-Disposition header
                                    String fileName = response.headers().get("Content-Disposition");
                                    // getContext() is the host activity here, and
                                    // checkNotificationPermission later casts it to Activity.
                                    saveExcelFile(getContext(), bytes, isFromDownload, fileName);
                                } else {
                                    Log.e("ExcelDownloader", "Byte array is null ");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e("ExcelDownloader", "Failed to read Excel file bytes: " + e.getMessage());
                            }
                        } else {
                            Log.e("ExcelDownloader", "Response body is null");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(getActivity());
                    Log.e("ExcelDownloader", "Failed to download Excel sheet: " + t.getMessage());
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(getActivity(), "No internet connection");
            Log.e("ExcelDownloader", "No internet connection");
        }
    }


    /**
     * Writes the sheet into the public Downloads directory, using the name from the header when
     * one can be used and adding a timestamp. It then registers the file with the media scanner,
     * raises a notification or requests permission for one, and confirms with a toast. An
     * IOException is shown as a failure toast.
     */
    private void saveExcelFile(Context context, byte[] excelBytes, boolean isFromDownload, String fileName) {
        Log.d("DownloadNotification", "Showing download notification");

        String defaultFileName = "DownloadedFile.xlsx";
        String finalFileName = defaultFileName;

        // Try to extract the filename from the Content-Disposition header
        if (fileName != null && !fileName.isEmpty()) {
            // Example fileName: "Content-Disposition: attachment; filename=\"SampleExcelSheet.xlsx\""
            // Use a regular expression to extract the filename
            Pattern pattern = Pattern.compile("filename=\"(.*?)\"");
            // The lazy group takes the text between filename=" and the next quote, so for
            // attachment; filename="Report.xlsx" it yields Report.xlsx. An unquoted filename does
            // not match, and the default name stays.
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.find()) {
                // getName keeps only the last path segment, so "reports/Report.xlsx" becomes
                // "Report.xlsx". An empty result, "." or ".." keeps the default name.
                String headerName = new File(matcher.group(1)).getName();
                if (!headerName.isEmpty() && !headerName.equals(".") && !headerName.equals("..")) {
                    finalFileName = headerName;
                }
            }
        }

        // Generate file path in the public Downloads directory
        File publicDownloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The result of mkdirs is not checked; a missing directory shows up as an IOException when
        // the stream opens.
        if (publicDownloadsDirectory != null && !publicDownloadsDirectory.exists()) {
            publicDownloadsDirectory.mkdirs(); // Create the directory if it doesn't exist
        }

        // Append a timestamp to make the filename unique
        String uniqueFileName = finalFileName.replace(".xlsx", "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".xlsx");
        // Each ".xlsx" in the name is replaced by "_yyyyMMdd_HHmmss.xlsx", formatted in the US
        // locale, so "Report.xlsx" gets a timestamp before its extension. A name without ".xlsx"
        // stays unchanged, and an existing file with that name is overwritten.
        File excelFile = new File(publicDownloadsDirectory, uniqueFileName);

        // try-with-resources closes the stream whether the write succeeds or throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(excelFile)) {
            // Write the byte array to the file
            fileOutputStream.write(excelBytes);

            // Scan the file to make it visible in the MediaStore
            MediaScannerConnection.scanFile(context, new String[]{excelFile.getAbsolutePath()}, null, null);

            // Store the file for later use
            savedFile = excelFile;
            savedFileName = uniqueFileName;

            // Check notification permission and show notification if granted
            checkNotificationPermission(context, excelFile, uniqueFileName);
            Toast.makeText(context, "Download Complete. File saved as " + uniqueFileName, Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to download the file: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Posts a high-importance notification on download_channel; tapping it opens a chooser for
     * viewing the sheet.
     */
    private void showDownloadNotification(Context context, File excelFile, String uniqueFileName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("showDownloadNotification", "Showing download notification");
        // Create notification channel for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does no harm, so this runs on every download.
            NotificationChannel channel = new NotificationChannel("download_channel", "Download Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Create Intent to open the Excel file
        Uri fileUri = FileProvider.getUriForFile(context, "com.ralsazo.oua.fileprovider", excelFile);

        // The content URI comes from the FileProvider with authority com.ralsazo.oua.fileprovider,
        // which throws IllegalArgumentException for files outside its declared paths. The
        // read-grant flag lets the chosen viewer open the file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // FLAG_IMMUTABLE is required for PendingIntents from API 31 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, Intent.createChooser(intent, "Open with"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download_channel")
                .setContentTitle("Download Complete")
                .setContentText("Tap to open " + uniqueFileName)
                .setSmallIcon(R.drawable.excel_download)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Display the notification with a unique ID
        int notificationId = (int) System.currentTimeMillis();
        // The id is the current time in milliseconds cast to int, so downloads at different
        // moments get different ids and do not replace each other's notification.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission from API 33 on; below that, the notification is
     * posted directly. When the permission is missing, the file is kept in savedFile and
     * savedFileName and the permission is requested instead. No notification is posted on that
     * path.
     */
    private void checkNotificationPermission(Context context, File excelFile, String uniqueFileName) {
        // Check if device is running Android 13 (API level 33) or later
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request notification permission
                savedFile = excelFile;
                savedFileName = uniqueFileName;
                // The cast needs context to be an Activity; when called from saveExcelFile, it is
                // the fragment's host.
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATION_PERMISSION);
            } else {
                // Permission already granted, show notification
                showDownloadNotification(context, excelFile, uniqueFileName);
            }
        } else {
            // For devices running Android versions lower than 13, show the notification directly
            showDownloadNotification(context, excelFile, uniqueFileName);
        }
    }


    // Notify the listener about the spinner selections
    private void notifySpinnerSelectionListener(String selectedFinancialYear, String selectedQuarterString) {
        if (spinnerSelectionListener != null) {
            spinnerSelectionListener.onSpinnerSelection(selectedFinancialYear, selectedQuarterString);
        }
    }


    public void resetFields(int fragmentIndex) {
    }

    /**
     * Loads the GSTN list for the quarterly view of projectCodeName. The first entry becomes
     * selectedGstn, is shown in spinner_utclgstn and requested at once, and the click listener is
     * replaced with one that indexes this list.
     */
    private void loadUtclGstnList() {
        if (AppConstants.isConnectionAlive(getActivity())) {
            RetrofitInterface retrofitInterfaceNewChanges = RetrofitClient.getClient().create(RetrofitInterface.class);
            AppSharedPreferences appSharedPreferences = new AppSharedPreferences(getActivity());
            String sapCode = appSharedPreferences.getMemberCode();
            String period = "Quarterly";

            Call<UtclGstList> call = retrofitInterfaceNewChanges.getUtclGstnList("Bearer " + appSharedPreferences.getAccessToken(), projectCodeName, period);
            call.enqueue(new Callback<UtclGstList>() {
                @Override
                public void onResponse(@NonNull Call<UtclGstList> call, @NonNull Response<UtclGstList> response) {
                    Log.d("UtclGstnListLoader", "Response received with code: " + response.code());
                    if (response.code() != 200) {
                        // Retrofit leaves body() null for non-success codes, so errorMessage stays
                        // null in that case and showError gets no server text.
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(getActivity(), response.code(), errorMessage);
                    } else {
                        UtclGstList responseBody = response.body();
                        if (responseBody != null) {
                            if (responseBody.getGstList() != null && !responseBody.getGstList().isEmpty()) {
                                List<String> gstnList = responseBody.getGstList();

                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, gstnList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_utclgstn.setAdapter(adapter);
                                selectedGstn = gstnList.get(0);
                                // post runs the text update and the request in a later pass on the
                                // UI thread. setText's false argument shows the GSTN without
                                // filtering the dropdown.
                                spinner_utclgstn.post(() -> {
                                    spinner_utclgstn.setText(selectedGstn, false);
                                    getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                                });

                                // gstnList is captured, so positions index the list that was
                                // loaded, not the Gstnlist field.
                                spinner_utclgstn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        selectedGstn = gstnList.get(position);
                                        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UtclGstList> call, @NonNull Throwable t) {
                    Log.e("UtclGstnListLoader", "Failed to load GSTN List: " + t.getMessage());
                    Toast.makeText(getActivity(), "Failed to connect to the service", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Yearly version of loadUtclGstnList. The first entry becomes utclgstn, is shown and
     * requested, and the yearly sections are made visible. An empty list installs an empty
     * adapter, hides the yearly sections and still requests the display with the previous
     * utclgstn.
     */
    private void loadUtclGstnListYearly() {
        if (AppConstants.isConnectionAlive(getActivity())) {

            RetrofitInterface retrofitInterfaceNewChanges = RetrofitClient.getClient().create(RetrofitInterface.class);
            AppSharedPreferences appSharedPreferences = new AppSharedPreferences(getActivity());
            String sapCode = appSharedPreferences.getMemberCode();
            String period = "Yearly";
            Call<UtclGstList> call = retrofitInterfaceNewChanges.getUtclGstnList("Bearer " + appSharedPreferences.getAccessToken(), projectCodeName, period);
            call.enqueue(new Callback<UtclGstList>() {
                @Override
                public void onResponse(@NonNull Call<UtclGstList> call, @NonNull Response<UtclGstList> response) {
                    Log.d("UtclGstnListLoader", "Response received with code: " + response.code());

                    if (response.code() != 200) {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(getActivity(), response.code(), errorMessage);
                    } else if (response.body() != null) {
                        UtclGstList responseBody = response.body();
                        List<String> gstnList;
                        if (responseBody != null && responseBody.getGstList() != null && !responseBody.getGstList().isEmpty()) {
                            gstnList = responseBody.getGstList();

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, gstnList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_utclgstn_yearly.setAdapter(adapter);

                            utclgstn = gstnList.get(0);
                            spinner_utclgstn_yearly.post(() -> {
                                spinner_utclgstn_yearly.setText(utclgstn, false);
                                getGSTReversalDisplayYearly(utclgstn);
                                layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                yearly_list.setVisibility(View.VISIBLE);
                                textmessage_yearly.setVisibility(View.VISIBLE);
                                textView_bal_conf_note.setVisibility(View.VISIBLE);
                                icon_parent.setVisibility(View.VISIBLE);
                            });

                        } else {
                            Log.e("UtclGstnListLoader", "Empty gstList received");
                            Toast.makeText(getActivity(), "No GSTN data found", Toast.LENGTH_SHORT).show();
                            noDataFound_yearly.setVisibility(View.VISIBLE);
                            gstnList = new ArrayList<>();

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, gstnList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_utclgstn_yearly.setAdapter(adapter);

                            getGSTReversalDisplayYearly(utclgstn);

                            layout_quarter_list_basic.setVisibility(View.GONE);
                            yearly_list.setVisibility(View.GONE);
                            textmessage_yearly.setVisibility(View.GONE);
                            icon_parent.setVisibility(View.GONE);
                            textView_bal_conf_note.setVisibility(View.GONE);
                        }
                        // Installed for both outcomes; with an empty list there is no item to
                        // click.
                        spinner_utclgstn_yearly.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                utclgstn = gstnList.get(position);
                                getGSTReversalDisplayYearly(utclgstn);
                            }
                        });
                        isDataLoaded = true;
                        noDataFound_yearly.setVisibility(View.GONE);
                    } else {
                        Log.e("UtclGstnListLoader", "Response body is null");
                        Toast.makeText(getActivity(), "Unexpected server response (null body)", Toast.LENGTH_SHORT).show();
                        noDataFound_yearly.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UtclGstList> call, @NonNull Throwable t) {
                    // A transport failure marks the data as not loaded and shows
                    // noDataFound_yearly.
                    Log.e("UtclGstnListLoader", "Failed to load GSTN List: " + t.getMessage());
                    Toast.makeText(getActivity(), "Failed to connect to the service", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                    isDataLoaded = false;
                    noDataFound_yearly.setVisibility(View.VISIBLE);
                }
            });
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            noDataFound_yearly.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Get project code list
     */
    private void getProjectList() {
        // Fetches the project codes for sapCode1 and starts the chain that loads both GSTN lists.
        // Without a connection, only a toast is shown and projectCodeName stays unset.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseProjectCodeList> call = apiService.getProjectCodeList("Bearer " + preferences.getAccessToken(), sapCode1);
            call.enqueue(new Callback<ResponseProjectCodeList>() {
                @Override
                public void onResponse(@NonNull Call<ResponseProjectCodeList> call, @NonNull Response<ResponseProjectCodeList> response) {
                    // A list that arrives after the user left loads no GSTN lists for the gone screen.
                    if (!isAdded()) {
                        return;
                    }
                    // Handle the response
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseProjectCodeList responseBody = response.body();
                        if (responseBody.getList() != null) {
                            // The list is cleared before it is refilled, so repeated responses do
                            // not duplicate codes; a null list keeps the old entries.
                            projectList.clear();
                            for (ProjectCodeList item : responseBody.getList()) {
                                projectList.add(item.getProjectCode());
                            }
                            if (!projectList.isEmpty()) {
                                // The first code is used without a user pick. Both GSTN lists then
                                // load for it, and each requests its display.
                                setAutoCompleteAdapter();
                                // Set the first value as the current one in the spinner
                                projectCodeName = projectList.get(0);
                                spinner_project_code.setText(projectCodeName, false);
                                loadUtclGstnListYearly();
                                loadUtclGstnList();
                            }


                        }
                    }
                    // Runs for every response, successful or not; onFailure does not install it.
                    onProjectCodeSelectedListener();
                }

                @Override
                public void onFailure(@NonNull Call<ResponseProjectCodeList> call, @NonNull Throwable t) {
                    // Handle failure
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Set autocomplete adapter
     */
    private void setAutoCompleteAdapter() {
        // Nothing is built for an empty list. The adapter is created on the UI thread through
        // ThreadUtils, and a threshold of 1 starts suggestions after one typed character.
        if (!projectList.isEmpty()) {
            ThreadUtils.runOnUiThread(() -> {
                projectAutoCompleteAdapter = new PincodeAutoCompleteAdapter(activity, R.layout.layout_autotext_row, projectList);
                spinner_project_code.setThreshold(1);
                spinner_project_code.setAdapter(projectAutoCompleteAdapter);
            });
        }
    }

    private void onProjectCodeSelectedListener() {
        spinner_project_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked code replaces projectCodeName and shows the radio group. Both displays
                // are requested with the current GSTNs. Then both GSTN lists reload for the new
                // code and request the displays again with their first GSTN.
                projectCodeName = parent.getItemAtPosition(position).toString();
                Log.d("itemData", projectCodeName);
                radioGroup.setVisibility(View.VISIBLE);
                getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                getGSTReversalDisplayYearly(utclgstn);
                loadUtclGstnListYearly();
                loadUtclGstnList();
            }
        });
    }


}
