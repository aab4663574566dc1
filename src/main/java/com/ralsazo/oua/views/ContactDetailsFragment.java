/*
 * Shows the support contact details fetched from the server and turns them into actions.
 * onCreateView inflates the layout and calls initialize, which logs an analytics event, finds the
 * views, starts the network request and registers this fragment as click listener. The request's
 * callback fills the email, fax and phone texts and keeps the response in contactusModel. onClick
 * reads that model to send an email, place a call after a permission check, or open a social link,
 * and those actions do nothing useful until a successful response has arrived.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactDetailsFragment extends UtclBaseFragment implements View.OnClickListener {

    /**
     * Host activity; onAttach casts getActivity() to ContainerActivity, so a different host type
     * throws ClassCastException on attach.
     */
    private ContainerActivity activity;
    private View rootView;
    private TextView txtContactNo, txtTollFree, txtEmailid, txtFaxNo;
    private AppSharedPreferences preferences;
    private LinearLayout linearLayout_fax, linearLayout_call, linearLayout_email;
    private ImageView imageView_twitter, imageView_facebook, imageView_linkedin, imageView_instagram;
    /**
     * Last successful response body; null until a 200 reply with a body arrives, and every click
     * branch checks it before use.
     */
    private ResContactusModel contactusModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Hides the soft keyboard each time this page becomes visible.
        AppConstants.hideKeyboard(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_details, container, false);
        // Preferences supply the access token and location code for the request, so they must
        // exist before initialize runs.
        preferences = new AppSharedPreferences(getContext());
        initialize();
        return rootView;
    }

    private void initialize() {
        AnalyticsLog(activity.getResources().getString(R.string.log_contact_us));
        txtContactNo = rootView.findViewById(R.id.txtContactNo);
        txtTollFree = rootView.findViewById(R.id.txtTollFree);
        txtEmailid = rootView.findViewById(R.id.txtEmailid);
        txtFaxNo = rootView.findViewById(R.id.txtFaxNo);
        linearLayout_fax = rootView.findViewById(R.id.linearLayout_fax);
        linearLayout_call = rootView.findViewById(R.id.linearLayout_call);
        linearLayout_email = rootView.findViewById(R.id.linearLayout_email);
        imageView_twitter = rootView.findViewById(R.id.imageView_twitter);
        imageView_facebook = rootView.findViewById(R.id.imageView_facebook);
        imageView_linkedin = rootView.findViewById(R.id.imageView_linkedin);
        imageView_instagram = rootView.findViewById(R.id.imageView_instagram);
        // The request is asynchronous and the listeners below are attached at once, so taps before
        // the reply find contactusModel still null.
        getContactDetails();

        //------------------------------Click Event-----------------------------------------//
        txtEmailid.setOnClickListener(this);
        linearLayout_email.setOnClickListener(this);
        linearLayout_call.setOnClickListener(this);
        txtContactNo.setOnClickListener(this);
        imageView_twitter.setOnClickListener(this);
        imageView_facebook.setOnClickListener(this);
        imageView_linkedin.setOnClickListener(this);
        imageView_instagram.setOnClickListener(this);
    }



    /**
     * Sends one authorized request when a connection is available, otherwise only shows a
     * no-internet toast. The loader shown here is dismissed in both onResponse and onFailure, so
     * it goes away however the call ends.
     */
    private void getContactDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The header is the access token prefixed with "Bearer "; the location code is passed
            // as the second argument of the call.
            Call<ResContactusModel> call = apiService.getContactDetails("Bearer " + preferences.getAccessToken(),preferences.getLocationCode());
            call.enqueue(new Callback<ResContactusModel>() {
                @Override
                public void onResponse(Call<ResContactusModel> call, Response<ResContactusModel> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            contactusModel = response.body();
                            // Each field shows the trimmed server value, or the not-available
                            // string when the value is null; an empty value is shown as empty
                            // text. The toll-free number goes into txtContactNo, not txtTollFree.
                            txtEmailid.setText(contactusModel.getContactEmail() != null ? contactusModel.getContactEmail().trim() : activity.getResources().getString(R.string.not_available));
                            txtFaxNo.setText(contactusModel.getFax() != null ? contactusModel.getFax().trim() : activity.getResources().getString(R.string.not_available));
                            txtContactNo.setText(contactusModel.getTollFreeNumber() != null ? contactusModel.getTollFreeNumber().trim(): activity.getResources().getString(R.string.not_available));
                        }

                    } else {
                        // For other status codes the server's message is passed on when the body
                        // carries one, otherwise null; showError receives the status code either
                        // way.
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage()!= null) {
                             message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(),message);
                    }
                }

                @Override
                public void onFailure(Call<ResContactusModel> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    // On a network failure only the loader is removed; the texts keep their layout
                    // defaults and contactusModel stays null.
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    @Override
    public void onClick(View v) {
        // Several views share the email and call branches through fall-through cases, so tapping
        // the text or its row does the same thing.
        switch (v.getId()) {
            case R.id.txtEmailid:
            case R.id.linearLayout_email: {
                if (contactusModel != null) {
                    if (contactusModel.getContactEmail() != null) {
                        // The message/rfc822 type lets the chooser offer apps that handle email;
                        // subject and body start empty and only the recipient is filled.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("message/rfc822");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{contactusModel.getContactEmail()});
                        email.putExtra(Intent.EXTRA_SUBJECT, "");
                        email.putExtra(Intent.EXTRA_TEXT, "");

                        try {
                            startActivity(Intent.createChooser(email, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_error), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    AppConstants.showToast(activity, activity.getString(R.string.label_sim_not_found));
                }
                break;
            }
            case R.id.txtContactNo:
            case R.id.linearLayout_call:
            case R.id.txtTollFree: {
                // The call branch runs only when AppConstants.isSimSupport returns true; otherwise
                // the tap is ignored with no message.
                if (AppConstants.isSimSupport(activity)){
                    if (contactusModel != null) {
                        if (contactusModel.getTollFreeNumber() != null) {
                            showSupportHotlineContacts(contactusModel.getTollFreeNumber());
                        }
                    } else {
                        AppConstants.showToast(activity, activity.getString(R.string.label_sim_not_found));
                    }
                }

                break;
            }
            case R.id.imageView_twitter: {
                if (contactusModel != null) {
                    if (contactusModel.getTwitterLink() != null) {
                        String url = contactusModel.getTwitterLink();
                        try {
                            // Each social branch opens its link with ACTION_VIEW; any exception,
                            // such as no app to handle the link, is only logged.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }

                break;
            }
            case R.id.imageView_facebook: {
                if (contactusModel != null) {
                    if (contactusModel.getFacebooklink() != null) {
                        String url = contactusModel.getFacebooklink();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }
                break;
            }
            case R.id.imageView_linkedin: {
                if (contactusModel != null) {
                    if (contactusModel.getLinkedInLink() != null) {
                        String url = contactusModel.getLinkedInLink();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }

                break;
            }
            case R.id.imageView_instagram: {
                if (contactusModel != null) {
                    if (contactusModel.getInstagramLink() != null) {
                        String url = contactusModel.getInstagramLink();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }

                break;
            }
        }
    }


    /**
     * Asks for CALL_PHONE through the Permissions library and dials only after it is granted;
     * ACTION_CALL places the call directly rather than opening the dialer. On denial a short toast
     * is shown.
     */
    public void showSupportHotlineContacts(String mobileNo) {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity, permissions, "Please provide Call Permission", options,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The number is used as given, so "18001234" becomes the URI tel:18001234
                        // with no reformatting.
                        callIntent.setData(Uri.parse("tel:" + mobileNo));
                        activity.startActivity(callIntent);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Starts FirebaseEventLogService with the message as extra "logMessage"; startService can
     * throw, for example when the app is in the background on newer Android versions, and such an
     * exception is logged instead of crashing the screen.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
