/*
 * A screen that collects an invoice number and a billing date and asks a GraphQL backend to email
 * a duplicate of that invoice. It also lists a customer's invoices between a start and an end
 * date, and lets the user file a request to change their stored email. The start and end dates are
 * kept as yyyy-MM-dd strings in two fields. The calendar dialogs write these fields, and
 * validateDate, duplicateInvoice and getListOfInvoice read them. Clicks on the buttons and icons
 * all pass through onClick. The host must be a ContainerActivity, and onAttach must run before
 * onCreateView, because initialize uses the cast activity.
 */
package com.ralsazo.oua.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.DuplicateinvoicereportsFilesMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SecondInvoiceCopyRecordAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.SecondInvoiceCopyGetInvoicesResponse;
import com.ralsazo.oua.models.SecondInvoiceCopyRecordModel;
import com.ralsazo.oua.services.ClientFactory;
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

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import type.DuplicateInvoiceReportRequestDetailsVo;

/**
 * Handles its own clicks: initialize registers this fragment as the listener on both calendar
 * icons, both buttons and the change-email text.
 */
public class DuplicateInvoiceFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Holds the most recently built picker. showCalendar replaces it on every call, so only one
     * picker is tracked at a time.
     */
    private DatePickerDialog datePickerDialog;

    //views
    private EditText editText_invoice, editText_calendar_date;
    EditText editText_calendar_end_date;
    private ImageView imageView_calendar;
    ImageView imageView_calendar_end;
    private Button button_duplicate_invoice;
    Button button_get_invoices;
    private TextView textView_email, textView_change_email;

    //variables
    private String startDate;
    /**
     * Stays null until the user picks an end date or a start date sets it. validateDate rejects
     * null or empty values. showCalendar sets it to empty when it cannot derive an end date.
     */
    private String endDate;

    //Invoice report request details object
    private DuplicateInvoiceReportRequestDetailsVo invoiceReportRequestDetailsVo;

    //aws client
    private AWSAppSyncClient mAWSAppSyncClient;

    RecyclerView recyclerViewSecondInvoiceData;
    LinearLayout recordsHolder;
    SecondInvoiceCopyRecordAdapter secondInvoiceCopyRecordAdapter;
    /**
     * Holds every invoice from the last successful list response. The adapter is bound to this
     * list, so clearing it and rebuilding the adapter empties the table.
     */
    ArrayList<SecondInvoiceCopyGetInvoicesResponse> invoiceCopyRecordModelArrayListAll = new ArrayList<>();
    /**
     * Grows in steps of up to ten entries, copied from the full list by onScrolledToBottom.
     * getListOfInvoice resets it together with the full list.
     */
    ArrayList<SecondInvoiceCopyGetInvoicesResponse> invoiceCopyRecordModelArrayListPaged = new ArrayList<>();

    //get instance for the class
    public  static Fragment getInstance(String activity){
        // The string is stored in the arguments bundle under the key "availableData".
        Fragment fragment = new DuplicateInvoiceFragment();
        Bundle args = new Bundle();
        args.putString("availableData", activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type. Every later call that needs a context relies on this field.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duplicate_invoice,container,false);

        // Runs on every view creation, so all view fields and the default start date are reset
        // whenever the view is rebuilt.
        initialize();

        return rootView;
    }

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
        textView_change_email.setOnClickListener(this);

        button_get_invoices = rootView.findViewById(R.id.button_get_invoices);
        editText_calendar_end_date = rootView.findViewById(R.id.editText_calendar_end_date);
        imageView_calendar_end = rootView.findViewById(R.id.imageView_calendar_end);
        recyclerViewSecondInvoiceData = rootView.findViewById(R.id.recyclerViewSecondInvoiceData);
        recordsHolder = rootView.findViewById(R.id.recordsHolder);
        // The invoice table stays hidden until a list request returns at least one invoice.
        recordsHolder.setVisibility(View.GONE);
        imageView_calendar_end.setOnClickListener(this);
        button_get_invoices.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Builds today's date without zero padding. The parse and format below pad it, so month 3
        // and day 5 become 03 and 05. That makes today the default start date even though the
        // field is left visually blank.
        startDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try{
            Date date = dateFormatter.parse(startDate);
            calendar.setTime(date);
            startDate = dateFormatter.format(calendar.getTime());
            // The start field shows only spaces, so the default start date is used silently unless
            // the user picks one.
            editText_calendar_date.setText("  " );
        }catch (ParseException e){
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showCalendar(final String type) {
        Calendar calendar = Calendar.getInstance();

        // The lambda runs when a date is chosen. It receives a zero-based month, which is why one
        // is added. It rebuilds the chosen date string, pads it through the formatter, and updates
        // the matching text field.
        datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {

            // Only the exact strings "start" and "end" (ignoring case) change a date. Any other
            // type opens the picker but leaves both dates untouched.
            if (type.equalsIgnoreCase("start")){
                startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            } else if (type.equalsIgnoreCase("end")){
                endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            }

            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar1 = Calendar.getInstance();
            try {
                if (type.equalsIgnoreCase("start")){
                    Date date = dateFormatter.parse(startDate);
                    calendar1.setTime(date);
                    startDate = dateFormatter.format(calendar1.getTime());
                    // Displays the day with its suffix from AppConstants, followed by the month
                    // name and year taken from the padded start date.
                    editText_calendar_date.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMMM, yyyy", startDate));
                    String currentDate = AppConstants.getCurrentDateNew();
                    // Picking a new start date always recomputes the end date. It is cleared first
                    // so that a failure below leaves it empty rather than stale.
                    endDate = "";
                    try {
                        // Both the difference and the 31-day limit are passed through
                        // DAYS.toMillis. Scaling both sides by the same factor makes the test
                        // equivalent to the day difference lying between 0 and 31 inclusive.
                        long dateDiff = AppConstants.getDateDiff(dateFormatter, startDate, currentDate);
                        long dateDiffDays = TimeUnit.DAYS.toMillis(dateDiff);
                        long maxNoOfDays = TimeUnit.DAYS.toMillis(31L);
                        // When today is within 31 days of the start, the end date defaults to
                        // today. Otherwise it becomes start plus 30 days; for example, a start 40
                        // days back gets an end date 30 days after it.
                        if (dateDiffDays >=0 && dateDiffDays<=maxNoOfDays){
                            endDate = currentDate;
                            try {
                                // Extracts the two-digit day of the end date as a string and
                                // parses it to an int. "05" becomes 5, which is used for the
                                // suffix in the display text.
                                String date1 = (String) DateFormat.format("dd", AppConstants.convertStringToDateFormat("yyyy-MM-dd", currentDate));
                                if (date1 != null && !date1.equalsIgnoreCase("")){
                                    int dateOfMonth = Integer.parseInt(date1);
                                    setEndDate(calendar1, dateFormatter, dateOfMonth);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            // range too long: end date defaults to 30 days after the start date
                            try {
                                // calendar1 is reset from the start date here because setEndDate
                                // may already have moved it. Adding 30 days then counts from the
                                // start, not from today.
                                calendar1.setTime(dateFormatter.parse(startDate));
                                calendar1.add(Calendar.DATE, 30);
                                endDate = dateFormatter.format(calendar1.getTime());
                                String date1 = (String) DateFormat.format("dd", AppConstants.convertStringToDateFormat("yyyy-MM-dd", endDate));
                                if (date1 != null && !date1.equalsIgnoreCase("")){
                                    int dateOfMonth = Integer.parseInt(date1);
                                    setEndDate(calendar1, dateFormatter, dateOfMonth);
                                }
                            } catch (ParseException e){
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // An empty end date means an exception interrupted the steps above. The end
                    // field is blanked so it does not show a date that no longer matches.
                    if (endDate.equals("")){
                        editText_calendar_end_date.setText("");
                    }
                } else if (type.equalsIgnoreCase("end")){
                    // A chosen end date is stored and displayed as picked. The limits set on the
                    // picker below are the only range check at this point; validateDate checks
                    // again before the list request.
                    setEndDate(calendar1, dateFormatter, dayOfMonth);
                }
            }catch (ParseException e){
                MyLog.showLogE("error", e.getMessage());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The start picker cannot go beyond the current moment, so start dates are never in the
        // future.
        if (type.equalsIgnoreCase("start")){
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        } else if (startDate != null && !startDate.equalsIgnoreCase("")){
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                Date date = dateFormatter.parse(startDate);
                long maxNoOfDays = TimeUnit.DAYS.toMillis(30L);
                String currentDate = AppConstants.getCurrentDateNew();

                try {
                    long dateDiff = AppConstants.getDateDiff(dateFormatter, startDate, currentDate);
                    long dateDiffDays = TimeUnit.DAYS.toMillis(dateDiff);
                    if (dateDiffDays >=0 && dateDiffDays<=maxNoOfDays){
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    } else {
                        // date holds midnight of the start day, so adding 30 days of milliseconds
                        // caps the picker at midnight thirty days later.
                        datePickerDialog.getDatePicker().setMaxDate(date.getTime() + maxNoOfDays);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (ParseException e){
                MyLog.showLogE("error", e.getMessage());
            }
        }

        if (type.equalsIgnoreCase("end")){
            if (startDate != null && !startDate.equalsIgnoreCase("")) {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date date = dateFormatter.parse(startDate);
                    // The end picker cannot select a day before the start date, which keeps the
                    // normal range non-negative.
                    datePickerDialog.getDatePicker().setMinDate(date.getTime());
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        }

        // The dialog opens on today's date whatever the type. Only the min and max limits depend
        // on the stored dates.
        datePickerDialog.show();
    }

    /**
     * Parses endDate, which may be unpadded when it comes straight from the picker, and writes it
     * back in padded yyyy-MM-dd form. It then shows it using the given day number. The passed
     * calendar is overwritten with the end date. On a parse failure the field is cleared but
     * endDate keeps its unparsed value.
     */
    private void setEndDate(Calendar calendar, SimpleDateFormat dateFormatter, int dayOfMonth){
        try {
            Date date = dateFormatter.parse(endDate);
            calendar.setTime(date);
            endDate = dateFormatter.format(calendar.getTime());
            // The display day comes from the caller's argument, not from endDate, so callers must
            // pass the day that matches endDate.
            editText_calendar_end_date.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMMM, yyyy", endDate));
        }catch (ParseException e){
            editText_calendar_end_date.setText("");
            e.printStackTrace();
        }
    }

    // call back function for aws graphql
    private GraphQLCall.Callback<DuplicateinvoicereportsFilesMutation.Data> callback = new GraphQLCall.Callback<DuplicateinvoicereportsFilesMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<DuplicateinvoicereportsFilesMutation.Data> response) {

            // The loader is dismissed before any check, so it closes even when the response
            // carries no data.
            AppConstants.dismissLoader(activity);
            if(response.data() != null) {
                if (response.data().duplicateinvoicereportsFiles() != null) {
                    // Apollo callbacks are not delivered on the main thread, so the toast is
                    // posted to the UI thread. It is shown only when the server returns a non-null
                    // message.
                    activity.runOnUiThread(() -> {
                        if (response.data().duplicateinvoicereportsFiles().responseMessage()!=null)
                            Toast.makeText(activity, response.data().duplicateinvoicereportsFiles().responseMessage(), Toast.LENGTH_LONG).show();
                    });
                }
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            // On failure the loader is closed and the error is only printed; the user sees no
            // message.
            AppConstants.dismissLoader(activity);
            e.printStackTrace();
        }
    };

    /**XXXXXXXXXXXXXXXXXXXXXXX    Duplicate Invoice XXXXXXXXXXXXXXXXXXXXXXX**/
    private void duplicateInvoice() {
        // Connectivity is checked before the loader is shown. The branch at the end shows a
        // no-internet toast without ever showing the loader.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            // The AppSync client is created lazily once and reused for later requests from this
            // fragment.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            //invoice request params
            String invoiceNumber = editText_invoice.getText().toString().trim();
            // The billing date is the start date in yyyy-MM-dd form, which is today's date unless
            // the user picked another one. The customer code, depot number and email come from
            // stored preferences, not from the screen.
            invoiceReportRequestDetailsVo = DuplicateInvoiceReportRequestDetailsVo.builder()
                    .invoiceNo(invoiceNumber)
                    .billingDate(startDate)
                    .customerCode(preferences.getSapCode())
                    .depotNo(preferences.getLocationCode())
                    .emailId(preferences.getEmail())
                    .segmentNo(null)
                    .build();

            //generate request object
            DuplicateinvoicereportsFilesMutation duplicateinvoicereportsFilesMutation = DuplicateinvoicereportsFilesMutation.builder()
                    .duplicateInvoiceReportVo(invoiceReportRequestDetailsVo)
                    .build();

            //call graphql
            if (AppConstants.isConnectionAlive(activity)) {
                // The result arrives asynchronously in callback, which closes the loader and shows
                // the server message.
                mAWSAppSyncClient.mutate(duplicateinvoicereportsFilesMutation).enqueue(callback);
            } else {
                mAWSAppSyncClient.mutate(duplicateinvoicereportsFilesMutation).enqueue(null);
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getResources().getString(R.string.response_duplicate_invoice), Toast.LENGTH_LONG).show());
            }
        } else {
            AppConstants.showToast(activity,getResources().getString(R.string.no_internet));
        }
    }

    private void showEmailPopup() {
        // The dialog has no title bar and a transparent window background, so the drawn layout
        // gives its shape. It is sized to wrap its content.
        final Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnOkayWhatsAppUpdate = dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        final EditText editText_email = dialogUpdateEmail.findViewById(R.id.editText_email);
        // The OK button accepts the address only if it matches the shared email regex. An invalid
        // entry keeps the dialog open and shows a validation toast.
        btnOkayWhatsAppUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)){
                    String response = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity,response,Toast.LENGTH_SHORT).show();
                } else {
                    AppConstants.closeKeyboard(activity);
                    updateEmail(editText_email.getText().toString());
                    dialogUpdateEmail.dismiss();
                }
            }
        });
        // This overrides the earlier setCancelable(false), so the dialog can still be closed with
        // back or by touching outside it.
        dialogUpdateEmail.setCancelable(true);
        dialogUpdateEmail.setCanceledOnTouchOutside(true);
        // The dialog was just created and has not been shown yet, so this check always passes.
        if (!dialogUpdateEmail.isShowing())
            dialogUpdateEmail.show();
    }

    private void updateEmail(String email) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // The request reuses a contact-feedback payload. The type is "UpdateEmail", the
                // new address goes in the comments, the stored email goes in emailId, and the user
                // name is sent as the contact number.
                ContactsFeedbackRequest contactsFeedbackRequest = new ContactsFeedbackRequest();
                contactsFeedbackRequest.setSapcode(preferences.getSapCode());
                contactsFeedbackRequest.setDepoId(preferences.getLocationCode());
                contactsFeedbackRequest.setRequesttype("UpdateEmail");
                contactsFeedbackRequest.setComments(email);
                contactsFeedbackRequest.setEmailId(preferences.getEmail());
                contactsFeedbackRequest.setContactNo(preferences.getUserName());
                contactsFeedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                // The request is authorised with the stored access token as a Bearer header and
                // runs asynchronously through Retrofit.
                Call<ContactsFeedbackResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), contactsFeedbackRequest);
                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, retrofit2.Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);

                        // On HTTP 200, the message includes the ticket id when there is one;
                        // otherwise a fixed message is shown. If the body is null, nothing is
                        // shown.
                        if (response.code() == 200) {
                            ContactsFeedbackResponse contactsFeedbackResponse = response.body();
                            if (contactsFeedbackResponse != null) {
                                if(contactsFeedbackResponse.getTicketId()!=null) {
                                    String msg = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, msg);
                                }else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_update_email_1));
                                }
                            }
                        } else {
                            // For other status codes, the message falls back to null unless the
                            // parsed body carries one. AppConstants.showError gets the status code
                            // in either case.
                            String errorMessage = null;

                            if (response.body() != null)
                                if (response.body().getResponseMessage() != null)
                                    errorMessage = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), errorMessage);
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
        } catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. Ids not listed here are ignored.
        switch (v.getId()){

            case R.id.button_duplicate_invoice:
                // The check uses the stored email, not anything typed on this screen. A user with
                // an invalid stored address must change it before requesting a duplicate.
                if (preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
                    duplicateInvoice();
                }else{
                    Toast.makeText(activity,activity.getResources().getString(R.string.message_email_validation),Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.button_get_invoices:
                // The list request is sent only when both dates are set and the range passes
                // validateDate. The reason for any rejection is shown as a toast.
                if(validateDate()) {
                    getListOfInvoice();
                }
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
     * Returns true only when both dates are non-empty and the end is 0 to 31 days after the start.
     * Otherwise it shows a toast for the failing case and returns false; an exception while
     * comparing also gives false, with no toast.
     */
    private boolean validateDate() {
        if (startDate!=null && !startDate.equals("")){

            if (endDate != null && !endDate.equals("")) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Both scaled values below use the same factor, so the test is the raw
                    // difference within 0..31. For example, 31 passes, 32 gets the range error and
                    // -1 gets the smaller error.
                    long dateDifference =  AppConstants.getDateDiff(dateFormatter, startDate ,endDate);
                    long dateDiffDays = TimeUnit.DAYS.toMillis(dateDifference);
                    long maxNoOfDays = TimeUnit.DAYS.toMillis(31L);
                    if (dateDiffDays >=0 && dateDiffDays<=maxNoOfDays){
                        return true;
                    } else if (dateDiffDays < 0){
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.error_validation_for_date_range_smaller));
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.error_validation_for_date_range));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                // The start-date message below is rarely reached, since initialize always sets a
                // default start date.
                AppConstants.showToast(activity, "Please enter end date");
            }

        } else {
            AppConstants.showToast(activity, "Please enter start date");
        }

        return false;
    }

    /*
     * This function will call api for getting list of invoice of customer with SapCode
     * */
    private void getListOfInvoice(){
        try{
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // Both lists are cleared and the adapter is rebuilt before the call, so rows from
                // an earlier search are gone even if this request fails.
                invoiceCopyRecordModelArrayListAll.clear();
                invoiceCopyRecordModelArrayListPaged.clear();
                recordsHolder.setVisibility(View.GONE);
                setUpAdapter();
                Call<SecondInvoiceCopyRecordModel> call = null;
                // Both dates are converted from yyyy-MM-dd to the dd-MMM-yyyy form that the
                // invoice summary request takes.
                String fromDate = AppConstants.getCurrentMonthWithYear("dd-MMM-yyyy", startDate);
                String toDate = AppConstants.getCurrentMonthWithYear("dd-MMM-yyyy", endDate);
                call = RetrofitClient.getClient().create(RetrofitInterface.class).invoiceSummaryReportTrade("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), fromDate, toDate);

                //Retrieving data from jsonArray and set to the recyclerview
                call.enqueue(new Callback<SecondInvoiceCopyRecordModel>() {
                    @Override
                    public void onResponse(Call<SecondInvoiceCopyRecordModel> call, retrofit2.Response<SecondInvoiceCopyRecordModel> response) {
                        if(response.code() == 200){
                            SecondInvoiceCopyRecordModel invoiceCopyRecordModel = response.body();
                            if(invoiceCopyRecordModel != null){
                                // A server message is shown even on HTTP 200. Invoices present in
                                // the same response are still listed below it.
                                if(invoiceCopyRecordModel.getResponseMessage()!=null){
                                    AppConstants.dismissLoader(activity);
                                    String message = response.body().getResponseMessage();
                                    AppConstants.showToast(activity,message);
                                }
                                // The table is shown and rebuilt only when the response has at
                                // least one invoice. An empty result leaves it hidden.
                                if(invoiceCopyRecordModel.getInvoices().size() > 0) {
                                    invoiceCopyRecordModelArrayListAll.clear();
                                    invoiceCopyRecordModelArrayListPaged.clear();
                                    recordsHolder.setVisibility(View.VISIBLE);
                                    invoiceCopyRecordModelArrayListAll.addAll(invoiceCopyRecordModel.getInvoices());
                                    setUpAdapter();
                                }
                            }
                            // The loader is dismissed again here so it closes on every 200 path,
                            // including a null body or no message.
                            AppConstants.dismissLoader(activity);
                        } else {
                            AppConstants.dismissLoader(activity);
                            try {
                                // Error bodies are read as JSON with a "responseMessage" key. If
                                // reading or parsing fails, the generic no-data text is shown
                                // instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                AppConstants.showError(activity,response.code(),jObjError.getString("responseMessage"));
                            } catch (IOException e) {
                                AppConstants.showError(activity,response.code(),activity.getResources().getString(R.string.no_data));
                                e.printStackTrace();
                            } catch (JSONException e) {
                                AppConstants.showError(activity,response.code(),activity.getResources().getString(R.string.no_data));
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SecondInvoiceCopyRecordModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                // The loader was never shown on this path; dismissing it here only makes sure none
                // is left open.
                AppConstants.dismissLoader(activity);
                AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e){
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void setUpRecyclerviewScrollListener(){
        // Each call adds one more listener, and the listeners accumulate on the same RecyclerView.
        recyclerViewSecondInvoiceData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, which
                // means the last row is in view.
                if (!recyclerView.canScrollVertically(1)) {
                    // Scrolled to the bottom, load the next set of data
                    onScrolledToBottom();
                }
            }
        });
    }

    private void onScrolledToBottom() {
        // Runs only while entries remain to page in. Once the paged list matches the full list,
        // further scrolls do nothing.
        if (invoiceCopyRecordModelArrayListPaged.size() < invoiceCopyRecordModelArrayListAll.size()) {
            int startIndex = invoiceCopyRecordModelArrayListPaged.size();
            int endIndex = startIndex + 10;

            // Takes ten more entries, or just the remainder when fewer are left. With 25 in total
            // and 20 already paged, endIndex is 25, so indices 20 to 24 are copied.
            if((invoiceCopyRecordModelArrayListAll.size() - invoiceCopyRecordModelArrayListPaged.size()) >=10)
            {
                startIndex = invoiceCopyRecordModelArrayListPaged.size();
                endIndex = startIndex + 10;
            }else{
                startIndex = invoiceCopyRecordModelArrayListPaged.size();
                endIndex = startIndex + (invoiceCopyRecordModelArrayListAll.size() - invoiceCopyRecordModelArrayListPaged.size());
            }

            for (int i = startIndex; i < endIndex; i++) {
                invoiceCopyRecordModelArrayListPaged.add(invoiceCopyRecordModelArrayListAll.get(i));
            }
            // The refresh is posted so that it runs after the current scroll callback, because
            // RecyclerView does not allow a data-set change while it is scrolling.
            recyclerViewSecondInvoiceData.post(new Runnable() {
                @Override
                public void run() {
                    secondInvoiceCopyRecordAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void setUpAdapter(){
        // Each call installs a new vertical layout manager and a new adapter, so any earlier
        // adapter and its scroll position are replaced.
        recyclerViewSecondInvoiceData.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerViewSecondInvoiceData.setLayoutManager(mLayoutManager);
        //create adapter for the recyclerview
        secondInvoiceCopyRecordAdapter = new SecondInvoiceCopyRecordAdapter(activity, invoiceCopyRecordModelArrayListAll, preferences.getSapCode(),"trade");
        // The adapter is given the full invoice list, the stored SAP code and the fixed label
        // "trade".
        recyclerViewSecondInvoiceData.setAdapter(secondInvoiceCopyRecordAdapter);
    }
}
