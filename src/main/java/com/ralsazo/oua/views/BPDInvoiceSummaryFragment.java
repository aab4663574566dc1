/*
 * Requests an invoice summary for one of three recent months, sent to the user's stored email, and
 * lets the user ask for that email to be changed. onAttach keeps the host activity, and
 * onCreateView then wires the views and fills the three month options through setDates. Selecting
 * a radio button copies that option's date into period. Tapping done runs validate and then
 * invoiceSummary. The change-email link opens a dialog whose button calls updateEmail. Both
 * requests go through Retrofit with the stored access token, and they show a loader until their
 * callbacks run.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.RequestInvoiceSummaryRmc;
import com.ralsazo.oua.models.ResponseInvoiceSummaryRmc;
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
 * Acts as its own radio-group listener and click listener, so onCheckedChanged and onClick
 * dispatch on view ids.
 */
public class BPDInvoiceSummaryFragment extends Fragment implements
        worker8.com.github.radiogroupplus.RadioGroupPlus.OnCheckedChangeListener, View.OnClickListener {

    private AWSAppSyncClient mAWSAppSyncClient;
    private View rootView;
    /**
     * Set in onAttach before onCreateView runs, because initialize builds preferences from it and
     * every toast and loader call uses it.
     */
    private ContainerActivity activity;
    private RadioGroupPlus radioGroup_period;
    private FinanceRequestDetailsVo requestDetailsVo;
    /**
     * Holds a yyyy-MM-dd date string from one of the last_* fields. It stays null until a radio
     * button is checked, which validate rejects.
     */
    private String period;
    private RadioButton radio_last_month, radio_last_three_month, radio_last_six_month;
    private Button button_done;
    private TextView textView_email, textView_change_email;
    /**
     * Filled by setDates with yyyy-MM-dd strings that are three, two and one months before today,
     * in that order.
     */
    private String last_month, last_three_month, last_six_month;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // ContainerActivity.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Only stores data in the arguments bundle under availableData; nothing in this class reads it
     * back.
     */
    public static Fragment getInstance(String data) {
        BPDInvoiceSummaryFragment fragment = new BPDInvoiceSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rmc_invoice_summary, container, false);
        initialize();
        return rootView;
    }

    /**
     * Uses activity, so it depends on onAttach having already run. setDates comes last because it
     * writes into the radio buttons found above.
     */
    private void initialize() {
        preferences = new AppSharedPreferences(activity);
        radioGroup_period = rootView.findViewById(R.id.radioGroup_period);
        radioGroup_period.setOnCheckedChangeListener(this);

        radio_last_month = rootView.findViewById(R.id.radio_last_month);
        radio_last_three_month = rootView.findViewById(R.id.radio_last_three_month);
        radio_last_six_month = rootView.findViewById(R.id.radio_last_six_month);

        textView_email = rootView.findViewById(R.id.textView_email);
        // Shows the stored address, which is the one invoiceSummary sends. updateEmail does not
        // change it.
        textView_email.setText(preferences.getEmail());

        textView_change_email = rootView.findViewById(R.id.textView_change_email);
        textView_change_email.setOnClickListener(this);

        button_done = rootView.findViewById(R.id.button_done);
        button_done.setOnClickListener(this);

        setDates();
    }

    private void setDates() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Builds today's date without zero padding, so single-digit months and days stay one
        // digit. Parsing it back with the yyyy-MM-dd pattern accepts this and sets the time of day
        // to midnight.
        String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        try {
            calendar.setTime(sf.parse(today));
            // Each later option starts from the previous result and adds one month, giving today
            // minus 3, minus 2 and minus 1 months. When a day does not exist in the target month,
            // Calendar.add clamps it to that month's last day. Because every step starts from the
            // previous result, a clamped day carries forward to the later options.
            calendar.add(Calendar.MONTH, -3);
            last_month = sf.format(calendar.getTime());
            radio_last_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", last_month));

            calendar.setTime(sf.parse(last_month));
            calendar.add(Calendar.MONTH, 1);
            last_three_month = sf.format(calendar.getTime());
            radio_last_three_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", last_three_month));

            calendar.setTime(sf.parse(last_three_month));
            calendar.add(Calendar.MONTH, 1);
            last_six_month = sf.format(calendar.getTime());
            radio_last_six_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", last_six_month));
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees only one toast: first
     * whether a period is selected, then whether the stored email matches EMAIL_VALIDATION.
     */
    private boolean validate() {
        if (period == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time_period),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!preferences.getEmail().matches(AppConstants.EMAIL_VALIDATION)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends only the selected month. The period date is passed to getCurrentMonthWithYear with the
     * MM-yyyy pattern, and the request also carries the selected member type's SAP code and the
     * stored email.
     */
    private void invoiceSummary() {
        try {
            // When there is no connection, the app shows a no-internet toast and does not show a
            // loader.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                List<String> selectedDates = new ArrayList<>();
                selectedDates.add(AppConstants.getCurrentMonthWithYear("MM-yyyy", period));
                RequestInvoiceSummaryRmc requestInvoiceSummaryRmc = new RequestInvoiceSummaryRmc();
                requestInvoiceSummaryRmc.setCustomerCode(preferences.getSapCodeSelectedMemberType(""));
                requestInvoiceSummaryRmc.setSelectedDates(selectedDates);
                requestInvoiceSummaryRmc.setEmailId(preferences.getEmail());

                Call<ResponseInvoiceSummaryRmc> call = RetrofitClient.getClient().create(RetrofitInterface.class).bpdInvoiceSummary("Bearer " + preferences.getAccessToken(), requestInvoiceSummaryRmc);
                call.enqueue(new Callback<ResponseInvoiceSummaryRmc>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseInvoiceSummaryRmc> call, @NonNull Response<ResponseInvoiceSummaryRmc> response) {
                        // The loader is dismissed before the status is checked. This way it closes
                        // on success, on error codes and in onFailure alike.
                        AppConstants.dismissLoader(activity);
                        // On status 200 the app only shows the server's response message, and only
                        // when both the body and the message are present.
                        if (response.code() == 200) {
                            ResponseInvoiceSummaryRmc responseInvoiceSummaryRmc = response.body();
                            if (responseInvoiceSummaryRmc != null) {
                                if (response.body().getResponseMessage() != null) {
                                    String message = response.body().getResponseMessage();
                                    AppConstants.showToast(activity, message);
                                }
                            }
                        } else {
                            String message = null;
                            // Retrofit gives a null body for non-2xx responses, so message is
                            // usually null here and showError works mainly from the status code.
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), message);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseInvoiceSummaryRmc> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        // A network failure only closes the loader and prints the stack trace. The
                        // user gets no message.
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // Ids other than the three radio buttons leave period unchanged.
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

    /**
     * Each call creates a new dialog. The later setCancelable(true) overrides the earlier false,
     * so back and an outside touch both close it.
     */
    private void showEmailPopup() {
        final Dialog dialogUpdateEmail = new Dialog(activity);
        dialogUpdateEmail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmail.setCancelable(false);
        dialogUpdateEmail.setContentView(R.layout.dialog_update_email_request);
        dialogUpdateEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdateEmail.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnUpdate = dialogUpdateEmail.findViewById(R.id.btnOkayEmailUpdate);
        final EditText editText_email = dialogUpdateEmail.findViewById(R.id.editText_email);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid address leaves the dialog open for correction. A valid one closes the
                // keyboard, sends the request and then dismisses the dialog.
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
        if (!dialogUpdateEmail.isShowing())
            dialogUpdateEmail.show();
    }

    /**
     * Sends an UpdateEmail request. The new address goes in comments, while emailId still carries
     * the current stored email. Stored preferences are not updated here, so validate and
     * invoiceSummary keep using the old address.
     */
    private void updateEmail(String comments) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest feedbackRequest = new ContactsFeedbackRequest();
                feedbackRequest.setSapcode(preferences.getSapCodeSelectedMemberType(""));
                feedbackRequest.setDepoId(preferences.getLocationCode());
                feedbackRequest.setRequesttype("UpdateEmail");
                feedbackRequest.setComments(comments);
                feedbackRequest.setEmailId(preferences.getEmail());
                feedbackRequest.setContactNo(preferences.getUserName());
                feedbackRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                Call<ContactsFeedbackResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), feedbackRequest);
                call.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ContactsFeedbackResponse> call, @NonNull Response<ContactsFeedbackResponse> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            ContactsFeedbackResponse feedbackResponse = response.body();
                            if (feedbackResponse != null) {
                                // The ticket id, when present, is added to the end of the
                                // confirmation text. Without it, a generic confirmation is shown
                                // instead.
                                if (feedbackResponse.getTicketId() != null) {
                                    String message = activity.getResources().getString(R.string.message_update_email) + response.body().getTicketId();
                                    AppConstants.showToast(activity, message);
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_update_email_1));
                                }
                            }
                        } else {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), message);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ContactsFeedbackResponse> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_done:
                // The summary is sent only when validate passes. Otherwise validate has already
                // shown its own toast.
                if (validate()) {
                    invoiceSummary();
                }
                break;

            case R.id.textView_change_email:
                showEmailPopup();
                break;
        }
    }
}
