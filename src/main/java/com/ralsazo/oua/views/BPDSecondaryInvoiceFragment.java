/*
 * Fragment for requesting a duplicate invoice by number and for listing the invoices between a
 * start date and an end date picked from calendar dialogs. initialize wires the views and sets
 * startDate and endDate to today in yyyy-MM-dd form. showCalendar and setEndDate then rewrite
 * those two shared strings and the date fields as the user picks, with the end date kept within
 * roughly a month after the start. The get-invoices click runs validateDate before
 * getListOfInvoice, whose asynchronous Retrofit callback fills the shared list that setUpAdapter
 * hands to the RecyclerView. duplicateInvoice and updateEmail post to other endpoints and only
 * report results through AppConstants messages, using the customer code, email and bearer token
 * read from AppSharedPreferences.
 */
package com.ralsazo.oua.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SecondInvoiceCopyRecordAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.RequestRmcSecondaryInvoiceSummary;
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
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.DuplicateInvoiceReportRequestDetailsVo;

public class BPDSecondaryInvoiceFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * Host activity, cast in onAttach; every network call, loader, toast and dialog here uses it
     * as its context.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;

    private EditText editText_invoice;
    private EditText editText_calendar_date;
    private ImageView imageView_calendar;
    private Button button_duplicate_invoice;
    /**
     * Selected range bounds as strings in yyyy-MM-dd form; they are read by validateDate,
     * duplicateInvoice and getListOfInvoice. endDate can be an empty string after a start pick
     * whose end calculation fails.
     */
    private String startDate;
    private String endDate;
    private DatePickerDialog datePickerDialog;
    private DuplicateInvoiceReportRequestDetailsVo invoiceReportRequestDetailsVo;
    private TextView textView_email;
    private TextView textView_change_email;
    private LinearLayout linearLayoutProjectCode;

    RecyclerView recyclerViewSecondInvoiceData;
    Button button_get_invoices;
    LinearLayout qtyHolder;
    LinearLayout productHolder;
    LinearLayout recordsHolder;
    /**
     * Backing list shared with every adapter that setUpAdapter creates, so clearing or refilling
     * it changes what the next adapter shows.
     */
    ArrayList<SecondInvoiceCopyGetInvoicesResponse> invoiceCopyRecordModelArrayList = new ArrayList<>();
    EditText editText_calendar_end_date;
    ImageView imageView_calendar_end;
    /**
     * Stores the given string under the "availableData" argument key, which is the only state this
     * factory sets; the key is not read anywhere in this class.
     */
    public static Fragment getInstance(String position) {

        Fragment frag = new BPDSecondaryInvoiceFragment();
        Bundle args = new Bundle();
        args.putString("availableData", position);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Assumes the host is a ContainerActivity; any other host throws ClassCastException here.
        // This runs before onCreateView, so activity is set when initialize builds preferences
        // from it.
        activity = (ContainerActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_rmc_secondary_invoice, container, false);

        initialize();

        return rootView;
    }

    /**
     * Must run after rootView is inflated, since every lookup reads from it. It needs activity set
     * for the preferences.
     */
    private void initialize() {

        preferences = new AppSharedPreferences(activity);
        editText_invoice = rootView.findViewById(R.id.editText_invoice);
        editText_calendar_date = rootView.findViewById(R.id.editText_calendar_date);
        imageView_calendar = rootView.findViewById(R.id.imageView_calendar);
        imageView_calendar.setOnClickListener(this);
        button_duplicate_invoice = rootView.findViewById(R.id.button_duplicate_invoice);
        button_duplicate_invoice.setOnClickListener(this);
        textView_email = rootView.findViewById(R.id.textView_email);
        textView_email.setText(preferences.getEmail());
        textView_change_email = rootView.findViewById(R.id.textView_change_email);
        linearLayoutProjectCode = rootView.findViewById(R.id.linear_layout_project_code);
        button_get_invoices = rootView.findViewById(R.id.button_get_invoices);

        editText_calendar_end_date = rootView.findViewById(R.id.editText_calendar_end_date);
        imageView_calendar_end = rootView.findViewById(R.id.imageView_calendar_end);

        recyclerViewSecondInvoiceData = rootView.findViewById(R.id.recyclerViewSecondInvoiceData);
        qtyHolder = rootView.findViewById(R.id.qtyHolder);
        productHolder = rootView.findViewById(R.id.productHolder);
        recordsHolder = rootView.findViewById(R.id.recordsHolder);
        // The quantity, product and records sections start hidden; only recordsHolder is shown
        // later, once getListOfInvoice receives a non-empty list.
        qtyHolder.setVisibility(View.GONE);
        productHolder.setVisibility(View.GONE);
        recordsHolder.setVisibility(View.GONE);

        imageView_calendar_end.setOnClickListener(this);
        button_get_invoices.setOnClickListener(this);

        linearLayoutProjectCode.setVisibility(View.GONE);

        textView_change_email.setOnClickListener(this);

        final Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // The calendar's month is zero-based, hence the +1. The fields are not zero-padded, so a
        // month index of 2 and day 5 give "Y-3-5". The parse and format below turn this into
        // "Y-03-05".
        startDate = myCalendar.get(Calendar.YEAR)+"-"+(myCalendar.get(Calendar.MONTH)+1)+"-"+myCalendar.get(Calendar.DAY_OF_MONTH);
        endDate = myCalendar.get(Calendar.YEAR)+"-"+(myCalendar.get(Calendar.MONTH)+1)+"-"+myCalendar.get(Calendar.DAY_OF_MONTH);
        try {
            Date convertedDate = simpleDateFormatt.parse(startDate);
            myCalendar.setTime(convertedDate);
            startDate = simpleDateFormatt.format(myCalendar.getTime());
            endDate = simpleDateFormatt.format(myCalendar.getTime());
            // The start field shows only blank spaces even though startDate already holds today,
            // so the field looks empty until the user picks a date.
            editText_calendar_date.setText("  ");
        } catch (ParseException e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
    }

    /**
     * type selects which bound to edit. "start" recomputes both bounds, "end" only endDate; any
     * other value opens a picker whose choice changes neither string.
     */
    private void showCalendar(String type) {

        // The picker opens on today's date whichever bound is being edited.
        final Calendar myCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            if (type.equalsIgnoreCase("start")) {
                // Rebuilt unpadded like in initialize; the parse and format in the try block
                // normalise it to yyyy-MM-dd.
                startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            } else if (type.equalsIgnoreCase("end")) {
                endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
            SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
            Calendar myCalendar1 = Calendar.getInstance();
            try {
                if (type.equalsIgnoreCase("start")) {
                    Date convertedDate = simpleDateFormatt.parse(startDate);
                    myCalendar1.setTime(convertedDate);
                    startDate = simpleDateFormatt.format(myCalendar1.getTime());
                    // Field text is built from the picked day number, a suffix from
                    // AppConstants.dayOfMonthSuffix and the month and year taken from startDate in
                    // "MMMM, yyyy" form.
                    editText_calendar_date.setText(dayOfMonth+AppConstants.dayOfMonthSuffix(dayOfMonth)+" " + AppConstants.getCurrentMonthWithYear("MMMM, yyyy", startDate));

                    String currentDate = AppConstants.getCurrentDateNew();
                    // Cleared first, so if every branch below fails the check at the end of this
                    // block blanks the end field instead of keeping a stale range.
                    endDate = "";
                    try {
                        long difference = AppConstants.getDateDiff(simpleDateFormatt, startDate, currentDate);
                        // Both sides of the comparison below go through the same
                        // days-to-milliseconds conversion, so the test is just whether the
                        // getDateDiff result lies between 0 and 31. For example, a result of 10
                        // passes and a result of 40 fails.
                        long days = TimeUnit.DAYS.toMillis(difference);
                        long daysInMillis = TimeUnit.DAYS.toMillis(31);
                        if (days >= 0 && days <= daysInMillis) {
                            // A start within 31 of the current date makes the current date the
                            // end, so the range ends no later than today.
                            endDate = currentDate;
                            try {
                                // The day number is taken from the chosen end date, not from the
                                // picked start day, so the end field shows the end's own day.
                                String dd = (String) DateFormat.format("dd", AppConstants.convertStringToDateFormat("yyyy-MM-dd",currentDate));
                                if (dd!=null && !dd.equalsIgnoreCase("")) {
                                    setEndDate(myCalendar1, simpleDateFormatt, Integer.parseInt(dd));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Start is too far back, so the end is set 30 calendar days after
                                // it. Calendar.add rolls over month and year, so a start on day 20
                                // of a 31-day month gives day 19 of the next month.
                                myCalendar1.setTime(simpleDateFormatt.parse(startDate));
                                myCalendar1.add(Calendar.DATE, 30);
                                endDate = simpleDateFormatt.format(myCalendar1.getTime());

                                String dd = (String) DateFormat.format("dd", AppConstants.convertStringToDateFormat("yyyy-MM-dd",endDate));
                                if (dd!=null && !dd.equalsIgnoreCase("")) {
                                    setEndDate(myCalendar1, simpleDateFormatt, Integer.parseInt(dd));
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

                    // Reached when no end could be computed, for example when getDateDiff throws;
                    // the field is cleared so it matches the empty endDate.
                    if (endDate.equals("")) {
                        editText_calendar_end_date.setText("");
                    }
                } else if (type.equalsIgnoreCase("end")) {
                    // For an end pick the picked date is already in endDate, so setEndDate only
                    // normalises and shows it with the picked day.
                    setEndDate(myCalendar1, simpleDateFormatt, dayOfMonth);
                }
            } catch (ParseException e1) {
                MyLog.showLogE("error", e1.getMessage());
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        if (type.equalsIgnoreCase("start")) {
            // A start date can be at most the current time.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        } else {
            if (startDate!=null && !startDate.equalsIgnoreCase("")) {
                SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
                try {
                    Date date = simpleDateFormatt.parse(startDate);
                    // The end picker limit uses 30 days, while the start branch above and
                    // validateDate test against 31.
                    long daysInMillis = TimeUnit.DAYS.toMillis(30);
                    String currentDate = AppConstants.getCurrentDateNew();
                    try {
                        long difference = AppConstants.getDateDiff(simpleDateFormatt, startDate, currentDate);
                        long days = TimeUnit.DAYS.toMillis(difference);
                        // If the start is within 30 of today the end cannot pass the current time.
                        // Otherwise it can be at most 30 days after the start, measured in
                        // milliseconds from the parsed start.
                        if (days >= 0 && days <= daysInMillis) {
                            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        } else {
                            datePickerDialog.getDatePicker().setMaxDate(date.getTime() + (daysInMillis));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        }
        if (type.equalsIgnoreCase("end")) {
            if (startDate!=null && !startDate.equalsIgnoreCase("")) {
                SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
                try {
                    Date convertedDate = simpleDateFormatt.parse(startDate);
                    // The end can never be earlier than the start. Together with the maximum set
                    // above, this bounds the end to the allowed window.
                    datePickerDialog.getDatePicker().setMinDate(convertedDate.getTime());
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        }
        datePickerDialog.show();
    }

    /**
     * Reparses endDate so an unpadded string from the picker is stored back in yyyy-MM-dd form,
     * then shows the given day with its suffix plus the end's month and year. If endDate cannot be
     * parsed, for example when it is empty, the end field is cleared and endDate stays as it was.
     */
    private void setEndDate(Calendar myCalendar1, SimpleDateFormat simpleDateFormatt, int dayOfMonth) {
        try {
            Log.d("endDates", endDate+" dayofM:"+dayOfMonth);
            Date convertedDate = simpleDateFormatt.parse(endDate);
            myCalendar1.setTime(convertedDate);
            endDate = simpleDateFormatt.format(myCalendar1.getTime());
            editText_calendar_end_date.setText(dayOfMonth+AppConstants.dayOfMonthSuffix(dayOfMonth)+" "+AppConstants.getCurrentMonthWithYear("MMMM, yyyy", endDate));
        } catch (ParseException e1) {
            editText_calendar_end_date.setText("");
            e1.printStackTrace();
        }
    }

    /**
     * Sends the customer code, startDate as the billing date, the trimmed invoice number and the
     * stored email to the duplicate-invoice endpoint. endDate is not sent. Only reachable from
     * onClick after the stored email matches EMAIL_VALIDATION.
     */
    private void duplicateInvoice() {

        try {
            //check for internet connection
            if (AppConstants.isConnectionAlive(activity)) {
                // The loader is dismissed in both onResponse and onFailure, so every started
                // request hides it again.
                AppConstants.showLoader(activity);

                String invoiceNo = editText_invoice.getText().toString().trim();

                RequestRmcSecondaryInvoiceSummary requestRmcSecondaryInvoiceSummary = new RequestRmcSecondaryInvoiceSummary();
                requestRmcSecondaryInvoiceSummary.setCustomerCode(preferences.getSapCodeSelectedMemberType(""));
                requestRmcSecondaryInvoiceSummary.setBillingDate(startDate);
                requestRmcSecondaryInvoiceSummary.setInvoiceNo(invoiceNo);
                requestRmcSecondaryInvoiceSummary.setEmailId(preferences.getEmail());


                Call<ResponseRmcSecondaryInvoiceSummary> call = RetrofitClient.getClient().create(RetrofitInterface.class).bpdSecondaryInvoiceSummary("Bearer " + preferences.getAccessToken(), requestRmcSecondaryInvoiceSummary);
                call.enqueue(new Callback<ResponseRmcSecondaryInvoiceSummary>() {
                    @Override
                    public void onResponse(Call<ResponseRmcSecondaryInvoiceSummary> call, Response<ResponseRmcSecondaryInvoiceSummary> response) {

                        AppConstants.dismissLoader(activity);


                        // Any status other than 200 counts as a failure. The server's message is
                        // passed on when the body carries one; otherwise showError gets null.
                        if (response.code() != 200) {

                            String errorMessage = null;

                            if (response.body() != null)
                                if (response.body().getResponseMessage() != null)
                                    errorMessage = response.body().getResponseMessage();

                            AppConstants.showError(activity, response.code(), errorMessage);

                        } else {
                            ResponseRmcSecondaryInvoiceSummary responseRmcSecondaryInvoiceSummary = response.body();
                            if (responseRmcSecondaryInvoiceSummary != null) {
                                // On success nothing changes on screen except a toast with the
                                // server message, and only if one is present.
                                if (response.body().getResponseMessage()!=null) {
                                    String message = response.body().getResponseMessage();
                                    AppConstants.showToast(activity, message);
                                }
                            }


                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseRmcSecondaryInvoiceSummary> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });


            } else {
                //Show no internet message
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Exceptions thrown while building or enqueueing the call are logged only; the user
            // sees no message.
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Dialog that asks for a new email address. The address is sent only if it matches
     * EMAIL_VALIDATION; otherwise the dialog stays open with a validation toast.
     */
    private void showEmailPopup() {

        final Dialog dialogRequestToMail = new Dialog(activity);
        dialogRequestToMail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRequestToMail.setCancelable(false);
        dialogRequestToMail.setContentView(R.layout.dialog_update_email_request);
        dialogRequestToMail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRequestToMail.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button button = dialogRequestToMail.findViewById(R.id.btnOkayEmailUpdate);
        EditText editText_email = dialogRequestToMail.findViewById(R.id.editText_email);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    String error = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                } else {
                    AppConstants.closeKeyboard(activity);
                    // The entered address goes out as the request comments. The stored email is
                    // not changed here, so textView_email keeps its old value.
                    updateEmail(editText_email.getText().toString());
                    dialogRequestToMail.dismiss();
                }

            }
        });

        // Overrides the earlier setCancelable(false), so back and outside taps do dismiss the
        // dialog.
        dialogRequestToMail.setCancelable(true);
        dialogRequestToMail.setCanceledOnTouchOutside(true);
        if (!dialogRequestToMail.isShowing()) {
            dialogRequestToMail.show();
        }
    }

    /**
     * Files an "UpdateEmail" request through the enquiry/feedback endpoint, carrying the new
     * address as comments together with the current email, customer code, location code, user name
     * and role from preferences.
     */
    private void updateEmail(String comments) {
        try {
            //check for internet connection
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest contact = new ContactsFeedbackRequest();
                contact.setSapcode(preferences.getSapCodeSelectedMemberType(""));
                contact.setDepoId(preferences.getLocationCode());
                contact.setRequesttype("UpdateEmail");
                contact.setComments(comments);
                contact.setEmailId(preferences.getEmail());
                contact.setContactNo(preferences.getUserName());
                contact.setUserType(AppConstants.getLoggedInUserRole(preferences));
                Call<ContactsFeedbackResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), contact);
                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, Response<ContactsFeedbackResponse> response) {

                        AppConstants.dismissLoader(activity);


                        if (response.code() != 200) {

                            String errorMessage = null;

                            if (response.body() != null)
                                if (response.body().getResponseMessage() != null)
                                    errorMessage = response.body().getResponseMessage();

                            AppConstants.showError(activity, response.code(), errorMessage);

                        } else {
                            ContactsFeedbackResponse feedbackResponse = response.body();
                            if (feedbackResponse != null) {
                                // On success the toast appends the identifier from getTicketId to
                                // the message_update_email text when present; otherwise it shows
                                // the alternative message_update_email_1 text.
                                if (feedbackResponse.getTicketId() != null) {
                                    String message = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, message);
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_update_email_1));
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
                //Show no internet message
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_duplicate_invoice:
                // The duplicate-invoice request is sent only when the email stored in preferences,
                // not the one typed in the dialog, passes EMAIL_VALIDATION.
                if (preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
                    duplicateInvoice();
                } else {
                    String error = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.button_get_invoices:
                // The list request is sent only after validateDate accepts the current startDate
                // and endDate.
                if (validateDate())
                    getListOfInvoice();
                break;
            case R.id.imageView_calendar:
                showCalendar("start");
                break;
            case R.id.imageView_calendar_end:
                showCalendar("end");
                break;
            case R.id.textView_change_email:
                showEmailPopup();
                break;

        }
    }

    /**
     * Returns true only when both bounds are non-empty and the getDateDiff result from start to
     * end lies between 0 and 31. A negative result (end before start) and a result over 31 each
     * show their own toast. Any exception from parsing returns false without a message.
     */
    private boolean validateDate() {
        if (startDate!=null && !startDate.equals("")) {
            if (endDate != null && !endDate.equals("")) {
                final Calendar myCalendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd");
                long dateDiff = 0;
                try {
                    dateDiff = AppConstants.getDateDiff(simpleDateFormatt,startDate, endDate);
                    // Both sides scale by the same days-to-milliseconds factor, so an end 31 after
                    // the start passes and 32 fails.
                    long days = TimeUnit.DAYS.toMillis(dateDiff);


                    long daysInMillis = TimeUnit.DAYS.toMillis(31);
                    if (days >= 0 && days <= daysInMillis) {
                        return true;
                    } else {
                        if (days<0) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_validation_for_date_range_smaller));
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_validation_for_date_range));
                        }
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
            AppConstants.showToast(activity, "Please enter start date");
            return false;
        }
    }

    /**
     * Asks for the invoices of the selected customer code between startDate and endDate. The
     * screen is reset before the request, so a failed or empty reply leaves no earlier rows
     * visible.
     */
    private void getListOfInvoice() {

        try {
            //check for internet connection
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                invoiceCopyRecordModelArrayList.clear();
                recordsHolder.setVisibility(View.GONE);
                // Rebinds an adapter to the just-cleared list so old rows disappear at once,
                // before the reply arrives.
                setUpAdapter();




                Call<SecondInvoiceCopyRecordModel> call = RetrofitClient.getClient().create(RetrofitInterface.class).invoiceSummaryBPD("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), startDate, endDate);
                call.enqueue(new Callback<SecondInvoiceCopyRecordModel>() {
                    @Override
                    public void onResponse(Call<SecondInvoiceCopyRecordModel> call, Response<SecondInvoiceCopyRecordModel> response) {

                        AppConstants.dismissLoader(activity);


                        if (response.code() != 200) {

                            try {
                                // The error body is read as JSON and its "responseMessage" field
                                // is shown. If the body cannot be read or that key is missing, the
                                // no_data string is shown instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                AppConstants.showError(activity, response.code(), jObjError.getString("responseMessage"));
                            } catch (IOException e) {
                                AppConstants.showError(activity, response.code(), activity.getResources().getString(R.string.no_data));
                                e.printStackTrace();
                            } catch (JSONException e) {
                                AppConstants.showError(activity, response.code(), activity.getResources().getString(R.string.no_data));
                                e.printStackTrace();
                            }

                        } else {
                            SecondInvoiceCopyRecordModel secondInvoiceCopyRecordModel = response.body();
                            if (secondInvoiceCopyRecordModel != null) {
                                // A non-empty list replaces the shared list, shows the records
                                // section and builds a fresh adapter. An empty list leaves the
                                // section hidden and shows only the server message, if any.
                                if (secondInvoiceCopyRecordModel.getList().size() > 0) {
                                    invoiceCopyRecordModelArrayList.clear();
                                    invoiceCopyRecordModelArrayList.addAll(secondInvoiceCopyRecordModel.getList());
                                    recordsHolder.setVisibility(View.VISIBLE);
                                    setUpAdapter();
                                } else {
                                    if (response.body().getResponseMessage()!=null) {
                                        String message = response.body().getResponseMessage();
                                        AppConstants.showToast(activity, message);
                                    }
                                }
                            }


                        }

                    }

                    @Override
                    public void onFailure(Call<SecondInvoiceCopyRecordModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        // A network failure only hides the loader and prints the trace, leaving
                        // the list empty and the section hidden from the reset above.
                        t.printStackTrace();
                    }
                });


            } else {
                //Show no internet message
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Creates a new layout manager and adapter on every call, over the shared invoice list with
     * the current customer code and the "bpd" tag.
     */
    private void setUpAdapter() {
        recyclerViewSecondInvoiceData.setHasFixedSize(true);
        recyclerViewSecondInvoiceData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewSecondInvoiceData.setAdapter(new SecondInvoiceCopyRecordAdapter(activity, invoiceCopyRecordModelArrayList, preferences.getSapCodeSelectedMemberType(""), "bpd"));
    }
}
