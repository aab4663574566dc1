/*
 * Lets the user request an account statement emailed for a chosen period, and ask for a change of
 * the stored email address. Choosing a radio button sets the period text, and the submit button
 * validates that period and the stored email. accountStatement then maps the period to a month
 * count and sends an AppSync mutation, whose result is shown as a toast. The change-email link
 * opens a dialog, and valid input is sent as an UpdateEmail request over Retrofit. Both requests
 * show a loader before sending and dismiss it in their callbacks.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import retrofit2.Call;

import type.AccountStatementInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class AccountStatementFragment extends Fragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {

    private ContainerActivity activity;
    private View rootView;
    private AppSharedPreferences preferences;
    private TextView textView_email, textView_change_email;
    private LinearLayout linearLayout_period;
    private RadioGroupPlus radioGroup_period;
    private Button button_account_statement;
    /**
     * Label of the checked radio button; it is null until the user picks one, which validate
     * treats as not ready to submit.
     */
    private String period;
    private AccountStatementInput accountStatementInput;
    /**
     * Month count derived from period; it keeps its previous value (0 at first) if the label
     * matches none of the three known texts.
     */
    private int months;
    /**
     * Created lazily on the first statement request and reused for later ones.
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Factory that stores the given string in the arguments under availableData, so the value
     * survives the system recreating the fragment.
     */
    public static Fragment getInstance(String data) {
        Fragment accountStatementFragment = new AccountStatementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", data);
        accountStatementFragment.setArguments(bundle);
        return accountStatementFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_statement, container, false);
        AppConstants.disableAwsLog();
        initialize();
        return rootView;
    }

    private void initialize() {
        preferences = new AppSharedPreferences(activity);
        textView_email = rootView.findViewById(R.id.textView_email);
        // Shows the email from preferences, which is also the address validate checks and the
        // statement request sends.
        textView_email.setText(preferences.getEmail());
        textView_change_email = rootView.findViewById(R.id.textView_change_email);
        textView_change_email.setOnClickListener(this);
        linearLayout_period = rootView.findViewById(R.id.linearLayout_period);
        radioGroup_period = rootView.findViewById(R.id.radioGroup_period);
        // Listening on the group lets every change of checked button update period through
        // onCheckedChanged.
        radioGroup_period.setOnCheckedChangeListener(this);
        button_account_statement = rootView.findViewById(R.id.button_account_statement);
        button_account_statement.setOnClickListener(this);
    }

    private void accountStatement() {
        // With no connection, only a no-internet toast is shown and nothing is sent.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // Labels compare case-insensitively; for example, a button reading Last 3 Months gives
            // months = 3.
            if (period.equalsIgnoreCase("last month")) {
                months = 1;
            } else if (period.equalsIgnoreCase("last 3 months")) {
                months = 3;
            } else if (period.equalsIgnoreCase("last 6 months")) {
                months = 6;
            }

            Logger.getLogger("com.amazonaws").setLevel(Level.OFF);
            AppConstants.disableAwsLog();

            // Customer code and email are read from preferences at send time, not from the
            // on-screen text.
            accountStatementInput = AccountStatementInput.builder()
                    .customerCode(preferences.getSapCode())
                    .emailId(preferences.getEmail())
                    .noOfSelectedMonths(months)
                    .build();

            AccountStatementDetailsMutation callQuery = AccountStatementDetailsMutation.builder().accountStatementInput(accountStatementInput).build();
            // The connection is checked a second time just before sending, and only this branch
            // attaches the callback that dismisses the loader and shows the server message. In the
            // other branch the mutation is queued with no callback, and the statement-response
            // toast is shown straight away.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.disableAwsLog();
                mAWSAppSyncClient.mutate(callQuery).enqueue(callback);
            } else {
                AppConstants.disableAwsLog();
                mAWSAppSyncClient.mutate(callQuery).enqueue(null);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, activity.getResources().getString(R.string.response_account_statement), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Handles the mutation result. The loader is dismissed in both outcomes, and a toast with the
     * server's responseMessage appears only when data, accountStatementDetails and the message are
     * all non-null.
     */
    private GraphQLCall.Callback<AccountStatementDetailsMutation.Data> callback = new GraphQLCall.Callback<AccountStatementDetailsMutation.Data>() {
        @Override
        public void onResponse(@Nonnull final Response<AccountStatementDetailsMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null && response.data().accountStatementDetails() != null) {
                // The toast is posted to the main thread because the callback may arrive on a
                // background thread.
                activity.runOnUiThread(() -> {
                    if (response.data().accountStatementDetails().responseMessage() != null) {
                        Toast.makeText(activity, response.data().accountStatementDetails().responseMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            // A failure only dismisses the loader and prints the stack trace; the user sees no
            // message.
            e.printStackTrace();
        }
    };

    /**
     * Returns false and shows one toast for the first failed check, checking the period before the
     * email; for example, with no period chosen the email is not checked at all.
     */
    private boolean validate() {
        if (period == null) {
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
        // Only the change-email link and the submit button are handled, and submitting runs
        // accountStatement only after validate passes.
        switch (v.getId()) {
            case R.id.textView_change_email:
                showEmailPopup();
                break;
            case R.id.button_account_statement:
                if (validate()) {
                    accountStatement();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call with a transparent background and wrap-content size. Its
     * OK button closes it only when the typed text matches EMAIL_VALIDATION; otherwise the dialog
     * stays open and a toast is shown.
     */
    private void showEmailPopup() {
        final Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnUpdateEmail = dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        final EditText editText_email = dialogUpdateEmail.findViewById(R.id.editText_email);

        btnUpdateEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    AppConstants.closeKeyboard(activity);
                    updateEmail(editText_email.getText().toString());
                    dialogUpdateEmail.dismiss();
                } else {
                    String emailMsg = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, emailMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // These later settings make the dialog dismissible by the back button and by touching
        // outside it, overriding the earlier setCancelable(false).
        dialogUpdateEmail.setCancelable(true);
        dialogUpdateEmail.setCanceledOnTouchOutside(true);
        // The dialog was just created, so this check passes and show is called.
        if (!dialogUpdateEmail.isShowing()) {
            dialogUpdateEmail.show();
        }
    }

    /**
     * Submits the new address as an UpdateEmail feedback request, with the access token sent as a
     * Bearer header. The new email goes in comments, while emailId carries the currently stored
     * one. Nothing here writes the new address to preferences or to textView_email.
     */
    private void updateEmail(String email) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest updateEmailRequest = new ContactsFeedbackRequest();
                updateEmailRequest.setSapcode(preferences.getSapCode());
                updateEmailRequest.setDepoId(preferences.getLocationCode());
                updateEmailRequest.setRequesttype("UpdateEmail");
                updateEmailRequest.setComments(email);
                updateEmailRequest.setEmailId(preferences.getEmail());
                updateEmailRequest.setContactNo(preferences.getUserName());
                updateEmailRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ContactsFeedbackResponse> call = service.submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), updateEmailRequest);
                call.enqueue(new retrofit2.Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, retrofit2.Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);
                        // Only HTTP 200 counts as success. With a ticket id, the toast appends it
                        // to message_update_email; without one, message_update_email_1 is shown; a
                        // null body shows nothing.
                        if (response.code() == 200) {
                            ContactsFeedbackResponse updateEmailResponse = response.body();
                            if (updateEmailResponse != null) {
                                if (updateEmailResponse.getTicketId() != null) {
                                    String emailMsg = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, emailMsg);
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_update_email_1));
                                }

                            }
                        } else {
                            // For other status codes, the body's responseMessage, if present, is
                            // passed to showError with the code; otherwise msg stays null.
                            String msg = null;
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null) {
                                    msg = response.body().getResponseMessage();
                                }
                            }
                            AppConstants.showError(activity, response.code(), msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactsFeedbackResponse> call, Throwable t) {
                        // A network failure dismisses the loader and prints the stack trace
                        // without telling the user.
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
    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
        if (radioGroupPlus.getId() == R.id.radioGroup_period) {
            // The buttons sit inside linearLayout_period, so the checked id is looked up there.
            // The button's visible text becomes period, which accountStatement later maps to
            // months.
            RadioButton radioButton = linearLayout_period.findViewById(i);
            if (radioButton != null) {
                radioButton.setChecked(true);
                period = radioButton.getText().toString();
            }
        }
    }
}
