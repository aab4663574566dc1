/*
 * A screen for requesting an account statement by email. It shows the stored email address and
 * reads the reporting period from the label of the checked radio button. After validation it sends
 * the customer code, month count and email to the statement endpoint, then shows the server's
 * message as a toast. The change-email link opens a dialog that sends an "UpdateEmail" enquiry and
 * reports the returned ticket id. onAttach sets `activity` and initialize sets `preferences`
 * before any handler runs, and `period` is written by onCheckedChanged and read by validate and
 * both request builders.
 */
package com.ralsazo.oua.views;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.AccountStatementDetailsMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.RequestRmcAccountStatement;
import com.ralsazo.oua.models.ResponseRmcAccountStatement;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import org.jetbrains.annotations.NotNull;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.AccountStatementInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class AccountStatementFragmentBPD extends Fragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {
    private View rootView;
    private TextView textView_email, textView_change_email;
    private LinearLayout linearLayout_period;
    private RadioGroupPlus radioGroup_period;
    /**
     * Text label of the checked period radio button, copied in onCheckedChanged; it stays null
     * until the user picks one, and validate blocks submission in that case.
     */
    private String period;
    private Button button_account_statement;
    private ContainerActivity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AccountStatementInput accountStatementInput;
    /**
     * Month count derived from `period`, and only reassigned when the label matches one of the
     * three known texts, so any other label keeps the previous value (0 before the first match).
     */
    private int months;
    private AppSharedPreferences preferences;

    public static Fragment getInstance(String availableData) {
        Fragment fragment = new AccountStatementFragmentBPD();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // The host must be a ContainerActivity, otherwise this cast throws ClassCastException;
        // every later handler dereferences `activity`.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_statement, container, false);
        AppConstants.disableAwsLog();
        initialize();
        return rootView;
    }

    private void initialize() {
        // `preferences` must exist before any click or radio callback, because validate and both
        // request builders read the email, codes and token from it.
        preferences = new AppSharedPreferences(activity);
        textView_email = rootView.findViewById(R.id.textView_email);
        textView_email.setText(preferences.getEmail());
        textView_change_email = rootView.findViewById(R.id.textView_change_email);
        textView_change_email.setOnClickListener(this);
        linearLayout_period = rootView.findViewById(R.id.linearLayout_period);
        radioGroup_period = rootView.findViewById(R.id.radioGroup_period);
        radioGroup_period.setOnCheckedChangeListener(this);
        button_account_statement = rootView.findViewById(R.id.button_account_statement);
        button_account_statement.setOnClickListener(this);
    }

    /**
     * Completion handler for the AppSync statement mutation; it always dismisses the loader, and
     * shows a toast only when data, accountStatementDetails and responseMessage are all non-null.
     * The toast is posted through runOnUiThread so it is shown on the main thread whatever thread
     * delivers the response.
     */
    private final GraphQLCall.Callback<AccountStatementDetailsMutation.Data> callback = new GraphQLCall.Callback<AccountStatementDetailsMutation.Data>() {
        @Override
        public void onResponse(@Nonnull final Response<AccountStatementDetailsMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null) {
                if (response.data().accountStatementDetails() != null) {
                    activity.runOnUiThread(() -> {
                        if (response.data().accountStatementDetails().responseMessage() != null) {
                            Toast.makeText(activity, response.data().accountStatementDetails().responseMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            // On failure only the loader is dismissed and the trace printed; the user gets no
            // message.
            e.printStackTrace();
        }
    };

    /**
     * GraphQL variant of the statement request: the client is created lazily once per fragment,
     * the customer code comes from getSapCode, and the mutation is enqueued with the shared
     * callback.
     */
    private void accountStatement() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // The match ignores case, so a button labelled "Last 3 Months" gives months = 3, and
            // "Last Month" gives 1.
            if (period.equalsIgnoreCase("last month")) {
                months = 1;
            } else if (period.equalsIgnoreCase("last 3 months")) {
                months = 3;
            } else if (period.equalsIgnoreCase("last 6 months")) {
                months = 6;
            }

            // Switches off java.util.logging output for the com.amazonaws logger before the
            // mutation is sent.
            Logger.getLogger("com.amazonaws").setLevel(Level.OFF);
            AppConstants.disableAwsLog();

            accountStatementInput = AccountStatementInput.builder()
                    .customerCode(preferences.getSapCode())
                    .emailId(preferences.getEmail())
                    .noOfSelectedMonths(months)
                    .build();
            AccountStatementDetailsMutation accountStatementDetailsMutation = AccountStatementDetailsMutation.builder().accountStatementInput(accountStatementInput).build();

            // Connectivity is checked again after the input is built; if it dropped in between,
            // the mutation is still enqueued without a callback and a fixed
            // response_account_statement toast is shown at once.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.disableAwsLog();
                mAWSAppSyncClient.mutate(accountStatementDetailsMutation).enqueue(callback);
            } else {
                AppConstants.disableAwsLog();
                mAWSAppSyncClient.mutate(accountStatementDetailsMutation).enqueue(null);
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getResources().getString(R.string.response_account_statement), Toast.LENGTH_LONG).show());
            }
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * REST variant, the one the submit button calls: it maps `period` to months as above and posts
     * a RequestRmcAccountStatement. The customer code comes from getSapCodeSelectedMemberType(""),
     * not getSapCode, and the result arrives asynchronously in the Retrofit callback.
     */
    private void accountStatementNew() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                if (period.equalsIgnoreCase("last month")) {
                    months = 1;
                } else if (period.equalsIgnoreCase("last 3 months")) {
                    months = 3;
                } else if (period.equalsIgnoreCase("last 6 months")) {
                    months = 6;
                }
                RequestRmcAccountStatement rmcAccountStatement = new RequestRmcAccountStatement();
                rmcAccountStatement.setCustomerCode(preferences.getSapCodeSelectedMemberType(""));
                rmcAccountStatement.setNoOfSelectedMonths(months);
                rmcAccountStatement.setEmailId(preferences.getEmail());
                // The Authorization value is built as "Bearer " followed by the stored access
                // token.
                Call<ResponseRmcAccountStatement> accountStatementCall = RetrofitClient.getClient().create(RetrofitInterface.class).bpdAccountStatement("Bearer " + preferences.getAccessToken(), rmcAccountStatement);
                accountStatementCall.enqueue(new Callback<ResponseRmcAccountStatement>() {
                    @Override
                    public void onResponse(@NotNull Call<ResponseRmcAccountStatement> call, @NotNull retrofit2.Response<ResponseRmcAccountStatement> response) {
                        AppConstants.dismissLoader(activity);
                        // Only HTTP 200 counts as success; a 200 with a null body or null message
                        // just dismisses the loader and shows nothing.
                        if (response.code() == 200) {
                            ResponseRmcAccountStatement responseMessage = response.body();
                            if (responseMessage != null) {
                                if (responseMessage.getResponseMessage() != null) {
                                    String message = response.body().getResponseMessage();
                                    AppConstants.showToast(activity, message);
                                }
                            }
                        } else {
                            // Retrofit's body() is null for non-2xx responses, so for such codes
                            // errorMessage stays null and showError receives only the status code.
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResponseRmcAccountStatement> call, @NotNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Any exception thrown while building or enqueueing the request is only logged with
            // its message.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * The period is checked before the email, so with both invalid the user sees only the period
     * message; the email checked is the stored one, not anything typed on this screen.
     */
    private boolean validate() {
        if (period == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time_period), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_account_statement:
                if (validate()) {
                    // The request is sent only after validate returns true, so a missing period
                    // never reaches the month mapping.
                    accountStatementNew();
                }
                break;
            case R.id.textView_change_email:
                showEmailPopup();
                break;
        }
    }

    /**
     * Builds a new update-email dialog on each call, with a transparent window background and a
     * wrap-content size.
     */
    private void showEmailPopup() {
        Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The later setCancelable(true) overrides this, so the dialog ends up dismissible by back
        // press and by touching outside it.
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        Button btnOkayEmailUpdate = (Button) dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        final EditText editText_email = dialogUpdateEmail.findViewById(R.id.editText_email);
        btnOkayEmailUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid address shows a toast and leaves the dialog open for correction.
                if (!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    String message_email_validation = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, message_email_validation, Toast.LENGTH_SHORT).show();
                } else {
                    // On a valid address the keyboard is closed, the request is enqueued and the
                    // dialog is dismissed at once, without waiting for the server's answer.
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
     * Sends the email change as a generic enquiry or feedback request of type "UpdateEmail". The
     * request carries the selected member's SAP code, location code, stored email, user name as
     * contact number and logged-in role.
     */
    private void updateEmail(String emailId) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest contactsFeedbackRequest = new ContactsFeedbackRequest();
                contactsFeedbackRequest.setSapcode(preferences.getSapCodeSelectedMemberType(""));
                contactsFeedbackRequest.setDepoId(preferences.getLocationCode());
                contactsFeedbackRequest.setRequesttype("UpdateEmail");
                // The new address travels in `comments` while `emailId` keeps the current stored
                // address; nothing here updates preferences or textView_email.
                contactsFeedbackRequest.setComments(emailId);
                contactsFeedbackRequest.setEmailId(preferences.getEmail());
                contactsFeedbackRequest.setContactNo(preferences.getUserName());
                contactsFeedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                Call<ContactsFeedbackResponse> accountStatementCall = RetrofitClient.getClient().create(RetrofitInterface.class).submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), contactsFeedbackRequest);
                accountStatementCall.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<ContactsFeedbackResponse> call, @NotNull retrofit2.Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            ContactsFeedbackResponse responseMessage = response.body();
                            if (responseMessage != null) {
                                // A returned ticket id is appended directly to
                                // message_update_email, so ticket "123" gives that string followed
                                // by "123"; without an id the fixed message_update_email_1 is
                                // shown.
                                if (responseMessage.getTicketId() != null) {
                                    String message = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, message);
                                } else {
                                    String message = activity.getResources().getString(R.string.message_update_email_1);
                                    AppConstants.showToast(activity, message);
                                }
                            }
                        } else {
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ContactsFeedbackResponse> call, @NotNull Throwable t) {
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
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        if (group.getId() == R.id.radioGroup_period) {
            // The checked id is looked up inside linearLayout_period; if no matching RadioButton
            // is found, `period` keeps its previous value.
            RadioButton radioButton = linearLayout_period.findViewById(checkedId);
            if (radioButton != null) {
                radioButton.setChecked(true);
                period = radioButton.getText().toString();
            }
        }
    }
}
