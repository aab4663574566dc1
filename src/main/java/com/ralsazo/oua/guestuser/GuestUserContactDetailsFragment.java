/*
 * Shows contact details fetched from the server to a guest user and turns taps on them into a
 * phone call, an email or a social link view. onCreateView only inflates the layout. Each time
 * UtclBaseFragment reports the fragment visible, initialize looks up the views, requests the
 * details through Retrofit when the device is online and wires the click listeners. A 200 response
 * with a body fills the number, email, fax and toll-free fields and is kept in contactusModel,
 * which every tap handler reads, so taps before a successful response do nothing or show a toast.
 * Calls go through a runtime permission check first.
 */
package com.ralsazo.oua.guestuser;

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
import androidx.fragment.app.Fragment;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestUserContactDetailsFragment extends UtclBaseFragment implements View.OnClickListener {

    /**
     * Cast without a type check in onAttach, so a host of any other Activity type throws
     * ClassCastException there.
     */
    private GuestUserContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Null until a 200 response with a body arrives; each later successful fetch replaces it.
     */
    private ResContactusModel contactusModel;
    private View rootView;
    private TextView txtContactNo, txtTollFree, txtEmailid, txtFaxNo;
    private LinearLayout linearLayout_fax, linearLayout_call, linearLayout_email;

    private ImageView imageView_facebook, imageView_twitter, imageView_linkedin, imageView_instagram;

    public GuestUserContactDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    public static Fragment newInstance(String availableData) {
        Fragment contactDetailsFragment = new GuestUserContactDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        contactDetailsFragment.setArguments(bundle);
        return contactDetailsFragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        preferences = new AppSharedPreferences(activity);
        // Runs on every visibility change, so each time the fragment is shown the views are looked
        // up again, the listeners are set again and a fresh request is sent. rootView must already
        // exist, which holds once onCreateView has run.
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_details, container, false);
        // Only inflates the layout; binding and the network request wait for onFragmentVisible.
        return rootView;
    }

    private void initialize() {

        txtContactNo = (TextView) rootView.findViewById(R.id.txtContactNo);
        txtTollFree = (TextView) rootView.findViewById(R.id.txtTollFree);
        txtEmailid = (TextView) rootView.findViewById(R.id.txtEmailid);
        txtFaxNo = (TextView) rootView.findViewById(R.id.txtFaxNo);

        linearLayout_fax = (LinearLayout) rootView.findViewById(R.id.linearLayout_fax);
        linearLayout_call = (LinearLayout) rootView.findViewById(R.id.linearLayout_call);
        linearLayout_email = (LinearLayout) rootView.findViewById(R.id.linearLayout_email);

        imageView_twitter = (ImageView) rootView.findViewById(R.id.imageView_twitter);
        imageView_facebook = (ImageView) rootView.findViewById(R.id.imageView_facebook);
        imageView_linkedin = (ImageView) rootView.findViewById(R.id.imageView_linkedin);
        imageView_instagram = (ImageView) rootView.findViewById(R.id.imageView_instagram);

        if (AppConstants.isConnectionAlive(activity)) {
            getContactDetails();
        } else {
            // When offline only a toast is shown, but the listeners below are still set, so taps
            // work against whatever model an earlier fetch left, or none.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

        txtEmailid.setOnClickListener(this);
        linearLayout_email.setOnClickListener(this);
        linearLayout_call.setOnClickListener(this);
        txtContactNo.setOnClickListener(this);
        imageView_twitter.setOnClickListener(this);
        imageView_facebook.setOnClickListener(this);
        imageView_linkedin.setOnClickListener(this);
        imageView_instagram.setOnClickListener(this);
    }

    private void getContactDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            // The loader shown here is dismissed in both onResponse and onFailure, so every call
            // that completes or fails closes it.
            AppConstants.showLoader(activity);
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // enqueue sends the request asynchronously, and Retrofit delivers the callbacks on the
            // Android main thread, which is why the views can be updated directly inside
            // onResponse.
            apiInterface.getContactDetails("999").enqueue(new Callback<ResContactusModel>() {
                @Override
                public void onResponse(Call<ResContactusModel> call, Response<ResContactusModel> response) {
                    AppConstants.dismissLoader(activity);
                    // Only status 200 counts as success. For a code outside 200-299 Retrofit
                    // leaves body() null, so errorMessage stays null there; only another 2xx code,
                    // such as 201 with a body, can supply a message to showError.
                    if (response.code() != 200) {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        // A 200 response with an empty body changes nothing and leaves any earlier
                        // contactusModel in place.
                        if (response.body() != null) {
                            contactusModel = response.body();
                            // Each value is trimmed for display, and a null one shows the
                            // not_available string. The stored model keeps the untrimmed values,
                            // which the tap handlers use.
                            txtContactNo.setText(contactusModel.getContactNumber() != null ? contactusModel.getContactNumber().trim() : activity.getResources().getString(R.string.not_available));
                            txtEmailid.setText(contactusModel.getContactEmail() != null ? contactusModel.getContactEmail().trim() : activity.getResources().getString(R.string.not_available));
                            txtFaxNo.setText(contactusModel.getFax() != null ? contactusModel.getFax().trim() : activity.getResources().getString(R.string.not_available));
                            txtTollFree.setText(contactusModel.getTollFreeNumber() != null ? contactusModel.getTollFreeNumber().trim() : activity.getResources().getString(R.string.not_available));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResContactusModel> call, Throwable t) {
                    // A network or conversion failure only closes the loader and prints the stack
                    // trace; the fields keep their previous text.
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtContactNo:
            case R.id.linearLayout_call:
                // The dialer path needs isSimSupport to be true and a loaded model with a non-null
                // number; when isSimSupport is false this branch does nothing further.
                if (AppConstants.isSimSupport(activity)) {
                    if (contactusModel != null) {
                        if (contactusModel.getContactNumber() != null)
                            showSupportHotlineContacts(contactusModel.getContactNumber());
                    } else AppConstants.showToast(activity, activity.getString(R.string.label_sim_not_found));
                }
                break;
            case R.id.txtTollFree:
                if (AppConstants.isSimSupport(activity)) {
                    if (contactusModel != null) {
                        if (contactusModel.getTollFreeNumber() != null)
                            showSupportHotlineContacts(contactusModel.getTollFreeNumber());
                    } else AppConstants.showToast(activity, activity.getString(R.string.label_sim_not_found));
                }
                break;
            case R.id.txtEmailid:
            case R.id.linearLayout_email:
                // Email needs only a loaded model with an address, not SIM support.
                if (contactusModel != null) {
                    if (contactusModel.getContactEmail() != null) {
                        Intent Email = new Intent(Intent.ACTION_SEND);
                        // The message/rfc822 type limits the chooser to apps that handle email
                        // messages; the subject and body start empty.
                        Email.setType("message/rfc822");
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{contactusModel.getContactEmail()});
                        Email.putExtra(Intent.EXTRA_SUBJECT, "");
                        Email.putExtra(Intent.EXTRA_TEXT, "");
                        try {
                            startActivity(Intent.createChooser(Email, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.message_email_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else AppConstants.showToast(activity, activity.getString(R.string.label_sim_not_found));
                break;
            case R.id.imageView_facebook: {
                if (contactusModel != null) {
                    if (contactusModel.getFacebooklink() != null) {
                        final String appPackageName = contactusModel.getFacebooklink();
                        // Each social link is parsed as a URI and opened with the generic VIEW
                        // action, so the system picks a browser or app. Any failure, including no
                        // handler, is logged and not shown to the user.
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appPackageName)));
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
                        final String appPackageName = contactusModel.getInstagramLink();
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appPackageName)));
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
                        final String appPackageName = contactusModel.getLinkedInLink();
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appPackageName)));
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }
                break;
            }
            case R.id.imageView_twitter: {
                if (contactusModel != null) {
                    if (contactusModel.getTwitterLink() != null) {
                        final String appPackageName = contactusModel.getTwitterLink();
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appPackageName)));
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
     * Asks for CALL_PHONE and ACCESS_FINE_LOCATION together through the Permissions helper, using
     * the given titles for its rationale and settings dialogs. The call is placed only from
     * onGranted, and a denial shows a toast.
     */
    public void showSupportHotlineContacts(String mobileNo) {
        String[] PERMISSIONS = {
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(activity, PERMISSIONS,
                "Please provide Call, Location Permission",
                options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // ACTION_CALL dials immediately without the dialer's confirmation step,
                        // which is why the CALL_PHONE grant must come first.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The number is used as stored in the model, untrimmed, with the tel:
                        // scheme in front.
                        callIntent.setData(Uri.parse("tel:" + mobileNo));
                        activity.startActivity(callIntent);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // The toast uses the context passed to the callback, while its text comes
                        // from the fragment's activity.
                        Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
