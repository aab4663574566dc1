/*
 * Builds a screen for requesting an account statement by email. The user picks a project code from
 * a list loaded from the server, picks a period from a radio group and confirms the stored email,
 * and the request then goes to a Retrofit endpoint. On view creation the widgets get this fragment
 * as their listener, and getProjectList fills projectList asynchronously, prefills the field with
 * the first code and then attaches the autocomplete adapter. The label picked in onCheckedChanged
 * is kept in period and turned into a month count only when the button passes validate. A separate
 * dialog sends an email change request through the same client.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ProjectCodeList;
import com.ralsazo.oua.models.RequestRmcAccountStatement;
import com.ralsazo.oua.models.ResponseProjectCodeList;
import com.ralsazo.oua.models.ResponseRmcAccountStatement;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.AccountStatementInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Serves as listener for clicks, radio changes and adapter item events; the item callbacks switch
 * on the view id, so only events from spinner_project_code have any effect.
 */
public class RmcAccountStatementFragment extends Fragment implements View.OnClickListener,
        RadioGroupPlus.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener {


    /**
     * Host activity cached in onAttach; it is the Context for preferences, toasts, loaders and
     * dialogs, including inside network callbacks.
     */
    private ContainerActivity activity;
    private View rootView;
    private TextView textView_email;
    private AppSharedPreferences preferences;
    private LinearLayout linearLayout_period;
    /**
     * Text of the checked radio button; it stays null until the user picks one, and validate
     * rejects that case.
     */
    private String period;
    private RadioGroupPlus radioGroup_period;
    private TextView textView_change_email;
    private Button button_account_statement;
    private AccountStatementInput accountStatementInput;
    /**
     * Month count sent with the request, set to 1, 3 or 6 from the period label; a label matching
     * none of them leaves it at 0 or at its last value.
     */
    private int months;
    /**
     * Project code prefilled or picked from the list; it is only logged, because the request reads
     * the field text instead.
     */
    private String projectCodeName;
    private AutoCompleteTextView spinner_project_code;
    /**
     * Codes from the server in response order; initialize creates it empty, so each new view
     * starts with a fresh list that the callback appends to.
     */
    private List<String> projectList;
    private ArrayAdapter<String> projectAdapter;
    private PincodeAutoCompleteAdapter projectAutoCompleteAdapter;
    private static final String TAGG = RmcAccountStatementFragment.class.getName();
    private AWSAppSyncClient mAWSAppSyncClient;

    public RmcAccountStatementFragment() {
        MyLog.showLogE(TAGG,"rmc account statement");
    }

    /**
     * Stores the given string under the "availableData" argument key; the container fragment
     * builds this page with the plain constructor instead, so that path has no arguments.
     */
    public static Fragment getInstance(String availableData) {
        RmcAccountStatementFragment fragment = new RmcAccountStatementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a ContainerActivity host; any other host throws ClassCastException
        // here.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rmc_fragment_account_statement, container, false);
        AppConstants.disableAwsLog();
        initialize();
        return rootView;
    }

    private void initialize() {
        // Preferences supply the email, access token and member SAP code used by every request in
        // this fragment.
        preferences = new AppSharedPreferences(activity);

        textView_email = (TextView) rootView.findViewById(R.id.textView_email);
        textView_email.setText(preferences.getEmail());

        textView_change_email = (TextView) rootView.findViewById(R.id.textView_change_email);
        textView_change_email.setOnClickListener(this);

        linearLayout_period = (LinearLayout) rootView.findViewById(R.id.linearLayout_period);

        radioGroup_period = (RadioGroupPlus) rootView.findViewById(R.id.radioGroup_period);
        radioGroup_period.setOnCheckedChangeListener(this);

        button_account_statement = (Button) rootView.findViewById(R.id.button_account_statement);
        button_account_statement.setOnClickListener(this);

        spinner_project_code = (AutoCompleteTextView) rootView.findViewById(R.id.spinner_project_code);
        projectList = new ArrayList<>();

        // Any touch opens the full dropdown and hides the soft keyboard, so the field acts like a
        // picker; returning false lets the view still handle the touch normally.
        spinner_project_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinner_project_code.showDropDown();
                spinner_project_code.requestFocus();
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });


        // The load runs last, after the field and projectList exist, because its callback writes
        // into both.
        getProjectList();

    }

    /*Request account statement*/
    private void accountStatement() {
        try {
            // With no connection only a toast is shown and nothing is sent.
            if (AppConstants.isConnectionAlive(activity)) {
                // The loader is shown before enqueue and dismissed in both onResponse and
                // onFailure.
                AppConstants.showLoader(activity);
                // The customer code is the field text, so a code typed by hand is sent as it is,
                // and the prefilled first code is sent unchanged.
                String projectCode = spinner_project_code.getText().toString();
                MyLog.showLogE(TAGG, "ProjectCodeName" + projectCode);

                // Labels are compared ignoring case, so a checked button reading "Last 3 Months"
                // gives months = 3.
                if (period.equalsIgnoreCase("last month")) {
                    months = 1;
                } else if (period.equalsIgnoreCase("last 3 months")) {
                    months = 3;
                } else if (period.equalsIgnoreCase("last 6 months")) {
                    months = 6;
                }

                RequestRmcAccountStatement requestRmcAccountStatement = new RequestRmcAccountStatement();
                requestRmcAccountStatement.setCustomerCode(projectCode);
                requestRmcAccountStatement.setNoOfSelectedMonths(months);
                requestRmcAccountStatement.setEmailId(preferences.getEmail());

                // The access token is sent as a Bearer value, and the call runs asynchronously
                // with its results delivered to the callbacks below.
                Call<ResponseRmcAccountStatement> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .rmcAccountStatement("Bearer " + preferences.getAccessToken(), requestRmcAccountStatement);
                call.enqueue(new Callback<ResponseRmcAccountStatement>() {
                    @Override
                    public void onResponse(Call<ResponseRmcAccountStatement> call, Response<ResponseRmcAccountStatement> response) {
                        AppConstants.dismissLoader(activity);
                        // Only status 200 counts as success; the server message is shown as a
                        // toast when present, and otherwise nothing is shown.
                        if (response.code() == 200) {
                            ResponseRmcAccountStatement rmcAccountStatement = response.body();

                            if (rmcAccountStatement != null && rmcAccountStatement.getResponseMessage() != null) {
                                String message = response.body().getResponseMessage();
                                AppConstants.showToast(activity, message);
                            }
                        } else {
                            // For any other status the body message, if there is one, is passed
                            // with the code to showError.
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseRmcAccountStatement> call, Throwable t) {
                        // A failure only clears the loader and prints the trace; the user sees no
                        // message.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();

                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Any exception while building or sending the request is logged with its message only.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: an empty project
     * field, then no period picked, then a stored email that fails AppConstants.EMAIL_VALIDATION.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(spinner_project_code.getText().toString())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_project_code), Toast.LENGTH_SHORT).show();
            return false;
        } else if (period == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time_period), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the change-email link opens the dialog, and the button sends a
        // request only after validate passes.
        switch (v.getId()) {
            case R.id.textView_change_email:
                showEmailPopup();
                break;
            case R.id.button_account_statement:
                if (validate()) {
                    MyLog.showLogE(TAGG,"account statement button rmc finance");
                    accountStatement();
                }
                break;
        }
    }

    /**
     * Builds a new untitled dialog on every call, with a transparent background and sized to its
     * content.
     */
    private void showEmailPopup() {
        final Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        Button button = (Button) dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        EditText editText_email = (EditText) dialogUpdateEmail.findViewById(R.id.editText_email);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed email is checked against the same pattern as in validate; on a
                // mismatch the dialog stays open and shows a toast.
                if (!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    String message = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    AppConstants.closeKeyboard(activity);
                    // The keyboard closes and the update is sent before the dialog is dismissed;
                    // nothing in this fragment changes the stored email.
                    updateEmail(editText_email.getText().toString());
                    dialogUpdateEmail.dismiss();
                }
            }
        });

        // These calls replace the earlier setCancelable(false), so a back press or a touch outside
        // closes the dialog.
        dialogUpdateEmail.setCancelable(true);
        dialogUpdateEmail.setCanceledOnTouchOutside(true);
        if (!dialogUpdateEmail.isShowing()) {
            dialogUpdateEmail.show();
        }
    }

    /*Update user email*/
    private void updateEmail(String emailId) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                // The email change goes through the enquiry endpoint with request type
                // "UpdateEmail": the new address goes in comments, the current stored address in
                // emailId and the user name in contactNo.
                ContactsFeedbackRequest contactsFeedbackRequest = new ContactsFeedbackRequest();
                contactsFeedbackRequest.setSapcode(preferences.getSapCodeSelectedMemberType(""));
                contactsFeedbackRequest.setDepoId(preferences.getLocationCode());
                contactsFeedbackRequest.setRequesttype("UpdateEmail");
                contactsFeedbackRequest.setComments(emailId);
                contactsFeedbackRequest.setEmailId(preferences.getEmail());
                contactsFeedbackRequest.setContactNo(preferences.getUserName());
                contactsFeedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                Call<ContactsFeedbackResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), contactsFeedbackRequest);

                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);

                        // A 200 body with an id appends that id to the confirmation string; a body
                        // without an id shows a second, fixed message; an empty body shows
                        // nothing.
                        if (response.code() == 200) {
                            ContactsFeedbackResponse contactsFeedbackResponse = response.body();

                            if (contactsFeedbackResponse !=null){
                                if (contactsFeedbackResponse.getTicketId() != null){
                                    String message = activity.getResources().getString(R.string.message_update_email)+response.body().getTicketId();
                                    AppConstants.showToast(activity, message);
                                } else if (contactsFeedbackResponse.getTicketId() == null){
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_update_email_1));
                                }

                            }
                        } else {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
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

    @Override
    public void onCheckedChanged(RadioGroupPlus group, @IdRes int checkedId) {
        // Only radioGroup_period is handled; the button is looked up inside linearLayout_period,
        // so the radio buttons must sit under that layout.
        switch (group.getId()) {
            case R.id.radioGroup_period:
                RadioButton radioButton = (RadioButton) linearLayout_period.findViewById(checkedId);
                // A failed lookup leaves period unchanged; otherwise the button's label is stored
                // for accountStatement to map to months.
                if (radioButton != null) {
                    radioButton.setChecked(true);
                    period = radioButton.getText().toString();
                }
                break;
        }
    }

    private void getProjectList() {
        if (AppConstants.isConnectionAlive(activity)) {
            // The list is requested with the member SAP code, and no loader is shown for this
            // call.
            Call<ResponseProjectCodeList> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getProjectCodeList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
            call.enqueue(new Callback<ResponseProjectCodeList>() {
                @Override
                public void onResponse(Call<ResponseProjectCodeList> call, Response<ResponseProjectCodeList> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ResponseProjectCodeList projectCodeList = response.body();
                            if (projectCodeList.getList() != null) {
                                // Each code is appended in server order; a null list skips both
                                // the prefill and the adapter.
                                for(ProjectCodeList projectCodeList1 : projectCodeList.getList()){
                                    projectList.add(projectCodeList1.getProjectCode());
                                }
                                // The first code prefills the field, so validate passes without an
                                // explicit pick; for example, codes [A, B] put A in the field.
                                if (projectList.size() > 0) {
                                    projectCodeName = projectList.get(0);
                                    spinner_project_code.setText(""+projectCodeName);
                                    MyLog.showLogE(TAGG, "Project Code Name" + projectCodeName);
                                }

                                setAutoCompleteAdapter();
                            }
                        }
                    } else {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = (String) response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                }
                @Override
                public void onFailure(Call<ResponseProjectCodeList> call, Throwable t) {
                    // A failure is only printed, so the field stays empty and validate will ask
                    // for a project code.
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
                // Position 0 is skipped, so picking the first entry keeps the current
                // projectCodeName; any other position takes the same index in projectList when it
                // is in range.
                if (position > 0) {
                    if (projectList != null && projectList.size() > position) {
                        projectCodeName = projectList.get(position);
                        MyLog.showLogE(TAGG, "Project Code Name" + projectCodeName);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        String itemLabel = item.toString();

        switch (parent.getId()) {
            case R.id.spinner_project_code:
                // Uses the same index rule as onItemSelected: position 2 with three codes selects
                // projectList.get(2), while position 0 changes nothing.
                if (position > 0) {
                    if (projectList != null && projectList.size() > position) {
                        projectCodeName = projectList.get(position);
                        MyLog.showLogE(TAGG, "Project Code Name" + projectCodeName);
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void setAutoCompleteAdapter(){
        // An empty list leaves the field without an adapter.
        if(projectList.size()>0) {
            // The adapter is created on the UI thread, with the activity kept from onAttach, so a
            // list that arrives after the user left does not need the fragment attached.
            ThreadUtils.runOnUiThread(() -> {
                projectAutoCompleteAdapter = new PincodeAutoCompleteAdapter(activity, R.layout.layout_autotext_row, projectList);
                // A threshold of 1 makes suggestions appear after one typed character.
                spinner_project_code.setThreshold(1);
                // Set adapter to AutoCompleteTextView
                spinner_project_code.setAdapter(projectAutoCompleteAdapter);
            });
        }
    }
}
