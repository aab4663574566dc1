/*
 * Lets the user request an emailed invoice summary report for one of three recent months, and ask
 * for their registered email to be changed. onCreateView inflates the layout and calls initialize,
 * which wires the listeners and uses setDates to fill the three month fields and radio labels.
 * Checking a radio copies one of those dates into period. The done button runs validate and then
 * invoiceSummary, which sends an AppSync mutation. The change-email link opens a dialog whose
 * confirmed address goes to updateEmail as a Retrofit request.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.SendInvoiceSummeryReportMutation;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.FinanceRequestDetailsVo;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Class to generate summary of invoices.
 */
public class InvoiceSummaryFragment extends Fragment implements
        RadioGroupPlus.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Inflated in onCreateView; initialize looks up every child view through it, so it must be set
     * first.
     */
    private View rootView;
    /**
     * Host activity, used as the context for toasts, loaders, dialogs and preferences; set in
     * onAttach before any view work.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;

    private TextView textView_email, textView_change_email;
    private Button button_done;
    private RadioGroupPlus radioGroup_period;
    private RadioButton radio_last_month, radio_last_six_month, radio_last_three_month;

    /**
     * The three month fields hold yyyy-MM-dd strings built by setDates; period is null until a
     * radio button is checked, and validate relies on that.
     */
    private String period, last_month, last_six_month, last_three_month;

    private FinanceRequestDetailsVo requestDetailsVo;
    /**
     * Created lazily by invoiceSummary on the first send and reused for later sends.
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so this fragment only works inside a ContainerActivity; any other host
        // throws ClassCastException here.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        InvoiceSummaryFragment frag = new InvoiceSummaryFragment();
        Bundle args = new Bundle();
        // Stored under the key "availableData" in the fragment arguments so it survives fragment
        // recreation.
        args.putString("availableData", availableData);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice_summary, container, false);
        initialize();
        return rootView;
    }

    /**
     * Initialize components.
     */
    private void initialize() {
        // Built before the views because the email label below reads from it.
        preferences = new AppSharedPreferences(activity);

        radioGroup_period = (RadioGroupPlus) rootView.findViewById(R.id.radioGroup_period);
        radioGroup_period.setOnCheckedChangeListener(this);

        radio_last_month = (RadioButton) rootView.findViewById(R.id.radio_last_month);
        radio_last_three_month = (RadioButton) rootView.findViewById(R.id.radio_last_three_month);
        radio_last_six_month = (RadioButton) rootView.findViewById(R.id.radio_last_six_month);

        textView_email = (TextView) rootView.findViewById(R.id.textView_email);
        // Shows the saved email that validate checks and that invoiceSummary later sends.
        textView_email.setText(preferences.getEmail());

        textView_change_email = (TextView) rootView.findViewById(R.id.textView_change_email);
        textView_change_email.setOnClickListener(this);

        button_done = (Button) rootView.findViewById(R.id.button_done);
        button_done.setOnClickListener(this);

        // Runs last because it writes into the three radio buttons found above.
        setDates();
    }

    /**
     * Set dates according to period.
     */
    private void setDates() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Builds today's date without zero padding; parse still accepts it, because numeric fields
        // in a SimpleDateFormat pattern take fewer digits when parsing.
        String date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
        String format = "MMMM yyyy";
        try {
            c.setTime(simpleDate.parse(date));
            // Steps back three months from today. Each later value is then the previous one plus a
            // month, so from month 5 the fields become months 2, 3 and 4.
            c.add(Calendar.MONTH, -3);
            last_month = simpleDate.format(c.getTime());
            radio_last_month.setText(AppConstants.getCurrentMonthWithYear(format, last_month));

            // Reparses the formatted string instead of reusing c, so each step starts from the
            // stored value. A day clamped by add, for example 31 shrinking to 30, stays clamped
            // for the following months.
            c.setTime(simpleDate.parse(last_month));
            c.add(Calendar.MONTH, 1);
            last_three_month = simpleDate.format(c.getTime());
            radio_last_three_month.setText(AppConstants.getCurrentMonthWithYear(format, last_three_month));

            c.setTime(simpleDate.parse(last_three_month));
            c.add(Calendar.MONTH, 1);
            last_six_month = simpleDate.format(c.getTime());
            radio_last_six_month.setText(AppConstants.getCurrentMonthWithYear(format, last_six_month));
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Do input field validation.
     */
    private boolean validate() {
        // The period is checked first, so only one toast is shown even when both checks fail.
        if (period == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time_period), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Generate request to get summary report of invoices.
     */
    private void invoiceSummary() {
        // Offline, no loader is shown and nothing is sent; the no-internet toast is the only
        // feedback.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            if (this.mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            List<String> dateList = new ArrayList<>();
            // The request carries one month, taken from the chosen yyyy-MM-dd period and passed
            // through getCurrentMonthWithYear with the MM-yyyy pattern.
            dateList.add(AppConstants.getCurrentMonthWithYear("MM-yyyy", this.period));

            requestDetailsVo = FinanceRequestDetailsVo.builder()
                    .customerCode(preferences.getSapCode())
                    .emailId(preferences.getEmail())
                    .selectedDates(dateList)
                    .build();

            SendInvoiceSummeryReportMutation mutation = SendInvoiceSummeryReportMutation.builder().
                    financeRequestDetailsVo(requestDetailsVo).build();

            // Connectivity is checked again after the request is built. Only this branch attaches
            // the callback that dismisses the loader and shows the server message.
            if (AppConstants.isConnectionAlive(this.activity))
                mAWSAppSyncClient.mutate(mutation).enqueue(callback);
            else {
                mAWSAppSyncClient.mutate(mutation).enqueue(null);

                activity.runOnUiThread(() -> {
                    Toast.makeText(this.activity, activity.getResources().getString
                            (R.string.response_invoice_summary), Toast.LENGTH_LONG).show();
                });
            }

        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Shared by every send of the mutation. It dismisses the loader on success and on failure, so
     * the loader never stays up after a response.
     */
    private GraphQLCall.Callback<SendInvoiceSummeryReportMutation.Data> callback = new GraphQLCall.Callback<SendInvoiceSummeryReportMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<SendInvoiceSummeryReportMutation.Data> response) {
            AppConstants.dismissLoader(activity);

            // A missing payload or report gives no toast; the loader is still dismissed above.
            if (response.data() != null && response.data().sendInvoiceSummeryReport() != null) {
                // The toast is moved to the UI thread because this callback may be called on a
                // worker thread.
                activity.runOnUiThread(() -> {
                    if (response.data().sendInvoiceSummeryReport().responseMessage() != null) {
                        Toast.makeText(activity, response.data().sendInvoiceSummeryReport().responseMessage(), Toast.LENGTH_LONG).show();
                    }

                });
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            // A failure is only printed, and the user gets no message.
            e.printStackTrace();
        }
    };

    @Override
    public void onCheckedChanged(RadioGroupPlus group, @IdRes int checkedId) {
        // Any other id leaves period unchanged, so an unknown button can never clear an earlier
        // choice.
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
        }
    }

    private void showEmailPopup() {
        final Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The later calls make the dialog cancellable again and let an outside touch close it.
        // This call only affects the setup steps in between.
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button button_OkayEmailUpdate = (Button) dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        final EditText editText_email = (EditText) dialogUpdateEmail.findViewById(R.id.editText_email);

        button_OkayEmailUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid address keeps the dialog open with a toast, so the user can correct
                // it.
                if (!editText_email.getText().toString().matches(AppConstants.EMAIL_VALIDATION)) {
                    String response = activity.getResources().getString(R.string.message_email_validation);
                    Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
                } else {
                    AppConstants.closeKeyboard(activity);
                    // The request is sent before the dialog is dismissed. Its outcome is reported
                    // later by toasts from updateEmail.
                    updateEmail(editText_email.getText().toString());
                    dialogUpdateEmail.dismiss();
                }
            }
        });

        dialogUpdateEmail.setCancelable(true);
        dialogUpdateEmail.setCanceledOnTouchOutside(true);

        if (!dialogUpdateEmail.isShowing())
            dialogUpdateEmail.show();
    }

    /**
     * Update email id for current user.
     */
    private void updateEmail(String email) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest feedbackRequest = new ContactsFeedbackRequest();
                feedbackRequest.setSapcode(preferences.getSapCode());
                feedbackRequest.setDepoId(preferences.getLocationCode());
                // The server tells this request type apart by the literal "UpdateEmail". The new
                // address goes in comments, while emailId keeps the current one.
                feedbackRequest.setRequesttype("UpdateEmail");
                feedbackRequest.setComments(email);
                feedbackRequest.setEmailId(preferences.getEmail());
                feedbackRequest.setContactNo(preferences.getUserName());
                feedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The stored access token is sent as a Bearer authorization value.
                Call<ContactsFeedbackResponse> call = apiService.submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), feedbackRequest);

                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, retrofit2.Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);

                        // Retrofit leaves body() null for non-2xx codes, so responseMsg is only
                        // filled for a 2xx code other than 200. Otherwise showError gets null.
                        if (response.code() != 200) {
                            String responseMsg = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                responseMsg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), responseMsg);
                        } else {
                            ContactsFeedbackResponse resp = response.body();

                            // A 200 with an empty body shows nothing, although the loader is
                            // already dismissed.
                            if (resp != null) {
                                if (resp.getTicketId() != null) {
                                    // The ticket id is appended to the fixed message text, so a
                                    // ticket id of 42 gives that message followed by 42.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_done:
                // Nothing is sent unless validate passes. Each tap that passes sends a separate
                // request.
                if (validate())
                    invoiceSummary();
                break;

            case R.id.textView_change_email:
                showEmailPopup();
                break;
        }
    }
}
