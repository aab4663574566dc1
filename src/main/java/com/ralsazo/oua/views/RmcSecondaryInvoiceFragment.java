/*
 * Lets a signed-in user look up invoice copies for one of their project codes. It loads the codes
 * into an auto-complete field, lets the user pick a start and end date, and then either requests a
 * single invoice summary or fetches and lists every invoice in the date range. Views are bound
 * once in initialize, and the click handler sends each button or icon to the date picker, the
 * email dialog or one of the network calls. The picker callbacks write the shared startDate and
 * endDate strings in yyyy-MM-dd form, and validateDate and both invoice requests read them back.
 * Every network call sends the stored access token as a bearer header and passes non-200 codes to
 * AppConstants.showError. A separate dialog sends a request to change the account email, and
 * nothing here changes the email stored on the device.
 */
package com.ralsazo.oua.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.adapters.SecondInvoiceCopyRecordAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ProjectCodeList;
import com.ralsazo.oua.models.RequestRmcSecondaryInvoiceSummary;
import com.ralsazo.oua.models.ResponseProjectCodeList;
import com.ralsazo.oua.models.ResponseRmcSecondaryInvoiceSummary;
import com.ralsazo.oua.models.SecondInvoiceCopyGetInvoicesResponse;
import com.ralsazo.oua.models.SecondInvoiceCopyRecordModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.DuplicateInvoiceReportRequestDetailsVo;

/**
 * Serves as the click listener for its icons and buttons and as the item-selected listener for the
 * project code field, so both handlers dispatch on the view id.
 */
public class RmcSecondaryInvoiceFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemSelectedListener {
    private ContainerActivity activity;
    private View rootView;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    private DuplicateInvoiceReportRequestDetailsVo invoiceReportRequestDetailsVo;
    /**
     * Log tag built from the fully qualified class name.
     */
    private static final String TAGG = RmcSecondaryInvoiceFragment.class.getName();

    private TextView textView_change_email, textView_email;
    private ImageView imageView_calendar;
    private EditText editText_calendar_date;

    private EditText editText_invoice;
    private Button button_duplicate_invoice;
    private AutoCompleteTextView spinner_project_code;
    /**
     * Project codes received from the server, in response order; getProjectList fills it, and it
     * backs the auto-complete adapter.
     */
    private List<String> projectList;
    private LinearLayout linear_layout_project_code;
    /**
     * Holds the first project code received, or the code at a later drop-down position; both
     * invoice requests read the field text instead of this value.
     */
    private String projectCodeName;

    Button button_get_invoices;
    EditText editText_calendar_end_date;
    /**
     * Dates as yyyy-MM-dd strings. startDate begins as today and endDate stays null until a date
     * is picked; both are sent to the server exactly as stored.
     */
    private String startDate, endDate;
    private DatePickerDialog datePickerDialog;
    ImageView imageView_calendar_end;
    RecyclerView recyclerViewSecondInvoiceData;
    /**
     * A single list object shared with each adapter built in setUpAdapter; it is cleared and
     * refilled in place, so the rows on screen follow it.
     */
    ArrayList<SecondInvoiceCopyGetInvoicesResponse> invoiceCopyRecordModelArrayList = new ArrayList<>();

    /**
     * qtyHolder is shown and productHolder hidden from the start; recordsHolder appears only when
     * an invoice list arrives with rows.
     */
    LinearLayout qtyHolder, productHolder, recordsHolder;
    private PincodeAutoCompleteAdapter projectAutoCompleteAdapter;


    /**
     * Creates the fragment with the given text stored in its arguments under the key
     * "availableData".
     */
    public static Fragment getInstance(String availabledata) {
        Fragment fragment = new RmcSecondaryInvoiceFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availabledata);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type. This field is reused by every dialog, toast and network call below, including
        // callbacks that run later.
        this.activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_rmc_secondary_invoice, container,
                false);
        // Views are bound only after the root view is inflated, because initialize looks every
        // view up through rootView.
        initialize();
        return rootView;
    }

    /**
     * Initialize views and variable
     */
    private void initialize() {
        // Relies on onAttach having set activity, which the fragment lifecycle guarantees happens
        // before onCreateView.
        preferences = new AppSharedPreferences(activity);


        editText_invoice = rootView.findViewById(R.id.editText_invoice);
        editText_calendar_date = rootView.findViewById(R.id.editText_calendar_date);
        imageView_calendar = rootView.findViewById(R.id.imageView_calendar);
        imageView_calendar.setOnClickListener(this);
        button_duplicate_invoice = rootView.findViewById(R.id.button_duplicate_invoice);
        button_duplicate_invoice.setOnClickListener(this);
        textView_email = rootView.findViewById(R.id.textView_email);
        // Shows the stored email; updateEmail does not change this text.
        textView_email.setText(preferences.getEmail());
        textView_change_email = rootView.findViewById(R.id.textView_change_email);

        button_get_invoices = rootView.findViewById(R.id.button_get_invoices);
        editText_calendar_end_date = rootView.findViewById(R.id.editText_calendar_end_date);
        imageView_calendar_end = rootView.findViewById(R.id.imageView_calendar_end);
        recyclerViewSecondInvoiceData = rootView.findViewById(R.id.recyclerViewSecondInvoiceData);
        qtyHolder = rootView.findViewById(R.id.qtyHolder);
        productHolder = rootView.findViewById(R.id.productHolder);
        recordsHolder = rootView.findViewById(R.id.recordsHolder);

        qtyHolder.setVisibility(View.VISIBLE);
        productHolder.setVisibility(View.GONE);
        recordsHolder.setVisibility(View.GONE);
        imageView_calendar_end.setOnClickListener(this);
        button_get_invoices.setOnClickListener(this);

        textView_change_email.setOnClickListener(this);

        // default dates
        Calendar calendar = Calendar.getInstance();
        // The date is built from unpadded numbers, so it is parsed and formatted again to pad it:
        // a month of 3 and a day of 5 give a string ending "-3-5", and the round trip turns it
        // into "-03-05". SimpleDateFormat accepts the one-digit fields when parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1.
        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = year + "-" + month + "-" + day;
        startDate = date;
        try {
            Date startD = sdf.parse(date);
            calendar.setTime(startD);
            startDate = sdf.format(calendar.getTime());
            // The start field shows only blank text even though startDate already holds today's
            // date, so a duplicate-invoice request sent without picking a date uses today.
            editText_calendar_date.setText(" " + " ");
        } catch (ParseException e) {
            // On a parse failure, startDate keeps the unpadded string assigned above.
            MyLog.showLogE("error", e.getMessage());
        }

        spinner_project_code=rootView.findViewById(R.id.spinner_project_code);
        // Drop-down selections are reported to onItemSelected.
        spinner_project_code.setOnItemSelectedListener(this);
        projectList=new ArrayList<>();
        linear_layout_project_code = rootView.findViewById(R.id.linear_layout_project_code);
        linear_layout_project_code.setVisibility(View.VISIBLE);
        // Runs after projectList is created, because the asynchronous callback appends to that
        // list.
        getProjectList();
        spinner_project_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Any touch opens the full drop-down and hides the keyboard; returning false lets
                // the field still receive the touch for its normal handling.
                spinner_project_code.showDropDown();
                spinner_project_code.requestFocus();
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });
    }


    /**
     * This method is used to show DATE PICKER and get selected date.
     */
    private void showCalendar(String selectedDate) {
        // The selectedDate argument picks the mode, "start" or "end", compared ignoring case. The
        // dialog opens on today's date in both modes, and the limits set after it is built bound
        // what can be picked.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(activity,
                (view, year, monthOfYear, dayOfMonth) -> {
                    if (selectedDate.equalsIgnoreCase("start")) {
                        // Stores the raw picked date with a 1-based month; it is padded to
                        // yyyy-MM-dd below.
                        startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                    } else if (selectedDate.equalsIgnoreCase("end")) {
                        endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                            Locale.getDefault());
                    Calendar calendar1 = Calendar.getInstance();
                    try {
                        // Picking a start date always recomputes the end date, so the range stays
                        // inside the allowed span.
                        if (selectedDate.equalsIgnoreCase("start")) {
                            Date startD = sdf.parse(startDate);
                            calendar1.setTime(startD);
                            startDate = sdf.format(calendar1.getTime());
                            // The label is the day with its ordinal suffix followed by the month
                            // name and year, both produced by AppConstants.
                            editText_calendar_date.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMMM, yyyy", startDate));
                            String currentDate = AppConstants.getCurrentDateNew();
                            // Cleared first, so that if a step below throws, the check further
                            // down empties the end field.
                            endDate = "";
                            try {
                                // AppConstants.getDateDiff gives a day count between the start and
                                // today, and both sides are converted to milliseconds so the same
                                // days are compared. A count from 0 through 31 sets the end to
                                // today; any other count sets it to 30 days after the start. For
                                // example, 20 gives today, while 45 gives the start plus 30 days.
                                long dateDifference = AppConstants.getDateDiff(sdf, startDate, currentDate);
                                long differenceInMillis = TimeUnit.DAYS.toMillis(dateDifference);
                                long limitInMillis = TimeUnit.DAYS.toMillis(31);
                                if (differenceInMillis >= 0 && differenceInMillis <= limitInMillis) {
                                    endDate = currentDate;
                                    try {
                                        // Takes the two-digit day of today's date and parses it,
                                        // so the end label gets its ordinal suffix; "07" parses to
                                        // 7.
                                        String date = (String) DateFormat.format("dd", AppConstants.convertStringToDateFormat("yyyy-MM-dd", currentDate));
                                        if (date != null && !date.equalsIgnoreCase("")) {
                                            // setEndDate reparses endDate through calendar1 and
                                            // writes the end label.
                                            setEndDate(calendar1, sdf, Integer.parseInt(date));

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Date startD1 = sdf.parse(startDate);
                                        calendar1.setTime(startD1);
                                        // Thirty days are added to the start, so the range covers
                                        // at most 31 calendar days counting both ends.
                                        calendar1.add(Calendar.DATE, 30);
                                        endDate = sdf.format(calendar1.getTime());
                                        String date = (String) DateFormat.format("dd", AppConstants.convertStringToDateFormat("yyyy-MM-dd", endDate));
                                        if (date != null && !date.equalsIgnoreCase("")) {
                                            setEndDate(calendar1, sdf, Integer.parseInt(date));
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The end date is empty here when none was computed above, and the end
                            // field is then cleared as well.
                            if (endDate.equals("")) {
                                editText_calendar_end_date.setText("");
                            }
                        } else if (selectedDate.equalsIgnoreCase("end")) {
                            // For a picked end date, the day number comes straight from the
                            // picker.
                            setEndDate(calendar1, sdf, dayOfMonth);
                        }
                    } catch (ParseException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Start dates cannot be later than now.
        if (selectedDate.equalsIgnoreCase("start")) {
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        } else {
            // For the end picker, the latest choice is now when the start is within 30 days of
            // today, and otherwise 30 days after the start. With no start date, the end picker has
            // no upper bound. For example, a count of 10 allows up to now, while 40 allows up to
            // the start plus 30 days.
            if (startDate != null) {
                if (!startDate.equalsIgnoreCase("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        Date startD = sdf.parse(startDate);
                        // Thirty days in milliseconds, used both as the threshold on the day count
                        // and as the offset added to the start.
                        long maxDate = TimeUnit.DAYS.toMillis(30);
                        String currentDate = AppConstants.getCurrentDateNew();
                        try {

                            long dateDifference = AppConstants.getDateDiff(sdf, startDate, currentDate);
                            long differenceInMillis = TimeUnit.DAYS.toMillis(dateDifference);
                            if (differenceInMillis >= 0 && differenceInMillis <= maxDate)
                                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                            else
                                datePickerDialog.getDatePicker().setMaxDate(startD.getTime() + maxDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (ParseException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        }

        // The end picker cannot go before the start date, so together with the bound above an end
        // pick spans at most 31 days counting the start.
        if (selectedDate.equalsIgnoreCase("end")) {
            if (startDate != null) {
                if (!startDate.equalsIgnoreCase("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        Date startD = sdf.parse(startDate);
                        datePickerDialog.getDatePicker().setMinDate(startD.getTime());
                    } catch (ParseException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        }
        // The picker callback runs later, after the user confirms; this method returns right after
        // showing the dialog.
        datePickerDialog.show();
    }

    /**
     * Reparses endDate and formats it back so the stored value is padded yyyy-MM-dd, then writes
     * the label using the caller's day number; the passed calendar is overwritten. If endDate does
     * not parse, for instance when it is empty, the end field is cleared and endDate keeps its old
     * value.
     */
    private void setEndDate(Calendar calendar1, SimpleDateFormat sdf, int dayOfMonth) {
        try {
            calendar1.setTime(sdf.parse(endDate));
            endDate = sdf.format(calendar1.getTime());
            editText_calendar_end_date.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMMM, yyyy", endDate));
        } catch (ParseException e) {
            editText_calendar_end_date.setText("");
            e.printStackTrace();
        }
    }

    /**
     * Sends one invoice summary request with the project code text, the start date as billing
     * date, the trimmed invoice number and the stored email, and shows the server's message as a
     * toast on success. onClick calls it only after validate passes.
     */
    private void duplicateInvoice() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // Reads the field text rather than the projectCodeName field, so whatever is typed
                // is sent, even if it is not in the list.
                String projectCodeName = spinner_project_code.getText().toString();
                MyLog.showLogE(TAGG, "ProjectCodeName" + projectCodeName);
                String invoice = editText_invoice.getText().toString().trim();
                RequestRmcSecondaryInvoiceSummary requestRmcSecondaryInvoiceSummary = new RequestRmcSecondaryInvoiceSummary();
                requestRmcSecondaryInvoiceSummary.setCustomerCode(projectCodeName);
                // startDate holds today unless a start date was picked; endDate is not part of
                // this request.
                requestRmcSecondaryInvoiceSummary.setBillingDate(startDate);
                requestRmcSecondaryInvoiceSummary.setInvoiceNo(invoice);
                requestRmcSecondaryInvoiceSummary.setEmailId(preferences.getEmail());

                Call<ResponseRmcSecondaryInvoiceSummary> call = RetrofitClient.getClient().
                        create(RetrofitInterface.class).rmcSecondaryInvoiceSummary("Bearer " + preferences.getAccessToken(), requestRmcSecondaryInvoiceSummary);
                call.enqueue(new Callback<ResponseRmcSecondaryInvoiceSummary>() {
                    @Override
                    public void onResponse(Call<ResponseRmcSecondaryInvoiceSummary> call, Response<ResponseRmcSecondaryInvoiceSummary> response) {
                        AppConstants.dismissLoader(activity);

                        // Any code other than 200, including other 2xx codes, is treated as an
                        // error. For codes outside 2xx, Retrofit leaves body() null, so the
                        // message passed there is null.
                        if (response.code() != 200) {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                String msg = response.body().getResponseMessage();
                                AppConstants.showToast(activity, msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseRmcSecondaryInvoiceSummary> call, Throwable t) {
                        // A network failure only dismisses the loader and prints the trace; no
                        // message is shown.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });


            } else {
                // With no connection, nothing is sent and no loader is shown.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * This method is used to show Email comments popup
     */
    private void showEmailPopup() {

        // The dialog is built anew on each call, so its input starts empty every time.
        final Dialog dialog_update_email = new Dialog(activity);
        dialog_update_email.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This false is replaced by setCancelable(true) further down, so the dialog does close on
        // back press and on a touch outside it.
        dialog_update_email.setCancelable(false);
        dialog_update_email.setContentView(R.layout.dialog_update_email_request);
        dialog_update_email.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_update_email.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        Button btnOkay = (Button) dialog_update_email.findViewById(R.id.btnOkayEmailUpdate);
        EditText editText_email = dialog_update_email.findViewById(R.id.editText_email);

        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed address must match the AppConstants.EMAIL_VALIDATION regular
                // expression; otherwise a toast appears and the dialog stays open.
                if (!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    String message = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                } else {
                    AppConstants.closeKeyboard(activity);
                    // The request is enqueued before the dialog is dismissed, and its result
                    // appears later as a toast.
                    updateEmail(editText_email.getText().toString());
                    dialog_update_email.dismiss();

                }
            }
        });
        dialog_update_email.setCancelable(true);
        dialog_update_email.setCanceledOnTouchOutside(true);

        if (!dialog_update_email.isShowing())
            dialog_update_email.show();
    }

    /**
     * This method is used to submit a request to update the user's email id
     *
     * @param email the new email id
     */
    private void updateEmail(String email) {
        // Sends the new address as the comments of an "UpdateEmail" request through the feedback
        // endpoint, together with the current email, SAP code, location code, user name as the
        // contact number, and user role. Nothing here changes the stored email.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                //here we calling Api
                ContactsFeedbackRequest contactsFeedbackRequest = new ContactsFeedbackRequest();
                contactsFeedbackRequest.setSapcode(preferences.getSapCodeSelectedMemberType(""));
                contactsFeedbackRequest.setDepoId(preferences.getLocationCode());
                contactsFeedbackRequest.setRequesttype("UpdateEmail");
                contactsFeedbackRequest.setComments(email);
                contactsFeedbackRequest.setEmailId(preferences.getEmail());
                contactsFeedbackRequest.setContactNo(preferences.getUserName());
                contactsFeedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                Call<ContactsFeedbackResponse> call = RetrofitClient.getClient().
                        create(RetrofitInterface.class).submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), contactsFeedbackRequest);
                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);

                        // Codes other than 200 go to showError, with the body's message when a
                        // body was parsed.
                        if (response.code() != 200) {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            // A 200 with a body shows the update message followed by the ticket id
                            // when one is returned, and the alternate message otherwise; a 200
                            // without a body shows nothing.
                            if (response.body() != null) {
                                if (response.body().getTicketId() != null) {
                                    String message = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, message);
                                } else {
                                    String message = activity.getResources().getString(R.string.message_update_email_1);
                                    AppConstants.showToast(activity, message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactsFeedbackResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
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
     * This method is used to validate the project code and the email id
     *
     * @return boolean value true or false.
     */
    private boolean validate() {
        // Checks only that the project code field has text and that the stored email, not the one
        // typed in the dialog, matches EMAIL_VALIDATION. The first failing check shows its toast
        // and returns false.
        if (TextUtils.isEmpty(spinner_project_code.getText().toString())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_project_code), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION))  {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one action. The duplicate-invoice button needs validate and the
        // get-invoices button needs validateDate, and the two checks are independent of each
        // other.
        switch (v.getId()) {
            case R.id.imageView_calendar:
                showCalendar("start");
                break;
            case R.id.imageView_calendar_end:
                showCalendar("end");
                break;
            case R.id.textView_change_email:
                showEmailPopup();
                break;
            case R.id.button_duplicate_invoice:
                if (validate()) {
                    MyLog.showLogE(TAGG,"account statement button rmc finance");
                    duplicateInvoice();
                }
                break;
            case R.id.button_get_invoices:
                if (validateDate()) {
                    getListOfInvoice();
                }
                break;
        }
    }

    /*
     * @Method: This method is used to get login user project code list
     *
     * */
    private void getProjectList() {
        // Loads the user's project codes, called once from initialize, with no loader shown. On a
        // 200 response each code is appended to projectList, the first one becomes the field text,
        // and the adapter is attached.
        if (AppConstants.isConnectionAlive(activity)) {

            Call<ResponseProjectCodeList> call = RetrofitClient.getClient().
                    create(RetrofitInterface.class).getProjectCodeList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<ResponseProjectCodeList>() {
                @Override
                public void onResponse(Call<ResponseProjectCodeList> call, Response<ResponseProjectCodeList> response) {


                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = (String) response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null) {
                            ResponseProjectCodeList responseProjectCodeList = response.body();
                            if (responseProjectCodeList.getList() != null) {

                                // Appends without clearing, so the codes keep their response
                                // order.
                                for (ProjectCodeList projectCodeList : response.body().getList()) {
                                    projectList.add(projectCodeList.getProjectCode());
                                }
                                if (projectList.size() > 0) {
                                    // Preselects the first code, so validate passes without the
                                    // user choosing one.
                                    projectCodeName = projectList.get(0);
                                    spinner_project_code.setText("" + projectCodeName);
                                    MyLog.showLogE(TAGG, "Project Code Name" + projectCodeName);
                                }
                                // Called even when the list is empty; setAutoCompleteAdapter then
                                // does nothing.
                                setAutoCompleteAdapter();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectCodeList> call, Throwable t) {
                    // Failures are only printed, leaving the field empty and without suggestions.
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_project_code:
                // Position 0 leaves projectCodeName unchanged, since it already holds the first
                // code after getProjectList. A later position inside the list replaces it.
                if (position > 0) {
                    if(projectList != null && projectList.size() > position) {
                        projectCodeName = projectList.get(position);
                        MyLog.showLogE(TAGG, "Project Code Name" + projectCodeName);
                    }
                }
                break;
            default:
                break;
        }
    }


    private void setAutoCompleteAdapter() {
        // Builds the suggestion adapter over projectList only when codes exist. A threshold of 1
        // makes suggestions appear after one typed character.
        if (projectList.size() > 0) {
            // Runs on the UI thread because it touches views. The activity kept from onAttach
            // serves when the fragment is no longer attached when this runs.
            ThreadUtils.runOnUiThread(() -> {
                projectAutoCompleteAdapter = new PincodeAutoCompleteAdapter(activity, R.layout.layout_autotext_row, projectList);
                spinner_project_code.setThreshold(1);
                spinner_project_code.setAdapter(projectAutoCompleteAdapter);
                });
        }
    }



    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * This method is used to validate all the date entries
     *
     * @return boolean value true or false.
     */
    private boolean validateDate() {

        // Requires both dates to be set and the start-to-end day count from
        // AppConstants.getDateDiff to be 0 through 31, so counts of 0 and 31 pass and 32 fails. A
        // negative count shows the "smaller" range message, a count above 31 shows the range
        // message, and a missing date shows a plain prompt. Any exception returns false without a
        // message.
        if (startDate != null) {
            if (!startDate.equals("")) {
                if(endDate != null) {
                        if(!endDate.equals("")) {
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                long dateDifference = AppConstants.getDateDiff(sdf, startDate, endDate);
                                long differenceInMillis = TimeUnit.DAYS.toMillis(dateDifference);
                                long limitInMillis = TimeUnit.DAYS.toMillis(31);
                                if (differenceInMillis >= 0 && differenceInMillis <= limitInMillis) {
                                    return true;
                                } else {
                                    if(differenceInMillis<0)
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.error_validation_for_date_range_smaller));
                                    else
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.error_validation_for_date_range));
                                    return false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        } else {
                            AppConstants.showToast(activity, "Please enter end date");
                            return false;
                        }
                } else {
                    AppConstants.showToast(activity, "Please enter end date");
                    return false;
                }
            } else {
                AppConstants.showToast(activity, "Please enter start date");
                return false;
            }

        } else {
            AppConstants.showToast(activity, "Please enter start date");
            return false;
        }

    }

    /**
     * This method is used to fetch the invoice list for the selected project and date range
     *
     */
    private void getListOfInvoice() {
        // Fetches all invoices for the project code text between startDate and endDate and shows
        // them in the recycler view. The dates are read once here, so a pick made while the call
        // is in flight does not change this request.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String projectCodeName = spinner_project_code.getText().toString();
                MyLog.showLogE(TAGG, "ProjectCodeName" + projectCodeName);
                String sDate = startDate;
                String eDate = endDate;
                Call<SecondInvoiceCopyRecordModel> call = RetrofitClient.getClient().
                        create(RetrofitInterface.class).invoiceSummaryRMC("Bearer " + preferences.getAccessToken(), projectCodeName, sDate, eDate);
                // Clears the old rows and shows the empty list before the call, so a failed or
                // empty result leaves no earlier invoices on screen.
                invoiceCopyRecordModelArrayList.clear();
                recordsHolder.setVisibility(View.GONE);
                setUpAdapter(projectCodeName);
                call.enqueue(new Callback<SecondInvoiceCopyRecordModel>() {

                    @Override
                    public void onResponse(Call<SecondInvoiceCopyRecordModel> c, Response<SecondInvoiceCopyRecordModel> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            try {
                                // For non-200 codes, the message comes from the error body's
                                // "responseMessage" JSON field. An unreadable body or a missing
                                // field falls back to the no-data text.
                                JSONObject result = new JSONObject(response.errorBody().string());
                                String message = result.getString("responseMessage");
                                AppConstants.showError(activity, response.code(), message);
                            } catch (IOException e) {
                                AppConstants.showError(activity, response.code(), activity.getResources().getString(R.string.no_data));
                                e.printStackTrace();
                            } catch (JSONException e) {
                                AppConstants.showError(activity, response.code(), activity.getResources().getString(R.string.no_data));
                                e.printStackTrace();
                            }
                        } else {
                            SecondInvoiceCopyRecordModel response1 = response.body();
                            if (response1 != null) {

                                // A 200 with rows replaces the list and rebuilds the adapter. A
                                // 200 with no rows only shows the server message, and the list
                                // stays empty from the clear above.
                                if (response1.getList().size() > 0) {
                                    invoiceCopyRecordModelArrayList.clear();
                                    recordsHolder.setVisibility(View.VISIBLE);
                                    invoiceCopyRecordModelArrayList.addAll(response1.getList());
                                    // Passes the project code captured when the request was made,
                                    // not the current field text.
                                    setUpAdapter(projectCodeName);
                                } else {
                                    if (response.body().getResponseMessage() != null) {
                                        String message = response.body().getResponseMessage();
                                        AppConstants.showToast(activity, message);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SecondInvoiceCopyRecordModel> c, Throwable e) {
                        // A failure only dismisses the loader and prints the trace; the list stays
                        // cleared.
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }

                });

            } else {
                AppConstants.showToast(activity,
                        activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, over the shared invoice list, passing
     * the project code and the tag "rmc". setHasFixedSize tells RecyclerView that item changes do
     * not alter its own size.
     */
    private void setUpAdapter(String projectCodeName) {
        recyclerViewSecondInvoiceData.setHasFixedSize(true);
        recyclerViewSecondInvoiceData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewSecondInvoiceData.setAdapter(new SecondInvoiceCopyRecordAdapter(activity, invoiceCopyRecordModelArrayList, projectCodeName, "rmc"));
    }
}
