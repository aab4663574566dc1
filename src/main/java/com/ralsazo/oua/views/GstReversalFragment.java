/*
 * Shows a customer's GST reversal statements in two modes picked by a radio group: a yearly mode,
 * listing statement rows the user can tick, and a quarterly mode, for one financial year, quarter
 * and GSTN chosen from dropdowns. Each mode fetches the customer's GSTN list, then requests the
 * statement with a customer code taken from preferences, and fills header text, notes and a
 * RecyclerView from the reply. Unconfirmed data shows a confirm button; it opens an OTP dialog
 * while an OTP request is sent, and the entered OTP is encrypted and posted with the current
 * selection. Confirmed data shows a PDF download, unconfirmed quarterly data offers an Excel
 * export saved to Downloads with a notification. The selection fields, the ticked row's id and
 * period, and the isClick guard are state that the listeners, network callbacks and download
 * methods all read and overwrite.
 */
package com.ralsazo.oua.views;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.Balance_Gst_ReversalAdapter;
import com.ralsazo.oua.adapters.Balance_gst_quarterly_Adapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.GSTConfirmPayload;
import com.ralsazo.oua.models.GstExcelPayload;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
import com.ralsazo.oua.models.ResponseGSTPdfDownloader;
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
 * Registers as the listener for both statement adapters, which is why each adapter is built with
 * GstReversalFragment.this: the yearly adapter reports row ticks through onCheckBoxStateChanged,
 * and both adapters report messages through onDisplayMessage.
 */
public class GstReversalFragment extends Fragment implements View.OnClickListener, Balance_gst_quarterly_Adapter.BalanceGstListener, Balance_Gst_ReversalAdapter.BalanceGstListener , Balance_Gst_ReversalAdapter.CheckBoxListener{

    private static final String TAGG = GstReversalFragment.class.getName();
    /**
     * Request code passed with the POST_NOTIFICATIONS request in checkNotificationPermission.
     */
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 1;
    /**
     * Host activity, set in onAttach and used as the context for loaders, toasts, preferences and
     * runOnUiThread throughout the fragment.
     */
    private ContainerActivity activity;
    /**
     * Built in initialize; the OTP, confirmation and Excel methods rebuild it if it is still null,
     * while the display and list loaders make their own local instance.
     */
    private AppSharedPreferences preferences;
    private View rootView;
    private View layout_progress_view;
    private TextView textView_last_updated;
    private TextView address_customer;
    private TextView customerName_textView;
    private TextView customerName_textView_year;
    private TextView customerCode_textview;
    private TextView customerCode_textview_year;
    private TextView customer_pan;
    private TextView customer_pan1;
    private TextView customer_gstn;
    private TextView customer_gstn1;
    private TextView textmessage_yearly;
    private TextView textmessage_quarterly;
    private TextView noDataFound;
    private TextView noDataFound_yearly;
    private TextView address_customer1;
    private LinearLayout layout_gstYearly;
    private LinearLayout layout_gstquaterly;
    private AutoCompleteTextView spinner_utclgstn_yearly;
    private AutoCompleteTextView spinner_financial_code;
    private AutoCompleteTextView spinner_quarter_code;
    private RadioGroup radioGroup;
    private LinearLayout quarter_linear_layout;
    private LinearLayout icon_parent;
    private LinearLayout gstn_quater_subjectdata;
    private LinearLayout yearly_list;
    private RadioButton fromdate_button;
    private RadioButton onwards_date_button;
    private ImageView download_icon_yearly;
    private ImageView download_icon_quarterly;
    private ImageView excel_icon;
    private AutoCompleteTextView spinner_utclgstn;
    private TextView subject_message;
    private TextView subject_message1;

    private TextView subject_textView1;
    private TextView subject_textView;
    private ArrayAdapter<String> adapterYears;
    private ArrayAdapter<String>quarterAdapter;
    private ArrayAdapter<String> gstnlistAdapter;
    List<String>years=new ArrayList<>();
    List<String>Quarter=new ArrayList<>();
    List<String>Gstnlist=new ArrayList<>();
    RecyclerView recycler_balance_conf_yearly,recycler_balance_gst_quarter;
    private Balance_Gst_ReversalAdapter balance_gst_reversalAdapter;
    private Balance_gst_quarterly_Adapter balance_gst_quarterly_adapter;

    private TextView textView_bal_conf_note,textView_bal_conf_note_quarter;
    private ConstraintLayout layout_header_quarter;
    private ConstraintLayout layout_header_yearly;
    private ConstraintLayout layout_quarter_list_basic,layout_quarter_list_basic_quarterly;
    private RelativeLayout icon_parent_button_quarterly;

    Button button_bal_confirm_quarter, button_bal_confirm_yearly;
    /**
     * Guard for the OTP Done button: it is cleared before the confirmation request is sent and set
     * again when the dialog is dismissed or the fragment resumes, so one open dialog sends at most
     * one confirmation.
     */
    boolean isClick = true;
    /**
     * Filled asynchronously by the Firebase token task in initialize; it stays empty if the task
     * fails or returns no token.
     */
    private String firebaseInstanceId = "";
    /**
     * Display label of the chosen financial year, such as "2024-25"; the methods that send it map
     * it to its first year or split it on '-'.
     */
    private String selectedFinancialYear ="";
    /**
     * Display label of the chosen quarter, such as "Q1 (April - June)"; the send paths map it to
     * "1" to "4".
     */
    private String selectedQuarter = "";
    /**
     * selectedGstn is shared by both modes: the quarterly list loader sets it to its first entry
     * and the yearly loader copies utclgstn into it, so whichever list loaded or was picked last
     * is what downloads and confirmation use.
     */
    private String selectedGstn="",utclgstn ="";
    /**
     * -1 until the first yearly row is ticked, then the adapter position of the most recently
     * ticked row.
     */
    private int selectedPosition = -1;
    /**
     * Id of the most recently ticked yearly row, sent as the confirmation payload id; it stays 0
     * until a row is ticked and keeps its value when the row is unticked.
     */
    private int idClicked = 0;
    String userCode;
    /**
     * Period string of the most recently ticked yearly row; pdfDownloader sends the text before
     * its first '-' as the fiscal year.
     */
    private String period = "";
    /**
     * Customer code sent with every statement, list, PDF, Excel and confirmation request; set once
     * in initialize from preferences.
     */
    private String sapCode1 = "";

    public GstReversalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The superclass call must run first so the fragment is attached before getActivity is
        // read.
        super.onAttach(context);
        // Casts the host to ContainerActivity, so this fragment can only be hosted by that
        // activity; any other host throws ClassCastException here.
        activity = (ContainerActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initialize runs, because every findViewById in it goes
        // through this field.
        rootView = inflater.inflate(R.layout.layout_gst_reversal, container, false);
        initialize();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the OTP Done guard in case the fragment was left while a confirmation was in
        // flight.
        isClick = true;
    }

    /***
     * Initialize all variables
     */
    private void initialize() {
        // Sets up the whole screen in one pass: preferences and customer code, view lookups,
        // initial visibility, the year and quarter dropdowns, the GSTN dropdown listeners, the
        // first quarterly load, and finally the mode radio group, whose initial check starts the
        // yearly load. The token request is asynchronous, so its result can land after the rest of
        // this method has run.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {

                // A failed token task leaves firebaseInstanceId at its empty default.
                if (!task.isSuccessful()) {

                    return;
                }
                if (task.getResult() != null){
                    String token = Objects.requireNonNull(task.getResult());

                    if (token != null) {
                        firebaseInstanceId = token;
                    }
                }

            }
        });
        // Created before sapCode1 is derived, since that choice reads both codes from it.
        preferences = new AppSharedPreferences(activity);
        Log.e("Jordan getSapCode", "initialize: "+preferences.getSapCode());
        Log.e("Jordan getMemberCode", "initialize: "+preferences.getMemberCode());
        // The member code wins whenever it is present; only a null member code falls back to the
        // SAP code. For member code "M1" and SAP code "S1", sapCode1 becomes "M1".
        if(preferences.getMemberCode()==null){
            sapCode1 = preferences.getSapCode();
        }else {
            sapCode1 = preferences.getMemberCode();
        }

        // Records the screen visit by starting the analytics service with a string resource as its
        // message.
        AnalyticsLog(activity.getResources().getString(R.string.log_finacnce_summary));
        /**
         * Initialize progressbar
         */
        layout_progress_view = rootView.findViewById(R.id.layout_progress_view);
        download_icon_yearly = (ImageView) rootView.findViewById(R.id.download_icon_yearly);
        download_icon_quarterly = (ImageView) rootView.findViewById(R.id.download_icon_quarterly);
        /**
         * Radio group
         */
        radioGroup =  (RadioGroup) rootView.findViewById(R.id.radio_group);
        fromdate_button =  (RadioButton) rootView.findViewById(R.id.fromdate_button);
        onwards_date_button =  (RadioButton)rootView.findViewById(R.id.onwards_date_button);
                /**
         * text view textmessage_yearly,textmessage_quarterly
         */
        address_customer = (TextView)rootView.findViewById(R.id.address_customer);
        textmessage_yearly = (TextView)rootView.findViewById(R.id.textmessage_yearly);
        textmessage_quarterly =(TextView) rootView.findViewById(R.id.textmessage_quarterly);
        noDataFound=(TextView) rootView.findViewById(R.id.noDataFound);
        noDataFound_yearly=(TextView) rootView.findViewById(R.id.noDataFound_yearly);
        address_customer1 = (TextView) rootView.findViewById(R.id.address_customer1);
        customerName_textView = (TextView) rootView.findViewById(R.id.customerName_textView);
        customerCode_textview = (TextView) rootView.findViewById(R.id.customerCode_textview);
        customerCode_textview_year = (TextView) rootView.findViewById(R.id.customerCode_textview_year);
        customerName_textView_year = (TextView) rootView.findViewById(R.id.customerName_textView_year);
        customer_pan = (TextView) rootView.findViewById(R.id.customer_pan);
        customer_pan1 = (TextView) rootView.findViewById(R.id.customer_pan1);
        customer_gstn = (TextView) rootView.findViewById(R.id.customer_gstn);
        customer_gstn1 = (TextView) rootView.findViewById(R.id.customer_gstn1);
        layout_gstYearly =   (LinearLayout) rootView.findViewById(R.id.layout_gstYearly);
        layout_gstquaterly =   (LinearLayout) rootView.findViewById(R.id.layout_gstquaterly);
        quarter_linear_layout = (LinearLayout) rootView.findViewById(R.id.quarter_linear_layout);
        icon_parent_button_quarterly = (RelativeLayout) rootView.findViewById(R.id.icon_parent_button_quarterly);
        yearly_list = (LinearLayout) rootView.findViewById(R.id.yearly_list);
        icon_parent = (LinearLayout) rootView.findViewById(R.id.icon_parent);
        gstn_quater_subjectdata = (LinearLayout) rootView.findViewById(R.id.gstn_quater_subjectdata);
        layout_header_quarter = (ConstraintLayout) rootView.findViewById(R.id.layout_header_quarter);
        layout_quarter_list_basic = (ConstraintLayout) rootView.findViewById(R.id.layout_quarter_list_basic);
        layout_quarter_list_basic_quarterly = (ConstraintLayout) rootView.findViewById(R.id.layout_quarter_list_basic_quarterly);
        layout_header_yearly = (ConstraintLayout) rootView.findViewById(R.id.layout_header_yearly);
        spinner_quarter_code =(AutoCompleteTextView) rootView.findViewById(R.id.spinner_quarter_code);
        spinner_financial_code = (AutoCompleteTextView) rootView.findViewById(R.id.spinner_financial_code);
        spinner_utclgstn = (AutoCompleteTextView) rootView.findViewById(R.id.spinner_utclgstn);
        spinner_utclgstn_yearly = (AutoCompleteTextView) rootView.findViewById(R.id.spinner_utclgstn_yearly);
        // The yearly no-data label starts hidden; the yearly list loader and yearly display
        // response decide later whether to show it.
        noDataFound_yearly.setVisibility(View.GONE);
        excel_icon = (ImageView) rootView.findViewById(R.id.excel_icon);
        // Both download icons and the Excel icon route to onClick, which picks the action by view
        // id.
        download_icon_yearly.setOnClickListener(this);
        download_icon_quarterly.setOnClickListener(this);
        excel_icon.setOnClickListener(this);

        /**
         * TextView for last updated
         */
        try {
            // The label shows the time the screen was built; a failure in the lookup or formatting
            // is only logged, leaving the layout's own text in place.
            textView_last_updated = (TextView) rootView.findViewById(R.id.textView_last_updated);
            textView_last_updated.setText(activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

        /**
         * Note and buttons
         */
        subject_textView =(TextView) rootView.findViewById(R.id.subject_textView);
        subject_textView1 =(TextView) rootView.findViewById(R.id.subject_textView1);
        subject_message=(TextView) rootView.findViewById(R.id.subject_message);
        subject_message1=(TextView) rootView.findViewById(R.id.subject_message1);


        textView_bal_conf_note = (TextView) rootView.findViewById(R.id.textView_bal_conf_note);
        textView_bal_conf_note_quarter = (TextView) rootView.findViewById(R.id.textView_bal_conf_note_quarter);
        button_bal_confirm_yearly = (Button) rootView.findViewById(R.id.button_bal_confirm_yearly);
        button_bal_confirm_quarter = (Button) rootView.findViewById(R.id.button_bal_confirm_quarter);
        button_bal_confirm_yearly.setOnClickListener(this);
        button_bal_confirm_quarter.setOnClickListener(this);
        /**
         *  Recycler View  recycler_balance_conf_yearly,
         */
        recycler_balance_conf_yearly = (RecyclerView) rootView.findViewById(R.id.recycler_balance_conf_yearly);
        recycler_balance_gst_quarter =(RecyclerView) rootView.findViewById(R.id.recycler_balance_gst_quarter);
        // Confirm buttons, list headers, notes and the quarterly icon row start hidden; each
        // display response turns on only the parts its data supports.
        subject_textView.setVisibility(View.VISIBLE);
        button_bal_confirm_yearly.setVisibility(View.GONE);
        layout_quarter_list_basic.setVisibility(View.GONE);
        layout_quarter_list_basic_quarterly.setVisibility(View.GONE);
        icon_parent_button_quarterly.setVisibility(View.GONE);
        layout_header_yearly.setVisibility(View.GONE);
        textView_bal_conf_note.setVisibility(View.GONE);
        textView_bal_conf_note_quarter.setVisibility(View.GONE);
        button_bal_confirm_quarter.setVisibility(View.GONE);
        // Fixed size lets the RecyclerView skip re-measuring itself when its adapter's contents
        // change.
        recycler_balance_conf_yearly.setHasFixedSize(true);
        recycler_balance_gst_quarter.setHasFixedSize(true);
        recycler_balance_gst_quarter.setVisibility(View.VISIBLE);
        recycler_balance_conf_yearly.setLayoutManager(new LinearLayoutManager(getActivity()));
        // balance_gst_reversalAdapter has not been assigned yet, so the yearly list starts without
        // items; getGSTReversalDisplayYearly builds and attaches the real adapter.
        recycler_balance_conf_yearly.setAdapter(balance_gst_reversalAdapter);
        Log.d("recycler_balance_conf_quarter123", "initialize: " + balance_gst_reversalAdapter);


        /*
        Financial Year Spinner
         */
        ArrayList<String> years = new ArrayList<>();
        // Builds the financial year labels "2024-25" through "2031-32" in order, eight entries in
        // all; index 0 becomes the default selection. These exact labels are what
        // getGSTReversalDisplayQuarterly and pdfDownloaderquarter compare against to derive the
        // year they send.
        for (int i = 1; i <=10; i++) {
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

        adapterYears = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, years);
        adapterYears.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_financial_code.setAdapter(adapterYears);
        // Passing false to setText skips filtering, so the dropdown still lists every year instead
        // of only entries matching the default text.
        spinner_financial_code.setText(adapterYears.getItem(0), false);
        // Keeps the field in step with the text shown, so the first quarterly request already has
        // a year.
        selectedFinancialYear = adapterYears.getItem(0);
        for (int i = 1; i <= 4; i++) {
            Quarter.add(String.valueOf(i));
        }
        ArrayList<String> Quarter = new ArrayList<>();
        // The quarter labels built here must match the strings compared in
        // getGSTReversalDisplayQuarterly and pdfDownloaderquarter, and parseQuarterString relies
        // on each label starting with "Q" and the digit, as in "Q2 (July - September)" giving 2.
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
        quarterAdapter= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, Quarter);
        quarterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_quarter_code.setAdapter(quarterAdapter);
        // The dropdown starts on Q1 and selectedQuarter is set to that label to match.
        spinner_quarter_code.setText(quarterAdapter.getItem(0), false);
        selectedQuarter = quarterAdapter.getItem(0);

        spinner_financial_code.setSelection(0);
        spinner_financial_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("itemData", "" + adapterView.getItemAtPosition(i).toString());
                // The position indexes this method's local years list, which backs adapterYears,
                // so the label picked and the label stored always agree.
                selectedFinancialYear = years.get(i);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A reload only happens once all three selections are non-empty; because
                // selectedGstn stays empty until a GSTN list loads, a year picked before that only
                // updates selectedFinancialYear.
                if (!TextUtils.isEmpty(selectedFinancialYear)&&
                        !TextUtils.isEmpty(selectedQuarter)&&
                        !TextUtils.isEmpty(selectedGstn)){
                    Log.d("Jordan", "financialyrInsideif: " + selectedFinancialYear);
                    getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter,selectedGstn);
                }
            }
        });
        // On finger lift the keyboard is hidden and the dropdown opened, and returning true
        // consumes the event, so the field acts as a pick-only selector and never takes typed
        // input.
        spinner_financial_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    spinner_financial_code.showDropDown();
                    return true;
                }
                return false;
            }
        });

        spinner_quarter_code.setSelection(0);
        spinner_quarter_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the local label list, so selectedQuarter gets the full label, such as "Q4
                // (January - March)", not a bare number.
                selectedQuarter = Quarter.get(i);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (!TextUtils.isEmpty(selectedFinancialYear)&&
                        !TextUtils.isEmpty(selectedQuarter)&&
                        !TextUtils.isEmpty(selectedGstn)) {
                    // The loader is shown here and shown again inside
                    // getGSTReversalDisplayQuarterly; its response callback dismisses it.
                    AppConstants.showLoader(activity);
                    getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                }
            }
        });
        // Same pick-only behaviour as the year dropdown: lift opens the list and the event is
        // consumed.
        spinner_quarter_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    spinner_quarter_code.showDropDown();
                    return true;
                }
                return false;
            }
        });

         //Quarterly for Gstn
         gstnlistAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, Gstnlist);
         // This adapter and the item listener below are replaced once loadUtclGstnList receives
         // the server's GSTN list.
         gstnlistAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinner_utclgstn.setAdapter(gstnlistAdapter);
        // Only picks a default when Gstnlist already holds entries; otherwise selectedGstn keeps
        // its empty default until the list loader fills it.
        if (!Gstnlist.isEmpty()) {
            String defaultGstn = Gstnlist.get(0);
            spinner_utclgstn.setSelection(gstnlistAdapter.getPosition(defaultGstn));
            selectedGstn = defaultGstn;
        }
        spinner_utclgstn.setSelection(0);
        // Guards the position against the list's bounds before reading it, then reloads only when
        // year, quarter and GSTN are all set.
        spinner_utclgstn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Gstnlist.isEmpty() && position >= 0 && position < Gstnlist.size()) {
                    selectedGstn = Gstnlist.get(position);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(selectedFinancialYear) &&
                            !TextUtils.isEmpty(selectedQuarter) &&
                            !TextUtils.isEmpty(selectedGstn)) {
                        AppConstants.showLoader(activity);
                        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                    }
                }
            }
        });

        // Pick-only behaviour for the quarterly GSTN dropdown.
        spinner_utclgstn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    spinner_utclgstn.showDropDown();
                    return true;
                }
                return false;
            }
        });
        // The list request is asynchronous; once it succeeds it selects the first GSTN and
        // triggers its own quarterly reload.
        loadUtclGstnList();
        // Runs immediately with whatever selectedGstn holds now, which may still be empty; the
        // list loader's reload follows with a real GSTN.
        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);


        //Yearly for Gstn
         spinner_utclgstn_yearly.setSelection(0);
        spinner_utclgstn_yearly.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Condition is never true; the yearly selection listener is replaced once the yearly GSTN list loads
                if (!Gstnlist.isEmpty() && position >= 0 && position < Gstnlist.size() && false) {
                    selectedGstn = Gstnlist.get(position);;
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(selectedFinancialYear) &&
                            !TextUtils.isEmpty(selectedQuarter) &&
                            !TextUtils.isEmpty(selectedGstn)) {
                        AppConstants.showLoader(activity);

                    }
                }
            }
        });


        // Pick-only behaviour for the yearly GSTN dropdown.
        spinner_utclgstn_yearly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    spinner_utclgstn_yearly.showDropDown();
                    return true;
                }
                return false;
            }
        });


        // Switches between the two modes. Each branch shows its layout, hides its download icon
        // until a response or row tick shows it again, fetches that mode's GSTN list and
        // immediately requests the statement with the current selectedGstn; the list loader
        // requests it once more after choosing its first GSTN.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){

                    case R.id.fromdate_button:
                        //Show  LAYOUT VISIBILITY
                        layout_gstYearly.setVisibility(View.VISIBLE);
                        // Yearly mode: the quarterly layout is hidden so only one mode's content
                        // is visible at a time.
                        layout_gstquaterly.setVisibility(View.GONE);
                        download_icon_yearly.setVisibility(View.GONE);
                        loadUtclGstnListYearly();
                        getGSTReversalDisplayYearly(selectedGstn);

                        break;
                    case R.id.onwards_date_button:
                        //Show  LAYOUT VISIBILITY
                        layout_gstquaterly.setVisibility(View.VISIBLE);
                        // Quarterly mode: mirrors the yearly branch, hiding the yearly layout.
                        layout_gstYearly.setVisibility(View.GONE);
                        download_icon_quarterly.setVisibility(View.GONE);
                        loadUtclGstnList();
                        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter, selectedGstn);
                        int financialyrposition = adapterYears.getPosition("2023");
                        // Re-setting the same adapter refreshes the year dropdown's list.
                        spinner_financial_code.setAdapter(adapterYears);
                        int quarterpostion = quarterAdapter.getPosition("1");
                        if (!TextUtils.isEmpty(selectedFinancialYear)&&
                                !TextUtils.isEmpty(selectedQuarter)){
                        }
                        break;

                }

            }
        });
       // Checking the yearly button fires the listener set above, so the screen opens in yearly
       // mode and starts its loads; the listener must be set before this call for that to happen.
       radioGroup.check(R.id.fromdate_button);
    }

    /**
     * Hide progress loader
     */
    public void hideLoader() {
        // Posts the change to the UI thread so it can be called from any thread; an exception such
        // as a detached activity is logged instead of thrown. This hides layout_progress_view, not
        // the AppConstants loader.
        try {
            activity.runOnUiThread(() -> layout_progress_view.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Runs a connectivity check on the UI thread
     */
    private void showLoader() {
        // Nothing is shown and the check's result is not used; each caller does its own
        // connectivity check afterwards.
        activity.runOnUiThread(() -> AppConstants.isConnectionAlive(activity));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The yearly PDF passes true as isFromDownload and the quarterly
        // PDF false; both confirm buttons share one path, opening the OTP dialog and requesting
        // the OTP at the same time.
        switch (v.getId()) {
               case R.id.download_icon_yearly:
                pdfDownloader(true,selectedGstn, selectedQuarter, selectedFinancialYear);
                break;
               case R.id.download_icon_quarterly:
                   pdfDownloaderquarter(false,selectedGstn, selectedQuarter, selectedFinancialYear);
                   break;
               case R.id.excel_icon:
                   // The Excel export always uses the quarterly period, so it only needs the
                   // quarter, year and GSTN selections.
                   if (selectedGstn != null && selectedQuarter != null && selectedFinancialYear != null) {
                       excelDownloader(false, selectedGstn, selectedQuarter,selectedFinancialYear);
                   } else {
                       Toast.makeText(activity, "Selected GSTN, Quarter, or Financial Year is null", Toast.LENGTH_SHORT).show();
                   }
                break;
                   case R.id.button_bal_confirm_yearly:
                       // The dialog is shown before the OTP request goes out, so the user can
                       // already enter the code while the request is in flight.
                       showOtpDialog();
                       getOtpBalConfirmation();
                   break;
               case R.id.button_bal_confirm_quarter:
                   showOtpDialog();
                   getOtpBalConfirmation();
                   break;
        }
    }

    /**
     * Opens the credit information details for the given key
     */
    public void openDiscountDetails(FragmentManager fragmentManager, String key) {
        // Hides the progress overlay first, then adds the credit information screen as a nested
        // child of the given manager, using the same string as both tag and back stack name.
        hideLoader();

        AppConstants.addNestedChildFragment(fragmentManager,
                R.id.frameDashboardContainer,
                CreditInformationFragment.getInstance(key),
                "FRAGMENT_CREDIT_INFORMATION",
                "FRAGMENT_CREDIT_INFORMATION");
    }

    /**
     * Method is used to call firebase api to save analytics
     */
    private void AnalyticsLog(String logMessage) {
        // Hands the message to the analytics service through an intent extra; any exception from
        // starting the service, such as a background start restriction, is logged and the screen
        // carries on.
        try {
            Intent serviceIntent = new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage);
            activity.startService(serviceIntent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Maps the quarter label to "1" to "4" and the year label to its first year, then requests the
     * quarterly statement for the customer, quarter, GSTN and year. For "Q3 (October - December)"
     * and "2025-26" it sends quarter "3" and year "2025"; a label that matches nothing leaves the
     * value as an empty string. Without a connection it only logs.
     */
    private void getGSTReversalDisplayQuarterly(String selectedFinancialYear, String selectedQuarter, String selectedGstn) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            String getQuarter = "";
            String getyear = "";

            if (selectedQuarter.equalsIgnoreCase("Q1 (April - June)")){
                getQuarter="1";
            }else if (selectedQuarter.equalsIgnoreCase("Q2 (July - September)")){
                getQuarter="2";
            }else if (selectedQuarter.equalsIgnoreCase("Q3 (October - December)")){
                getQuarter="3";
            }else if (selectedQuarter.equalsIgnoreCase("Q4 (January - March)")){
                getQuarter="4";
            }

            //for Fiscal Year
            if (selectedFinancialYear.equalsIgnoreCase("2024-25")){
                getyear="2024";
            } else if  (selectedFinancialYear.equalsIgnoreCase("2025-26")){
                getyear="2025";
            } else if (selectedFinancialYear.equalsIgnoreCase("2026-27")) {
                getyear="2026";
            }else if (selectedFinancialYear.equalsIgnoreCase("2027-28")) {
                getyear="2027";
            }else if (selectedFinancialYear.equalsIgnoreCase("2028-29")) {
                getyear="2028";
            }else if (selectedFinancialYear.equalsIgnoreCase("2029-30")) {
                getyear="2029";
            }else if (selectedFinancialYear.equalsIgnoreCase("2030-31")) {
                getyear="2030";
            }else if (selectedFinancialYear.equalsIgnoreCase("2031-32")) {
                getyear="2031";
            }else if (selectedFinancialYear.equalsIgnoreCase("2032-33")) {
                getyear="2032";
            }else if (selectedFinancialYear.equalsIgnoreCase("2033-34")) {
                getyear="2033";
            }
            // Argument order is token, customer code, quarter, GSTN, year; the interface method's
            // parameter order must match.
            Call<GstReversalQuartelyResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getGSTReversalDisplayQuarterly("Bearer " + preferences.getAccessToken(), sapCode1,getQuarter, selectedGstn,getyear);
            call.enqueue(new Callback<GstReversalQuartelyResponse>() {

                @Override
                public void onResponse(Call<GstReversalQuartelyResponse> call, Response<GstReversalQuartelyResponse> response) {
                    // Dismissed at the top of the callback so the loader goes away for every
                    // status code, including those with no handling below.
                    AppConstants.dismissLoader(activity);
                    int responseCode = response.code();

                    switch (responseCode) {
                        case 200:
                            AppConstants.dismissLoader(activity);
                            GstReversalQuartelyResponse gstQuaterlyresp = response.body();

                            List<GstreversalQuarterlyDetailsVO> quaterlyorderlist = gstQuaterlyresp.getGstreversalQuarterlyDetailsVO();
                            // The confirm button and Excel icon are hidden first, so stale
                            // controls from a previous response never stay visible when the new
                            // data decides against them.
                            button_bal_confirm_quarter.setVisibility(View.GONE);
                            excel_icon.setVisibility(View.GONE);

                            // A null detail list means no statement for this selection: every
                            // quarterly section is hidden and the no-data label shown; any list,
                            // even an empty one, shows the sections.
                            if (gstQuaterlyresp.getGstreversalQuarterlyDetailsVO() == null) {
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
                            // Button code
                            if (quaterlyorderlist != null) {
                            // The response-level confirm flag picks the actions: confirmed shows
                            // only the PDF download, while false or null hides the download and
                            // shows the confirm button and Excel export.
                            if (gstQuaterlyresp.getConfirm() != null && gstQuaterlyresp.getConfirm()) {
                                download_icon_quarterly.setVisibility(View.VISIBLE);
                                excel_icon.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.GONE);
                            } else {
                                download_icon_quarterly.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.VISIBLE);
                                excel_icon.setVisibility(View.VISIBLE);
                            }
                            // Details
                            quarter_linear_layout.setVisibility(View.VISIBLE);
                            layout_header_quarter.setVisibility(View.VISIBLE);
                            }
                            /**Quarter*/
                            if (gstQuaterlyresp!=null){
                                // Each header line is set only when its value is present, so a
                                // missing field keeps the text from the previous response. The N
                                // check picks the fromHtml overload that takes
                                // FROM_HTML_MODE_LEGACY, which only exists from that API level.
                                if(gstQuaterlyresp.getCustomerName()!= null ) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customerName_textView.setText(Html.fromHtml("<b>" + "Customer Name: " + "</b> " + gstQuaterlyresp.getCustomerName(), FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customerName_textView.setText(Html.fromHtml("<b>" + "Customer Name: " + "</b> " + gstQuaterlyresp.getCustomerName()));
                                    }
                                }
                                if(gstQuaterlyresp.getCustomerCode()!= null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customerCode_textview.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstQuaterlyresp.getCustomerCode(), FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customerCode_textview.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstQuaterlyresp.getCustomerCode()));
                                    }
                                }
                                if(gstQuaterlyresp.getAddressOfCustomer()!= null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        address_customer1.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstQuaterlyresp.getAddressOfCustomer(), FROM_HTML_MODE_LEGACY));
                                    } else {
                                        address_customer1.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstQuaterlyresp.getAddressOfCustomer()));
                                    }
                                }

                                // Message texts are passed through fromHtml unchanged, so the
                                // server can send formatting markup.
                                if (gstQuaterlyresp.getMessage2() != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        textmessage_quarterly.setText(Html.fromHtml("" + gstQuaterlyresp.getMessage2(), FROM_HTML_MODE_LEGACY));
                                    } else {
                                        textmessage_quarterly.setText(Html.fromHtml("" + gstQuaterlyresp.getMessage2()));

                                    }
                                }

                                if(gstQuaterlyresp.getCustomerPanNo()!= null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customer_pan1.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstQuaterlyresp.getCustomerPanNo(), FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customer_pan1.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstQuaterlyresp.getCustomerPanNo()));
                                    }
                                }
                                if(gstQuaterlyresp.getCustomerGstn()!= null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        customer_gstn1.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstQuaterlyresp.getCustomerGstn(), FROM_HTML_MODE_LEGACY));
                                    } else {
                                        customer_gstn1.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstQuaterlyresp.getCustomerGstn()));
                                    }
                                }
                                // The subject line gets a bold "Subject :" prefix, and is only
                                // updated when the response carries a subject.
                                if(subject_textView1!=null) {
                                    String Quarterly= gstQuaterlyresp.getSubject();
                                    MyLog.showLogE(TAGG, "formattedText="+Quarterly);
                                    if(Quarterly !=null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            subject_textView1.setText(Html.fromHtml("<b>Subject :</b> " + Quarterly, FROM_HTML_MODE_LEGACY));
                                        }  else {
                                            subject_textView1.setText(Html.fromHtml("<b>Subject :</b> "+Quarterly ));
                                        }

                                    }
                                }
                                if(subject_message1!=null) {
                                    String Quarterlymessage= gstQuaterlyresp.getMessage();
                                    if(Quarterlymessage !=null) {
                                        MyLog.showLogE(TAGG, "formattedText="+Quarterlymessage);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            subject_message1.setText(Html.fromHtml("" + Quarterlymessage, FROM_HTML_MODE_LEGACY));
                                        }  else {
                                            subject_message1.setText(Html.fromHtml("" + Quarterlymessage));
                                        }

                                    }
                                }

                                // The quarterly note stays visible while at least one row is
                                // unconfirmed; for rows confirmed, confirmed, unconfirmed the loop
                                // stops at the third and the note is shown. An empty list leaves
                                // the note as it was.
                                if (quaterlyorderlist != null && !quaterlyorderlist.isEmpty()) {
                                    boolean allConfirmedQuartelyly = true;
                                    for (GstreversalQuarterlyDetailsVO order : quaterlyorderlist) {
                                        if (!order.getConfirm()) {
                                            allConfirmedQuartelyly = false;
                                            break;
                                        }
                                    }

                                    if (allConfirmedQuartelyly) {
                                        textView_bal_conf_note_quarter.setVisibility(View.GONE);
                                    } else {
                                        textView_bal_conf_note_quarter.setVisibility(View.VISIBLE);

                                    }

                                }
                                Log.d(TAGG, "Address of Customer hd: " + gstQuaterlyresp.getAddressOfCustomer());
                                Log.d(TAGG, "Customer PAN hd: " + gstQuaterlyresp.getCustomerPanNo());
                                Log.d(TAGG, "Customer GSTN hd: " + gstQuaterlyresp.getCustomerGstn());
                                // A new layout manager and adapter are created for every response,
                                // so the list always reflects only the latest reply.
                                recycler_balance_gst_quarter.setVisibility(View.VISIBLE);
                                recycler_balance_gst_quarter.setLayoutManager(new LinearLayoutManager(activity));
                                balance_gst_quarterly_adapter = new Balance_gst_quarterly_Adapter(activity, gstQuaterlyresp.getGstreversalQuarterlyDetailsVO(),GstReversalFragment.this);
                                Log.d("Jordan123", "onResponse: " + recycler_balance_gst_quarter);
                                recycler_balance_gst_quarter.setAdapter(balance_gst_quarterly_adapter);

                            }
                            break;

                        // A 401 reply only dismisses the loader; the screen keeps its previous
                        // content.
                        case 401:
                            break;

                        case 500:
                            // A 500 reply hides the quarterly note and leaves the other sections
                            // as they were.
                            textView_bal_conf_note_quarter.setVisibility(View.GONE);
                            break;
                    }
                }
                @Override
                public void onFailure(Call<GstReversalQuartelyResponse> call, Throwable t) {
                    // On a transport failure the loader is dismissed and the error logged; no
                    // message is shown to the user.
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
     * Loads the yearly GST reversal details for the given GSTN
     */
    private void getGSTReversalDisplayYearly(String GstnNo) {
        // Requests the yearly statement for the given GSTN and customer code. A non-empty row list
        // fills the yearly header, shows the list and note, and keeps the confirm button and
        // download icon hidden until a row is ticked; a null or empty list clears the list and
        // shows the no-data label. Without a connection a toast is shown.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            // Argument order is token, GSTN, customer code, which differs from the quarterly
            // request's order.
            Call<GSTReversalDisplayResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getGSTReversalDisplayYearly("Bearer " + preferences.getAccessToken(),GstnNo, sapCode1);
            call.enqueue(new Callback<GSTReversalDisplayResponse>() {

                @Override
                public void onResponse(Call<GSTReversalDisplayResponse> call, Response<GSTReversalDisplayResponse> response) {
                    AppConstants.dismissLoader(activity);
                    int responseCode = response.code();

                        switch (responseCode) {
                            case 200:
                            AppConstants.dismissLoader(activity);
                                // A 200 reply without a body changes nothing on screen.
                                if (response.body() != null) {
                                    GSTReversalDisplayResponse gstresp = response.body();

                                    if (gstresp.getGstreversalYearlyDetailsVOList() != null && !gstresp.getGstreversalYearlyDetailsVOList().isEmpty()) {
                                        List<GSTReversalYearlyDetailsVO> orderList = gstresp.getGstreversalYearlyDetailsVOList();

                                        if (gstresp.getAddressOfCustomer() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                address_customer.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstresp.getAddressOfCustomer(), FROM_HTML_MODE_LEGACY));
                                            } else {
                                                address_customer.setText(Html.fromHtml("<b>" + "Address of Customer: " + "</b> " + gstresp.getAddressOfCustomer()));
                                            }
                                        }
                                        if (gstresp.getCustomerName() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customerName_textView_year.setText(Html.fromHtml("<b>" + " Customer Name: " + "</b> " + gstresp.getCustomerName(), FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customerName_textView_year.setText(Html.fromHtml("<b>" + "Customer Name: " + "</b> " + gstresp.getCustomerName()));
                                            }
                                        }
                                        if (gstresp.getCustomerCode() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customerCode_textview_year.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstresp.getCustomerCode(), FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customerCode_textview_year.setText(Html.fromHtml("<b>" + "Customer Code: " + "</b> " + gstresp.getCustomerCode()));
                                            }
                                        }
                                        if (gstresp.getMessage2() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                textmessage_yearly.setText(Html.fromHtml("" + gstresp.getMessage2(), FROM_HTML_MODE_LEGACY));
                                            } else {
                                                textmessage_yearly.setText(Html.fromHtml("" + gstresp.getMessage2()));

                                            }
                                        }

                                        if (gstresp.getCustomerPanNo() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customer_pan.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstresp.getCustomerPanNo(), FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customer_pan.setText(Html.fromHtml("<b>" + "Customer PAN: " + "</b> " + gstresp.getCustomerPanNo()));
                                            }
                                        }
                                        if (gstresp.getCustomerGstn() != null) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                customer_gstn.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstresp.getCustomerGstn(), FROM_HTML_MODE_LEGACY));
                                            } else {
                                                customer_gstn.setText(Html.fromHtml("<b>" + "Customer GSTIN: " + "</b> " + gstresp.getCustomerGstn()));
                                            }
                                        }
                                        if(subject_textView!=null) {
                                            String Yearly= gstresp.getSubject();
                                            MyLog.showLogE(TAGG, "formattedText="+Yearly);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                subject_textView.setText(Html.fromHtml("<b>Subject :</b>" + Yearly, FROM_HTML_MODE_LEGACY));
                                            }  else {
                                                subject_textView.setText(Html.fromHtml("<b>Subject :</b>"+Yearly ));
                                            }
                                        }
                                        if(subject_message!=null) {
                                            String Yearlymessage= gstresp.getMessage();
                                            if(Yearlymessage !=null) {
                                                MyLog.showLogE(TAGG, "formattedText="+Yearlymessage);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    subject_message.setText(Html.fromHtml("" + Yearlymessage, FROM_HTML_MODE_LEGACY));
                                                }  else {
                                                    subject_message.setText(Html.fromHtml("" + Yearlymessage));
                                                }

                                            }
                                        }
                                        // The confirm button and download icon are hidden here
                                        // because yearly actions depend on which row is ticked;
                                        // onCheckBoxStateChanged shows the right one for that row.
                                        layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                        button_bal_confirm_yearly.setVisibility(View.GONE);
                                        download_icon_yearly.setVisibility(View.GONE);
                                        textView_bal_conf_note.setVisibility(View.VISIBLE);
                                        layout_header_yearly.setVisibility(View.VISIBLE);


                                        // Same rule as the quarterly note: shown while any row is
                                        // unconfirmed, hidden only when every row is confirmed.
                                        if (orderList != null && !orderList.isEmpty()) {
                                            boolean allConfirmedYearly = true;
                                            for (GSTReversalYearlyDetailsVO order : orderList) {
                                                if (!order.getConfirm()) {
                                                    allConfirmedYearly = false;
                                                    break;
                                                }
                                            }

                                            if (allConfirmedYearly) {
                                                textView_bal_conf_note.setVisibility(View.GONE);
                                            } else {
                                                textView_bal_conf_note.setVisibility(View.VISIBLE);

                                            }
                                        }
                                        // The adapter gets this fragment twice, once as the
                                        // message listener and once as the checkbox listener.
                                        recycler_balance_conf_yearly.setLayoutManager(new LinearLayoutManager(activity));
                                        if (gstresp.getGstreversalYearlyDetailsVOList()!=null && gstresp.getGstreversalYearlyDetailsVOList().size()>0) {
                                            balance_gst_reversalAdapter = new Balance_Gst_ReversalAdapter(activity, gstresp.getGstreversalYearlyDetailsVOList(), GstReversalFragment.this,GstReversalFragment.this);
                                            recycler_balance_conf_yearly.setAdapter(balance_gst_reversalAdapter);
                                        }else{
                                            recycler_balance_conf_yearly.setVisibility(View.GONE);
                                        }
                                        noDataFound_yearly.setVisibility(View.GONE);

                                    } else{
                                        // The adapter is set to null so rows from an earlier GSTN
                                        // do not stay on screen under the no-data label.
                                        noDataFound_yearly.setVisibility(View.VISIBLE);
                                        recycler_balance_conf_yearly.setAdapter(null);
                                        layout_quarter_list_basic.setVisibility(View.GONE);
                                        layout_header_yearly.setVisibility(View.GONE);
                                        button_bal_confirm_yearly.setVisibility(View.GONE);
                                        download_icon_yearly.setVisibility(View.GONE);
                                        textView_bal_conf_note.setVisibility(View.GONE);
                                    }

                                }
                                break;
                            case 400:
                                break;
                            case 401:
                                break;
                            case 403:
                                break;
                            case 500:
                                // A 500 reply hides the yearly note only; other codes listed here
                                // leave the screen unchanged.
                                textView_bal_conf_note.setVisibility(View.GONE);
                                break;
                        }
                }

                @Override
                public void onFailure(Call<GSTReversalDisplayResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Shows the OTP dialog for confirming the GST reversal
     */
    private void showOtpDialog() {
        // A detached fragment has no activity to host the dialog, so nothing is shown.
        try {
            if (activity == null) {
                return;
            }
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_otp_balance_confirm);
            // A transparent window background lets the layout's own shape show, and wrap-content
            // sizing keeps the dialog to its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final Button buttonCancel = dialog.findViewById(R.id.button_cancel);
            final Button buttonDone = dialog.findViewById(R.id.button_done);
            final EditText editTextOtp = dialog.findViewById(R.id.editText_otp);
            // Done accepts only an input of exactly four characters after trimming; the code is
            // encrypted before being sent, and the isClick guard lets only the first valid press
            // send a confirmation, after which the dialog is dismissed.
            buttonDone.setOnClickListener(v1 -> {
                String otp = editTextOtp.getText().toString().trim();
                if (!otp.isEmpty() && otp.length() == 4) {
                    try {
                        otp = AESEncryption.encryptData(otp, "<AES_KEY_PLACEHOLDER>");
                        // If the connection is gone the dialog stays open, so the user can retry
                        // Done once back online.
                        if (AppConstants.isConnectionAlive(activity)) {
                            if (isClick) {
                                isClick = false;
                                getGSTReversalConfirmation(otp,selectedQuarter,selectedGstn,selectedFinancialYear);

                                dialog.dismiss();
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
                    // On an invalid entry both confirm buttons and the Excel icon are shown and
                    // both download icons hidden, so the user can start the confirmation again.
                    button_bal_confirm_yearly.setVisibility(View.VISIBLE);
                    button_bal_confirm_quarter.setVisibility(View.VISIBLE);
                    excel_icon.setVisibility(View.VISIBLE);
                    download_icon_quarterly.setVisibility(View.GONE);
                    download_icon_yearly.setVisibility(View.GONE);
                }
            });
            buttonCancel.setOnClickListener(v1 -> dialog.dismiss());
            // Every way the dialog closes, Done, Cancel, back or outside touch, re-arms the guard
            // here.
            dialog.setOnDismissListener(dialog1 -> {
                isClick = true;
            });
            // These later calls override the earlier setCancelable(false), so the dialog closes on
            // back press and on a touch outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends the OTP-confirmed GST reversal to the server
     */
    private void getGSTReversalConfirmation(String otp,String selectedQuarter,String selectedGstn,String selectedFinancialYear) {
        // Builds and posts the confirmation payload from the OTP and current selection. The
        // payload always carries the ticked row id, customer code, encrypted OTP, mobile number,
        // mode and a device identifier; yearly mode sends an empty quarter, quarterly mode adds
        // the fiscal year. A reply with a responseMessage is shown, flips the screen to its
        // confirmed state and reloads the yearly statement.
        showLoader();
        // Extract the first four digits of the selected financial year
        String[] parts = selectedFinancialYear.split("-");
        // The fiscal year is the text before the first '-', so "2025-26" gives "2025"; it is only
        // sent in quarterly mode.
        String numericPart = parts[0];

        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitAPI = RetrofitClient.getClient().create(RetrofitInterface.class);
            GSTConfirmPayload confirmPayload = new GSTConfirmPayload();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            // idClicked is the id of the last ticked yearly row, or 0 if none was ticked.
            confirmPayload.setId(idClicked);
            confirmPayload.setCustomerCode(sapCode1);
            confirmPayload.setOtp(otp);
            if(preferences.getUserScope()!=null) {
                confirmPayload.setUserRole(preferences.getUserScope());
            }
            confirmPayload.setMobileNo(preferences.getmobileNo());
            // set quarter and utclgstn
            // Extract quarter number from the quarter string
            int quarterNumber = parseQuarterString(selectedQuarter);
            confirmPayload.setQuarter(String.valueOf(quarterNumber));
            confirmPayload.setUtclGstn(selectedGstn);
            confirmPayload.setMode("OUA_MOBILE");

            Log.d("imei no","getGSTReversalConfirmation: "+ preferences.getimeiNo());
            // A stored IMEI is sent as is; otherwise a tab-separated string of the device ID and
            // build fields is sent in the same field.
            if (preferences.getimeiNo() != null){
                confirmPayload.setImei(preferences.getimeiNo());
            }else {
                // Fields are joined with tabs, with a comma after the device ID, for example a
                // tab, then the device ID and a comma, a tab, then the display build string, and
                // so on through the release version.
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    stringBuilder.append("\t");
                    stringBuilder.append(preferences.getDeviceID() + ",");
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.DISPLAY);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.MODEL);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.ID);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.VERSION.INCREMENTAL);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.VERSION.SDK);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.BOARD);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.HOST);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.FINGERPRINT);
                    stringBuilder.append("\t");
                    stringBuilder.append(Build.VERSION.RELEASE);

                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);// Either a changelist number, or a label like "M4-rc20".
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL); //The internal value used by the underlying source control to represent this build.
                    MyLog.showLogE("TAG", "SDK  " + Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);   // The name of the underlying board, like "goldfish".
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                }
                // Whatever was appended before any exception is still used, so a partial
                // identifier is sent instead of none.
                String uniqueIdentifier = stringBuilder.toString();

                MyLog.showLogE(TAGG, "uniqueIdentifier="+uniqueIdentifier);

               confirmPayload.setImei(uniqueIdentifier);
            }

           // Check which radio button is selected (Yearly or Quarterly)
           if (radioGroup.getCheckedRadioButtonId() == R.id.fromdate_button) {
               // Yearly is selected
               confirmPayload.setGstReversalPeriod("Yearly");
               // Yearly confirmations send an empty quarter and no fiscal year, relying on the row
               // id to identify the period.
               confirmPayload.setQuarter("");
           } else {
               // Quarterly is selected
               confirmPayload.setGstReversalPeriod("Quarterly");
               // Quarterly confirmations set the fiscal year and repeat the quarter and GSTN,
               // already filled above.
               confirmPayload.setFiscalYear(numericPart);
               confirmPayload.setQuarter(String.valueOf(quarterNumber));
               confirmPayload.setUtclGstn(selectedGstn);

           }
            // Only a reply body containing responseMessage changes the screen; an error reply or a
            // body without that key only hides the progress overlay.
            retrofitAPI.getGSTReversalConfirmation("Bearer " + preferences.getAccessToken(),confirmPayload).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoader();
                    if (response.body() != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                                // The download icons are shown and the confirm button, Excel icon
                                // and quarterly note hidden, matching a confirmed statement.
                                download_icon_yearly.setVisibility(View.VISIBLE);
                                download_icon_quarterly.setVisibility(View.VISIBLE);
                                textView_bal_conf_note_quarter.setVisibility(View.GONE);
                                excel_icon.setVisibility(View.GONE);
                                button_bal_confirm_yearly.setVisibility(View.GONE);
                                button_bal_confirm_quarter.setVisibility(View.GONE);
                                // The qualified name reaches the field, because this method's own
                                // selectedGstn parameter hides it; the yearly view is reloaded in
                                // both modes.
                                getGSTReversalDisplayYearly(GstReversalFragment.this.selectedGstn);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, "Failed to Confirm GST Reversal");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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

    // Utility method to parse quarter string and extract the numeric part
    private int parseQuarterString(String quarterString) {
        // Example quarterString: "Q1 (April - June)"
        // Extract only "Q1" part
        String[] parts = quarterString.split(" ");
        // Takes the first space-separated token and keeps only its digits: "Q1 (April - June)"
        // gives "Q1" and then 1. A string of only spaces splits into an empty array and returns
        // -1, while a first token without digits leaves an empty string and makes parseInt throw
        // NumberFormatException.
        if (parts.length >= 1) {
            String quarterPart = parts[0];
            // Extract numeric part using regex
            return Integer.parseInt(quarterPart.replaceAll("[^0-9]", ""));
        }
        // Callers turn this into the string "-1" for the quarter they send.
        return -1; // Default value if parsing fails

    }

    /**
     * Method is used to call OTP api
     */
    private void getOtpBalConfirmation() {
        // Sends an OTP request for the stored mobile number, typed "FINANCE" and carrying the role
        // and SAP code. Any message from the body or error body is shown as a toast.
        showLoader();
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitAPI = RetrofitClient.getClient().create(RetrofitInterface.class);
            RequestOtpBalanceConfirm otpBalanceConfirm = new RequestOtpBalanceConfirm();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            // Without a stored mobile number there is nowhere to send the OTP, so the request
            // stops here after a toast; the OTP dialog opened by onClick remains on screen.
            if (TextUtils.isEmpty(preferences.getmobileNo())) {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            otpBalanceConfirm.setMobileNo(preferences.getmobileNo());
            otpBalanceConfirm.setType("FINANCE");
            if(preferences.getUserScope()!=null) {
                otpBalanceConfirm.setUserRole(preferences.getUserScope());
            }
            // Uses the stored SAP code directly, not the member-code preference used for sapCode1.
            otpBalanceConfirm.setSapcode(preferences.getSapCode());

            retrofitAPI.getOtpBalConfirmation("Bearer " + preferences.getAccessToken(),otpBalanceConfirm).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoader();
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.otp_failed));
                        }
                    }
                    // An error reply is read for its responseMessage; an unreadable body or an
                    // empty message falls back to the otp_failed string.
                    if (response.errorBody() != null) {
                        String errorMessage = activity.getResources().getString(R.string.otp_failed);
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String responseMessage = jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(responseMessage))
                                Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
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
     * Adapter messages are only logged by id; nothing on screen changes.
     */
    @Override
    public void onDisplayMessage(int messageId, boolean isEmpty) {
        MyLog.showLogE(TAGG,"Display Message"+messageId);
    }

    /**
     * Tracks the ticked yearly row and picks its action: createSoa true shows the PDF download,
     * false or null shows the confirm button instead. The id and period stored here are what
     * confirmation and yearly PDF download send. Unticking hides both actions but keeps the stored
     * id and period.
     */
    @Override
    public void onCheckBoxStateChanged(int position, boolean isChecked, Integer id ,Boolean createSoa,String period) {
        if (isChecked) {
            this.idClicked = id;
            this.period=period;
            // If it's the first checkbox being checked
            if (selectedPosition == -1) {
                // First tick and later ticks apply the same rule; the position is always moved to
                // the newly ticked row.
                selectedPosition = position;
                if(createSoa!= null && createSoa){
                    download_icon_yearly.setVisibility(View.VISIBLE);
                    button_bal_confirm_yearly.setVisibility(View.GONE); // Hide button_bal_confirm_yearly
                }else{
                    download_icon_yearly.setVisibility(View.GONE);
                    button_bal_confirm_yearly.setVisibility(View.VISIBLE);
                }
            } else {
                // If a different checkbox is being checked
                selectedPosition = position;
                if(createSoa!= null && createSoa){
                    download_icon_yearly.setVisibility(View.VISIBLE);
                    button_bal_confirm_yearly.setVisibility(View.GONE); // Hide button_bal_confirm_yearly
                }else{
                    download_icon_yearly.setVisibility(View.GONE);
                    button_bal_confirm_yearly.setVisibility(View.VISIBLE);
                }

            }
            // Log for debugging
            Log.d("Checkbox", "Checkbox is checked. Showing button");
        } else {
            // If the checkbox is unchecked, log for debugging
            Log.d("Checkbox", "Checkbox is unchecked.");
            // With nothing ticked there is no row to confirm or download, so both actions are
            // hidden.
            button_bal_confirm_yearly.setVisibility(View.GONE);
            download_icon_yearly.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the yearly PDF for the ticked row's period and the given GSTN, with an empty
     * quarter. A 200 reply with a URL starts the download through CommonPdfDownloader, one with
     * only a message shows that message, and otherwise a not-found toast appears.
     */
    private void pdfDownloader(boolean isFromDownload,String selectedGstn, String selectedQuarter, String selectedFinancialYear) {
        if (AppConstants.isConnectionAlive(getActivity())) {
            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            String fiscalYear = "";
            // The fiscal year is the text before the first '-' of the row's period, so "2024-25"
            // gives "2024"; a period without '-' sends an empty year.
            if (period!=null && period.contains("-")) {
                String[] monthYear = period.split("-");
                fiscalYear = monthYear[0];

            }

            // This uses RetrofitClient.getClientnew, while the display, list, confirmation and
            // Excel requests use getClient.
            Call<ResponseGSTPdfDownloader> call = RetrofitClient.getClientnew().create(RetrofitInterface.class).generateGSTReversalPDF("Bearer " + preferences.getAccessToken(),
                    sapCode1, "Yearly","",fiscalYear,selectedGstn);

            call.enqueue(new Callback<ResponseGSTPdfDownloader>() {
                @Override
                public void onResponse(Call<ResponseGSTPdfDownloader> call, Response<ResponseGSTPdfDownloader> response) {
                    Log.d("PdfDownloader", "PdfDownloader: Response received with code: " + response.code());

                    if (response.code() != 200) {
                        try {
                            // Extract error message from the response
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            // A non-200 reply shows the server's responseMessage through
                            // showError; a JSON error body without that key is only logged, with
                            // no message shown.
                            String errorMessage = jsonObject.getString("responseMessage");
                            AppConstants.showError(getActivity(), response.code(), errorMessage);
                        } catch (IOException e) {
                            // Handle the exception: could not extract error message
                            AppConstants.showError(getActivity(), response.code(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found));
                            // An unreadable error body falls back to the not-found string.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The "TDSPdf" label and isFromDownload flag are handed to
                        // CommonPdfDownloader unchanged.
                        if (response.body() != null) {
                            ResponseGSTPdfDownloader responseGstPdfDownloder = response.body();

                            if (responseGstPdfDownloder != null) {
                                if (responseGstPdfDownloder.getGstPdfUrl() != null) {
                                    CommonPdfDownloader.downloadUsingUrl(responseGstPdfDownloder.getGstPdfUrl(), getActivity(), "TDSPdf", isFromDownload);
                                } else if (responseGstPdfDownloder.getResponseMessage() != null && !responseGstPdfDownloder.getResponseMessage().isEmpty()) {
                                    Toast.makeText(getActivity(), "" + responseGstPdfDownloder.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGSTPdfDownloader> call, Throwable t) {
                    // On a transport failure the AppConstants loader is dismissed and the error
                    // logged, without a toast.
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(getActivity(), getActivity().getResources().getString(R.string.no_internet));
        }
    }
   private void pdfDownloaderquarter(boolean isFromDownload, String selectedGstn, String selectedQuarter, String selectedFinancialYear) {
       if (AppConstants.isConnectionAlive(getActivity())) {
           Log.d("PdfDownloader", "PdfDownloader: Requesting PDF download...");

           AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
          // Maps the quarter label the same way as the quarterly display request; an unmatched
          // label sends an empty quarter.
          String getQuarter= "";
          // An unmatched year label sends this single space as the year.
          String getyear = " ";

          //for Quater
           if (selectedQuarter.equalsIgnoreCase("Q1 (April - June)")){
               getQuarter="1";
           }
           else if (selectedQuarter.equalsIgnoreCase("Q2 (July - September)")){
               getQuarter="2";
           }
           else if (selectedQuarter.equalsIgnoreCase("Q3 (October - December)")){
               getQuarter="3";
           }
           else if (selectedQuarter.equalsIgnoreCase("Q4 (January - March)")){
               getQuarter="4";
           }
            //for Fiscal Year
           if (selectedFinancialYear.equalsIgnoreCase("2024-25")){
               getyear="2024";
           } else if  (selectedFinancialYear.equalsIgnoreCase("2025-26")){
               getyear="2025";
           } else if (selectedFinancialYear.equalsIgnoreCase("2026-27")) {
               getyear="2026";
           }else if (selectedFinancialYear.equalsIgnoreCase("2027-28")) {
               getyear="2027";
           }else if (selectedFinancialYear.equalsIgnoreCase("2028-29")) {
               getyear="2028";
           }else if (selectedFinancialYear.equalsIgnoreCase("2029-30")) {
               getyear="2029";
           }else if (selectedFinancialYear.equalsIgnoreCase("2030-31")) {
               getyear="2030";
           }else if (selectedFinancialYear.equalsIgnoreCase("2031-32")) {
               getyear="2031";
           }else if (selectedFinancialYear.equalsIgnoreCase("2032-33")) {
               getyear="2032";
           }


           // Requests the quarterly PDF for the mapped quarter and year and the given GSTN.
           Call<ResponseGSTPdfDownloader> call = RetrofitClient.getClientnew().create(RetrofitInterface.class).generateGSTReversalPDF("Bearer " + preferences.getAccessToken(),
                   sapCode1,"Quarterly", getQuarter, getyear, selectedGstn);
           call.enqueue(new Callback<ResponseGSTPdfDownloader>() {
               @Override
               public void onResponse(Call<ResponseGSTPdfDownloader> call, Response<ResponseGSTPdfDownloader> response) {
                   Log.d("PdfDownloader", "PdfDownloader: Response received with code: " + response.code());

                   if (response.code() != 200) {
                       try {
                           // Extract error message from the response
                           JSONObject jsonObject = new JSONObject(response.errorBody().string());
                           String errorMessage = jsonObject.getString("responseMessage");
                           AppConstants.showError(getActivity(), response.code(), errorMessage);
                       } catch (IOException e) {
                           // Handle the exception: could not extract error message
                           AppConstants.showError(getActivity(), response.code(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found));
                           e.printStackTrace();
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   } else {
                       if (response.body() != null) {
                           ResponseGSTPdfDownloader responseGstPdfDownloder = response.body();

                           // A successful reply first reloads the quarterly statement with the
                           // current field values so the screen shows the latest confirmation
                           // state, then handles the PDF URL or message.
                           getGSTReversalDisplayQuarterly(GstReversalFragment.this.selectedFinancialYear, GstReversalFragment.this.selectedQuarter, GstReversalFragment.this.selectedGstn);

                           if (responseGstPdfDownloder != null) {
                               if (responseGstPdfDownloder.getGstPdfUrl() != null) {

                                   CommonPdfDownloader.downloadUsingUrl(responseGstPdfDownloder.getGstPdfUrl(), getActivity(), "TDSPdf", isFromDownload);
                               } else if (responseGstPdfDownloder.getResponseMessage() != null && !responseGstPdfDownloder.getResponseMessage().isEmpty()) {
                                   Toast.makeText(getActivity(), "" + responseGstPdfDownloder.getResponseMessage(), Toast.LENGTH_SHORT).show();
                               } else {
                                   Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
                               }
                           }
                       }
                   }
               }
               @Override
               public void onFailure(Call<ResponseGSTPdfDownloader> call, Throwable t) {
                   AppConstants.dismissLoader(activity);
                   t.printStackTrace();
               }
           });
       } else {
           AppConstants.showToast(getActivity(), getActivity().getResources().getString(R.string.no_internet));
       }
   }

    private void excelDownloader(boolean isFromDownload, String selectedGstn, String selectedQuarter,String selectedFinancialYear) {
        showLoader();
        // The fiscal year is the text before the first '-', so "2026-27" gives "2026".
        String[] parts = selectedFinancialYear.split("-");
        String numericPart = parts[0];
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitAPI = RetrofitClient.getClient().create(RetrofitInterface.class);
            GstExcelPayload gstExcelPayload = new GstExcelPayload();
            if (preferences == null)
                preferences = new AppSharedPreferences(activity);
            gstExcelPayload.setSapCode(sapCode1);
            int quarterNumber = parseQuarterString(selectedQuarter);
            // The quarter number comes from parseQuarterString, so "Q2 (July - September)" sends
            // "2".
            gstExcelPayload.setQuarter(String.valueOf(quarterNumber));
            gstExcelPayload.setUtclGstn(selectedGstn);
            gstExcelPayload.setPeriod("Quarterly");
            gstExcelPayload.setFiscalYear(numericPart);// e.g., "2024"

            // The reply body is read as raw bytes, and the Content-Disposition header is passed on
            // so the saved file can keep the server's name.
            retrofitAPI.generateGSTExcelSheetPDF("Bearer " + preferences.getAccessToken(), gstExcelPayload).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Only 200 is acted on; 401, 500 and any other code leave the screen unchanged
                    // and show nothing.
                    switch (response.code()) {
                        case 200:
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                try {
                                    byte[] bytes = responseBody.bytes();

                                    // An empty body is logged and nothing is written.
                                    if (bytes != null && bytes.length > 0) {
                                        // Get the Content-Disposition header to determine the filename
                                        String contentDisposition = response.headers().get("Content-Disposition");
                                        // Save the file to the Downloads folder
                                        saveExcelFile(getContext(), bytes, isFromDownload, contentDisposition);

                                    } else {
                                        Log.e("ExcelDownloader", "Byte array is null ");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 401:
                            break;
                        case 500:

                            break;
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // On a transport failure the AppConstants loader is dismissed and the error
                    // logged.
                    AppConstants.dismissLoader(getActivity());
                    throwable.printStackTrace(); // Log the error for debugging
                }
            });
        } else {
            AppConstants.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Names the file from the header when possible, writes the bytes to the public Downloads
     * folder under a timestamped name, registers the file with the media scanner, then asks for or
     * posts a notification and shows a toast.
     */
    private void saveExcelFile(Context context, byte[] fileBytes, boolean isFromDownload, String contentDisposition) {
        String fileName = "DownloadedFile.xlsx"; // Default name

        // Try to get the file name from the Content-Disposition header
        if (contentDisposition != null && !contentDisposition.isEmpty()) {
            // Takes the first quoted filename from the header; an unquoted filename does not match
            // and the default name is kept.
            Pattern pattern = Pattern.compile("filename=\"(.*?)\"");
            Matcher matcher = pattern.matcher(contentDisposition);
            if (matcher.find()) {
                // Directory parts are stripped, so a header name of "reports/GST_Q1.xlsx" becomes
                // "GST_Q1.xlsx".
                String headerName = baseFileName(matcher.group(1)); // Extract the filename from the header
                if (headerName != null) {
                    fileName = headerName;
                }
            }
        }

        // Save the file to the Downloads folder using the Java File API
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The folder is created if missing; if mkdirs fails, the FileOutputStream below throws and
        // the failure toast is shown.
        if (downloadsDir != null && !downloadsDir.exists()) {
            downloadsDir.mkdirs(); // Create the directory if it doesn't exist
        }

        // Generate a unique file name with a timestamp
        String uniqueFileName = fileName.replace(".xlsx", "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".xlsx");

        // The timestamp, formatted as yyyyMMdd_HHmmss, is inserted before each ".xlsx" in the
        // name, so GST_Q1.xlsx becomes GST_Q1_ followed by the timestamp and .xlsx; a name without
        // ".xlsx" is used as is.
        File file = new File(downloadsDir, uniqueFileName); // Use unique file name

        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(fileBytes); // Write the file bytes
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null); // Scan the file to make it visible in the Downloads
            // Check and request notification permission if needed
            checkNotificationPermission(context, file, uniqueFileName);
            Toast.makeText(context, "Download Complete. File saved as " + uniqueFileName, Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to download the file: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        // Backslashes become slashes so Windows-style paths split too, and File.getName keeps the
        // last segment: "..\\out\\r.xlsx" gives "r.xlsx". Empty, "." and ".." are refused with
        // null, which leaves the caller's default name.
        String baseName = new File(name.replace('\\', '/')).getName().trim();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            return null;
        }
        return baseName;
    }

    /**
     * Posts a notification that opens the saved spreadsheet through a chooser.
     */
    private void showDownloadNotification(Context context, File file, String fileName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("showDownloadNotification","Showing download notification" );
        // Create a notification channel (if API level >= Android O)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel; creating one with an existing
            // id updates it and does not add a duplicate.
            NotificationChannel channel = new NotificationChannel("download_channel", "Download Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Convert file to URI using FileProvider
        Uri fileUri = FileProvider.getUriForFile(context, "com.ralsazo.oua.fileprovider", file);

        // Intent to open the file
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content URI from FileProvider plus a read grant lets the chosen app open the file; the
        // authority string must match the provider declared for the app.
        intent.setDataAndType(fileUri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Create the PendingIntent for the notification
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, Intent.createChooser(intent, "Open with"), PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download_channel")
                .setContentTitle("Download Complete")
                .setContentText("Tap to open " + fileName)
                .setSmallIcon(R.drawable.excel_download)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Show the notification
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    private void checkNotificationPermission(Context context, File file, String fileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13 and above
            // On Android 13 and later the POST_NOTIFICATIONS permission must be granted at
            // runtime. When it is missing, the permission is requested and no notification is
            // posted for this download; older versions post it directly. The context is cast to
            // Activity for the request, so it must be one.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted, request it
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATION_PERMISSION);
            } else {
                // Permission is granted, proceed with showing the notification
                showDownloadNotification(context, file, fileName);
            }
        } else {
            // No need to check for permission on older versions
            showDownloadNotification(context, file, fileName);
        }
    }

    public void resetFields(int index) {
    }

    /**
     * Fetches the customer's GSTN list for the quarterly period. On success it rebinds the
     * quarterly GSTN dropdown, selects the first entry, reloads the quarterly statement once the
     * text is set, and replaces the item listener with one that reads the new list.
     */
    private void loadUtclGstnList() {
        if (AppConstants.isConnectionAlive(getActivity())) {
            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            // The same endpoint serves both modes; the last argument selects "Quarterly" or
            // "Yearly".
            Call<UtclGstList> call = RetrofitClient.getClient().create(RetrofitInterface.class).getUtclGstnList("Bearer " + preferences.getAccessToken(), sapCode1,"Quarterly");
            call.enqueue(new Callback<UtclGstList>() {
                @Override
                public void onResponse(Call<UtclGstList> call, Response<UtclGstList> response) {
                    Log.d("UtclGstnListLoader", "Response received with code: " + response.code());
                    // Non-200 replies pass the body's message, which is null when there is no
                    // body, to showError.
                    if (response.code() != 200) {
                        String errorMessage = response.body() != null && response.body().getResponseMessage() != null
                                ? response.body().getResponseMessage()
                                : null;
                        AppConstants.showError(getActivity(), response.code(), errorMessage);
                    } else {
                        if (response.body() != null) {
                            UtclGstList utclGstList = response.body();

                            // A null or empty list leaves the dropdown, its listener and
                            // selectedGstn as they were.
                            if (utclGstList != null && utclGstList.getGstList() != null && !utclGstList.getGstList().isEmpty()) {
                                List<String> gstList = utclGstList.getGstList();

                                // Update the spinner with the GSTN list
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner_utclgstn.getContext(), android.R.layout.simple_spinner_item, gstList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // The new adapter replaces gstnlistAdapter in the dropdown, so
                                // later picks come from the server list.
                                spinner_utclgstn.setAdapter(adapter);
                                //to select gstn
                                selectedGstn =  gstList.get(0);
                                // post defers the text update and reload until the view has
                                // applied the new adapter; setText with false avoids filtering the
                                // list down to the chosen entry.
                                spinner_utclgstn.post(() -> {
                                    spinner_utclgstn.setText(selectedGstn, false); // Set without filtering
                                    getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter,selectedGstn);
                                });

                                // Set item click listener to handle selection
                                spinner_utclgstn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    // Picking a GSTN stores it and reloads; unlike the listener
                                    // set in initialize, this one does not check that year and
                                    // quarter are set.
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        selectedGstn = gstList.get(position);
                                        getGSTReversalDisplayQuarterly(selectedFinancialYear, selectedQuarter,selectedGstn);
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), "" , Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<UtclGstList> call, Throwable t) {
                    Toast.makeText(getActivity(), "Failed to connect to the service", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    //Load list YEARLY for Gstn
    private void loadUtclGstnListYearly() {
        // Fetches the customer's GSTN list for the yearly period and makes its first entry the
        // yearly GSTN. A non-empty list reloads the yearly statement and shows the yearly
        // sections; an empty list shows the no-data label, hides those sections and binds an empty
        // adapter.
        if (AppConstants.isConnectionAlive(getActivity())) {
            AppSharedPreferences preferences = new AppSharedPreferences(getActivity());
            Call<UtclGstList> call = RetrofitClient.getClient().create(RetrofitInterface.class).getUtclGstnList("Bearer " + preferences.getAccessToken(), sapCode1,"Yearly");
            call.enqueue(new Callback<UtclGstList>() {
                @Override
                public void onResponse(Call<UtclGstList> call, Response<UtclGstList> response) {
                    Log.d("UtclGstnListLoader", "Response received with code: " + response.code());

                    if (response.code() != 200) {
                        String errorMessage = response.body() != null && response.body().getResponseMessage() != null
                                ? response.body().getResponseMessage()
                                : null;
                        AppConstants.showError(getActivity(), response.code(), errorMessage);
                    } else {
                        if (response.body() != null) {
                            UtclGstList utclGstList = response.body();
                            List<String> gstList;

                            if (utclGstList != null && utclGstList.getGstList() != null && !utclGstList.getGstList().isEmpty()) {
                                gstList = utclGstList.getGstList();

                                // Update the spinner with the GSTN list
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner_utclgstn_yearly.getContext(), android.R.layout.simple_spinner_item, gstList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_utclgstn_yearly.setAdapter(adapter);
                                // utclgstn holds the yearly GSTN separately from selectedGstn,
                                // which the quarterly loader can also overwrite.
                                utclgstn =   gstList.get(0);
                                // The reload and section visibility wait until the dropdown text
                                // is set; this posted block runs after selectedGstn has already
                                // been updated below.
                                spinner_utclgstn_yearly.post(() -> {
                                    spinner_utclgstn_yearly.setText(utclgstn, false); // Set without filtering
                                    getGSTReversalDisplayYearly(utclgstn);
                                    layout_quarter_list_basic.setVisibility(View.VISIBLE);
                                    yearly_list.setVisibility(View.VISIBLE);
                                    textmessage_yearly.setVisibility(View.VISIBLE);
                                    textView_bal_conf_note.setVisibility(View.VISIBLE);
                                    icon_parent.setVisibility(View.VISIBLE);
                                });
                                // Copied so downloads and confirmation started from yearly mode
                                // use the yearly GSTN.
                                selectedGstn = utclgstn;
                                noDataFound_yearly.setVisibility(View.GONE);
                            } else {
                                Log.e("UtclGstnListLoader", "Empty gstList received");
                                Toast.makeText(getActivity(), "No GSTN data found", Toast.LENGTH_SHORT).show();
                                noDataFound_yearly.setVisibility(View.VISIBLE);
                                gstList = new ArrayList<>();
                                ArrayAdapter<String> emptyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, gstList);
                                emptyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_utclgstn_yearly.setAdapter(emptyAdapter);
                                // With an empty list the yearly request still goes out using the
                                // previous utclgstn, which is empty if no yearly list has ever
                                // loaded.
                                getGSTReversalDisplayYearly(utclgstn);
                                layout_quarter_list_basic.setVisibility(View.GONE);
                                yearly_list.setVisibility(View.GONE);
                                textmessage_yearly.setVisibility(View.GONE);
                                icon_parent.setVisibility(View.GONE);
                                textView_bal_conf_note.setVisibility(View.GONE);

                            }
                            // The listener is installed in both branches and reads this list by
                            // position, so it always matches the adapter just bound; with an empty
                            // list there is nothing to pick.
                            List<String> gstnList = gstList;
                            spinner_utclgstn_yearly.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Selecting a yearly GSTN updates utclgstn and selectedGstn and
                                    // reloads the yearly data.
                                    utclgstn = gstnList.get(position);
                                    selectedGstn = utclgstn;
                                    getGSTReversalDisplayYearly(utclgstn);
                                }
                            });
                        } else {
                            Log.e("UtclGstnListLoader", "Response body is null");
                            Toast.makeText(getActivity(), "Unexpected server response (null body)", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UtclGstList> call, Throwable t) {
                    Toast.makeText(getActivity(), "Failed to connect to the service", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


}
