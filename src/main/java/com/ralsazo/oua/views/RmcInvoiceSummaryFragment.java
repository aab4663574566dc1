/*
 * Lets the user pick a project code and one of three recent months, then asks the server to send
 * an invoice summary for that month to the email address stored in preferences. When the view is
 * created, initialize wires the listeners, setDates computes the three month dates and labels the
 * radio buttons, and getProjectList fetches the project codes asynchronously into projectList
 * before the dropdown adapter is attached. The radio listener keeps period in step with the
 * checked button, and the done button runs validate and then invoiceSummary, which reads the field
 * text and period. The change-email link opens a dialog whose valid input is submitted through
 * updateEmail as a separate request.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ProjectCodeList;
import com.ralsazo.oua.models.RequestInvoiceSummaryRmc;
import com.ralsazo.oua.models.ResponseInvoiceSummaryRmc;
import com.ralsazo.oua.models.ResponseProjectCodeList;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.FinanceRequestDetailsVo;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own listener for the period radio group, for the done button and the change-email
 * link (both routed through onClick), and for selections in the project-code dropdown.
 */
public class RmcInvoiceSummaryFragment extends Fragment implements RadioGroupPlus.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private View rootView;
    private static final String TAGG = RmcInvoiceSummaryFragment.class.getName();
    /**
     * Set in onAttach from the host cast to ContainerActivity, and used as the context for
     * preferences, toasts, loaders, the dialog and the adapter.
     */
    private ContainerActivity activity;
    private Button button_done;
    private RadioButton radio_last_month, radio_last_three_month, radio_last_six_month;
    /**
     * The three date strings use the form yyyy-MM-dd and are filled by setDates. last_month holds
     * the date three months back, last_three_month two months back and last_six_month one month
     * back. period stays null until a button is checked, and validate refuses null.
     */
    private String last_month, last_three_month, last_six_month, period;
    private RadioGroupPlus radioGroup_period;
    private TextView textView_email, textView_change_email;
    private AppSharedPreferences preferences;
    private FinanceRequestDetailsVo requestDetailsVo;
    private AutoCompleteTextView spinner_project_code;
    /**
     * Filled in place by the getProjectList callback, and handed to the adapter in
     * setAutoCompleteAdapter.
     */
    private List<String> projectList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private LinearLayout linear_layout_project_code;
    /**
     * Holds the first fetched code or the last code picked at a position above zero, but
     * invoiceSummary sends the field's text, not this value.
     */
    private String projectCodeName;
    private PincodeAutoCompleteAdapter projectAutoCompleteAdapter;

   @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }


    /**
     * Stores availableData in the arguments under the key "availableData"; nothing in this class
     * reads it back.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new RmcInvoiceSummaryFragment();
        Bundle fragmentData = new Bundle();
        fragmentData.putString("availableData", availableData);
        fragment.setArguments(fragmentData);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_rmc_invoice_summary, container, false);
        initialize();
        return rootView;
    }

    /**
     * The radio buttons must be looked up before setDates runs, since it writes their labels.
     * projectList must exist before getProjectList's callback appends to it.
     */
    private void initialize() {
        preferences= new AppSharedPreferences(activity);
        radioGroup_period = rootView.findViewById(R.id.radioGroup_period);
        radioGroup_period.setOnCheckedChangeListener(this);
        radio_last_month = rootView.findViewById(R.id.radio_last_month);
        radio_last_three_month = rootView.findViewById(R.id.radio_last_three_month);
        radio_last_six_month = rootView.findViewById(R.id.radio_last_six_month);
        textView_email = rootView.findViewById(R.id.textView_email);
        textView_email.setText(preferences.getEmail());
        textView_change_email = rootView.findViewById(R.id.textView_change_email);
        textView_change_email.setOnClickListener(this);
        button_done = rootView.findViewById(R.id.button_done);
        button_done.setOnClickListener(this);
        setDates();
        spinner_project_code = rootView.findViewById(R.id.spinner_project_code);
        spinner_project_code.setOnItemSelectedListener(this);
        projectList = new ArrayList<>();
        linear_layout_project_code = rootView.findViewById(R.id.linear_layout_project_code);
        linear_layout_project_code.setVisibility(View.VISIBLE);
        getProjectList();
        // Opens the dropdown on any touch and hides the soft keyboard, so the field behaves like a
        // spinner. Returning false lets the normal touch handling (focus, cursor) go on.
        spinner_project_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinner_project_code.showDropDown();
                spinner_project_code.requestFocus();
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });

    }


    /**
     * For a current month M, the buttons get M-3, M-2 and M-1, in that order. Each step re-parses
     * the previous string and adds one month. Calendar clamps the day to the target month's
     * length, so a day 31 that lands in a 30-day month becomes 30, and the later additions keep
     * the clamped day.
     */
    private void setDates() {
        Calendar calendar = Calendar.getInstance(); // get current date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The parts are not zero-padded, so month 5 gives "-5-". SimpleDateFormat parsing still
        // accepts one digit for MM and dd here. Parsing the string back also resets the time of
        // day to midnight.
        String currentDate = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH) + 1)+"-"+ calendar.get(Calendar.DAY_OF_MONTH);
        try {
            calendar.setTime(dateFormat.parse(currentDate));
            calendar.add(Calendar.MONTH, -3);  //subtract 3 months to the current Date
            last_month = dateFormat.format(calendar.getTime());
            radio_last_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", last_month));
            calendar.setTime(dateFormat.parse(last_month));
            calendar.add(Calendar.MONTH, 1); // Add one month to the earlier subtracted date
            last_three_month = dateFormat.format(calendar.getTime());
            radio_last_three_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", last_three_month));
            calendar.setTime(dateFormat.parse(last_three_month));
            calendar.add(Calendar.MONTH, 1);
            last_six_month = dateFormat.format(calendar.getTime());
            radio_last_six_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", last_six_month));
        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }

    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. The project
     * check only requires non-empty text, not a code from projectList. The email check tests the
     * stored address, not anything typed on this screen.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(spinner_project_code.getText().toString())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_project_code), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (period == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time_period), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Runs only after validate has passed, so period is non-null here. The loader shown here is
     * dismissed in both callbacks. No request is sent when the connection check fails.
     */
    private void invoiceSummary() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String projectCode =spinner_project_code.getText().toString();
                MyLog.showLogE(TAGG,"ProjectCodeName"+projectCode);
                List<String> dates = new ArrayList<>();
                // The chosen yyyy-MM-dd date is passed to the shared month helper with the pattern
                // MM-yyyy, as the request's single-entry date list.
                dates.add(AppConstants.getCurrentMonthWithYear("MM-yyyy", period));
                RequestInvoiceSummaryRmc requestInvoiceSummaryRmc = new RequestInvoiceSummaryRmc();
                requestInvoiceSummaryRmc.setCustomerCode(projectCode);
                requestInvoiceSummaryRmc.setSelectedDates(dates);
                requestInvoiceSummaryRmc.setEmailId(preferences.getEmail());
                // The access token goes in the Authorization header as "Bearer " followed by the
                // token. The customer code is whatever text the field holds, so typed text that
                // matches no fetched code is sent as is.
                retrofit2.Call<ResponseInvoiceSummaryRmc> call = RetrofitClient.getClient().create(RetrofitInterface.class).rmcInvoiceSummaryDownload("Bearer " + preferences.getAccessToken(), requestInvoiceSummaryRmc);
                call.enqueue(new Callback<ResponseInvoiceSummaryRmc>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<ResponseInvoiceSummaryRmc> call, @NonNull Response<ResponseInvoiceSummaryRmc> response) {
                        AppConstants.dismissLoader(activity);
                        // Retrofit leaves body() null for codes outside 200–299, so for those
                        // errorMessage stays null. A 2xx other than 200 also takes this branch.
                        if (response.code() != 200) {
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);
                        } else {
                            ResponseInvoiceSummaryRmc responseInvoiceSummaryRmc = response.body();
                            // On success, the server's message is shown only when one is present;
                            // an empty body shows nothing.
                            if (responseInvoiceSummaryRmc != null && responseInvoiceSummaryRmc.getResponseMessage() != null) {
                                String response1 = response.body().getResponseMessage();
                                AppConstants.showToast(activity, response1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<ResponseInvoiceSummaryRmc> call, @NonNull Throwable t) {
                        // On a network or conversion failure the loader is closed but no message
                        // is shown; only the stack trace is printed.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // Maps the checked button to its date string. Any other id leaves period as it was.
        switch (checkedId) {
            case R.id.radio_last_month:
                period = last_month;
                break;
            case R.id.radio_last_three_month:
                period = last_three_month;
                break;
            case R.id.radio_last_six_month:
                period = last_six_month;
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new dialog on each call. The later setCancelable(true) overrides the earlier false,
     * so back and outside touches close it. The dialog closes by itself only after a valid address
     * has been handed to updateEmail.
     */
    private void showEmailPopup() {
        final Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnOkayEmailUpdate = dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        EditText editText_email = dialogUpdateEmail.findViewById(R.id.editText_email);
        btnOkayEmailUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same pattern as validate. On a mismatch the dialog stays open with a
                // toast.
                if (!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    String message = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    AppConstants.closeKeyboard(activity);
                    updateEmail(editText_email.getText().toString());
                    dialogUpdateEmail.dismiss();
                }
            }
        });
        dialogUpdateEmail.setCancelable(true);
        dialogUpdateEmail.setCanceledOnTouchOutside(true);
        if (!dialogUpdateEmail.isShowing()) {
            dialogUpdateEmail.show();
        }
    }

    /**
     * The new address travels in the comments field, while emailId carries the address currently
     * stored in preferences. Preferences are not changed here, so textView_email keeps showing the
     * stored address.
     */
    private void updateEmail(String comments) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest contactsFeedbackRequest = new ContactsFeedbackRequest();
                // The SAP code is read with an empty-string argument, the same call getProjectList
                // uses.
                contactsFeedbackRequest.setSapcode(preferences.getSapCodeSelectedMemberType(""));
                contactsFeedbackRequest.setDepoId(preferences.getLocationCode());
                contactsFeedbackRequest.setRequesttype("UpdateEmail");
                contactsFeedbackRequest.setComments(comments);
                contactsFeedbackRequest.setEmailId(preferences.getEmail());
                contactsFeedbackRequest.setContactNo(preferences.getUserName());
                contactsFeedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));
                retrofit2.Call<ContactsFeedbackResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), contactsFeedbackRequest);
                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<ContactsFeedbackResponse> call, @NonNull Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);
                        } else {
                            ContactsFeedbackResponse contactsFeedbackResponse = response.body();
                            if (contactsFeedbackResponse != null) {
                                // When the reply has a ticket id, it is appended to the
                                // confirmation text; otherwise a second fixed message is shown.
                                if (contactsFeedbackResponse.getTicketId() != null) {
                                    String message = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, message);
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_update_email_1));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<ContactsFeedbackResponse> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id does nothing.
        int id = v.getId();
        if (id == R.id.button_done) {
            if (validate()) {
                invoiceSummary();
            }
        } else if (id == R.id.textView_change_email) {
            showEmailPopup();
        }
    }

    /**
     * No loader is shown for this call, and a failure in onFailure is only printed. initialize
     * creates projectList afresh before this runs, so the loop appends to an empty list.
     */
    private void getProjectList() {
        if (AppConstants.isConnectionAlive(activity)) {
            retrofit2.Call<ResponseProjectCodeList> call = RetrofitClient.getClient().create(RetrofitInterface.class).getProjectCodeList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<ResponseProjectCodeList>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<ResponseProjectCodeList> call, @NonNull Response<ResponseProjectCodeList> response) {
                    if (response.code() != 200) {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = (String) response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        if (response.body() != null) {
                            ResponseProjectCodeList responseDepotContactDetail = response.body();
                            if (responseDepotContactDetail.getList() != null) {
                                // Each entry's project code is appended in server order, so
                                // position i in the dropdown corresponds to entry i.
                                for (ProjectCodeList projectCodeList : responseDepotContactDetail.getList()) {
                                    projectList.add(projectCodeList.getProjectCode());
                                }
                                // Preselects the first code by writing it into the field. This
                                // happens before the adapter is attached, so setting the text
                                // opens no filtered dropdown.
                                if (projectList.size() > 0){
                                    projectCodeName = projectList.get(0);
                                    spinner_project_code.setText(projectCodeName + "");
                                    MyLog.showLogE(TAGG,"Project Code Name"+ projectCodeName);

                                }
                                // Called even for an empty list; the method then attaches nothing.
                                setAutoCompleteAdapter();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<ResponseProjectCodeList> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored because that code is already preselected from the fetched list.
        // For three codes, position 2 picks the third, and any position of 3 or more fails the
        // size check.
        if (parent.getId() == R.id.spinner_project_code) {
            if(position > 0) {
                if (projectList != null && projectList.size() > position) {
                    this.projectCodeName = this.projectList.get(position);
                    MyLog.showLogE(TAGG,"Project Code Name"+ projectCodeName);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * An empty list leaves the field without an adapter, so the dropdown has nothing to show.
     * The activity kept from onAttach serves when the fragment has detached before the lambda
     * runs.
     */
    private void setAutoCompleteAdapter(){
        if(projectList.size() > 0) {
            ThreadUtils.runOnUiThread(() -> {
                        projectAutoCompleteAdapter = new PincodeAutoCompleteAdapter
                                (activity, R.layout.layout_autotext_row, projectList);
                        // With a threshold of 1, filtering starts after a single typed character.
                        spinner_project_code.setThreshold(1);
                        spinner_project_code.setAdapter(projectAutoCompleteAdapter);
                    }
            );
        }
    }




}
