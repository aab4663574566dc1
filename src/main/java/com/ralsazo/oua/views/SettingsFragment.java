/*
 * Builds an account-settings screen hosted by either of two container activities, with rows for
 * the account list, the lock PIN, staff and drivers whose visibility comes from stored preference
 * flags for fingerprint, user scope, role and parchi options. onAttach captures the host,
 * onCreateView inflates the layout and calls initialize to wire the views and the lock switch, and
 * onResume re-reads the fingerprint and lock flags. Row clicks either add a nested fragment into
 * frameDashboardContainer or start the PIN reset activity. A separate chain of Retrofit calls
 * fetches onboarding info, then the dealer's staff list, shows that list in a dialog and posts a
 * submit request back.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DealerStaffAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.ReSetPinActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.DealerStaffResponse;
import com.ralsazo.oua.models.OnBoardUserDetials;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener so one onClick switch serves every settings row given
 * this listener in initialize.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    private List<String> stringList;
    private View rootView;
    /**
     * Typed as AppCompatActivity so both host types fit; it stays null when the attached context
     * is neither of them, and preferences, toasts, resources and every network call go through it.
     */
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private LinearLayout linearLayout_language, linearLayout_lock, linearLayout_account, linearLayout_disableunable;
    private TextView textView_lock;
    private SwitchCompat toggleLock;
    private LinearLayout linearLayout_staff, linearLayout_driver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The instanceof checks run on the context, but the value stored is getActivity() cast to
        // the matching host type.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        // Preferences are created only here, so they exist once onCreateView has run; resetdata in
        // onResume relies on that lifecycle order.
        preferences = new AppSharedPreferences(activity);

        // Both hosts get the same title, but each needs its own cast because setToolbarTitle is
        // called on the concrete host type.
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_account_settings));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_account_settings));
        }
        toggleLock = rootView.findViewById(R.id.toggleLock);
        linearLayout_account = rootView.findViewById(R.id.linearLayout_account);
        linearLayout_account.setOnClickListener(this);

        textView_lock = rootView.findViewById(R.id.textView_lock);

        linearLayout_lock = rootView.findViewById(R.id.linearLayout_lock);
        linearLayout_disableunable = rootView.findViewById(R.id.linearLayout_disableunable);

        linearLayout_lock.setOnClickListener(this);

        // The flag is compared as the string "1"; any other value hides the enable/disable row and
        // shows the set-lock text instead.
        if (preferences.getFingerPrintFlag().equals("1")) {
            linearLayout_disableunable.setVisibility(View.VISIBLE);
            textView_lock.setText(activity.getResources().getString(R.string.label_lock_details));
        } else {
            textView_lock.setText(activity.getResources().getString(R.string.label_lock_set_details));
            linearLayout_disableunable.setVisibility(View.GONE);
        }

        linearLayout_language = rootView.findViewById(R.id.linearLayout_language);

        // The language row is hidden and no click listener is set on it here.
        linearLayout_language.setVisibility(View.GONE);

        linearLayout_staff = rootView.findViewById(R.id.linearLayout_staff);
        linearLayout_staff.setOnClickListener(this);

        linearLayout_driver = rootView.findViewById(R.id.linearLayout_driver);
        linearLayout_driver.setOnClickListener(this);

        // The staff row shows when the scope is role_del or the role equals the role_bpd string,
        // both compared ignoring case.
        if (preferences.getUserScope().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))
            linearLayout_staff.setVisibility(View.VISIBLE);
        else linearLayout_staff.setVisibility(View.GONE);

        // The driver row needs the same scope/role test, then && binds before ||, so it is (scpi
        // and reverse parchi) or parchi: scpi true, reverse false, parchi false hides it, while
        // any case with parchi true shows it.
        if (preferences.getUserScope().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            if (preferences.getisScpi(false) && preferences.getisReverseParchi(false)
                    || preferences.getParchi(false))
                linearLayout_driver.setVisibility(View.VISIBLE);
            else linearLayout_driver.setVisibility(View.GONE);
        } else linearLayout_driver.setVisibility(View.GONE);


        // The switch state is set before the listener is attached below, so loading the stored
        // value here raises no toast and writes nothing back.
        if (preferences.getisLockEnable()) {
            toggleLock.setChecked(true);
        } else {
            toggleLock.setChecked(false);
        }

        // Each user toggle saves the new lock flag and shows a matching toast.
        toggleLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_enable_pin_pattern), Toast.LENGTH_SHORT).show();
                    preferences.isLockEnable(true);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_pin_pattern_disable), Toast.LENGTH_SHORT).show();
                    preferences.isLockEnable(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resetdata();
    }

    /**
     * Repeats the fingerprint and lock logic from initialize so that changes made in
     * ReSetPinActivity show on return. The listener is attached by now, so if the stored lock flag
     * differs from the switch, setChecked fires it, showing a toast and saving the same value
     * again; when they match, nothing fires.
     */
    private void resetdata() {
        if (preferences.getFingerPrintFlag().equals("1")) {
            linearLayout_disableunable.setVisibility(View.VISIBLE);
            textView_lock.setText(getResources().getString(R.string.label_lock_details));
        } else {
            textView_lock.setText(getResources().getString(R.string.label_lock_set_details));
            linearLayout_disableunable.setVisibility(View.GONE);
        }
        if (preferences.getisLockEnable()) {
            toggleLock.setChecked(true);
        } else {
            toggleLock.setChecked(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Fragment rows go through AppConstants.addNestedChildFragment with the parent fragment
        // manager and frameDashboardContainer, passing the same string for both tag arguments.
        switch (view.getId()) {

            case R.id.linearLayout_account:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new AccountListFragment(), "FRAGMENT_ACCOUNT_LIST", "FRAGMENT_ACCOUNT_LIST");
                break;

            case R.id.linearLayout_driver:
                // The driver screen is added under the tag FRAGMENT_FINANCE_TAB, not a
                // driver-named tag.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, FragmentDriverTab.getInstance(""), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
                break;

            case R.id.linearLayout_language:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LanguagePreferenceFragment.getInstance("", ""), "FRAGMENT_LANGUAGE_PREFERENCE", "FRAGMENT_LANGUAGE_PREFERENCE");
                break;

            case R.id.linearLayout_lock:
                // The lock row opens a separate activity instead of a fragment; its outcome is
                // read back through resetdata when this fragment resumes.
                startActivity(new Intent(activity, ReSetPinActivity.class));
                break;
            case R.id.linearLayout_staff:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new StaffOnboardingRmc(),
                        "FRAGMENT_STAFF_DETAILS", "FRAGMENT_STAFF_DETAILS");
                break;
        }
    }

    /**
     * First step of the staff chain: with a connection, it sends the bearer token and SAP code,
     * and only a 200 with a non-null body whose pop-up flag is true goes on to load staff. Other
     * codes and failures only print a stack trace; with no connection a toast is shown.
     */
    private void validateDealerStaff(AppSharedPreferences preferences) {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);

            service.getOnBoardUserInfo("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<OnBoardUserDetials>() {
                @Override
                public void onResponse(Call<OnBoardUserDetials> call, Response<OnBoardUserDetials> response) {
                    if (response.code() == 200) {
                        OnBoardUserDetials onBoardUserDetails = response.body();
                        if (onBoardUserDetails != null) {
                            if (onBoardUserDetails.isPopUpFlag()) {
                                loadDealerStaffMembers(preferences);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OnBoardUserDetials> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Shows the loader before enqueuing, and both callbacks dismiss it. A 200 with a non-empty
     * staff list opens the dialog, while a null or empty list gives a toast; a 200 with a null
     * body does nothing.
     */
    private void loadDealerStaffMembers(AppSharedPreferences preferences) {

        if (AppConstants.isConnectionAlive(activity)) {

            AppConstants.showLoader(activity);

            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);

            service.fetchDealerStaffMembers("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<DealerStaffResponse>() {
                @Override
                public void onResponse(Call<DealerStaffResponse> call, Response<DealerStaffResponse> response) {

                    AppConstants.dismissLoader(activity);

                    String message = null;
                    // Any code other than 200 goes to showError with the body's message or null;
                    // for non-2xx codes Retrofit's body() is null, so the message stays null
                    // there.
                    if (response.code() != 200) {
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        DealerStaffResponse dealerStaffResponse = response.body();
                        if (dealerStaffResponse != null) {
                            if (dealerStaffResponse.getStuffList() != null && dealerStaffResponse.getStuffList().size() > 0) {
                                showDealerStaffDialog(preferences, dealerStaffResponse);
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_staff_message));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DealerStaffResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds the staff dialog: the fetched list fills a RecyclerView through DealerStaffAdapter,
     * and four text views show the dealer's name, SAP code, mobile number and email from the same
     * response.
     */
    private void showDealerStaffDialog(AppSharedPreferences preferences, DealerStaffResponse response) {

        final Dialog dialogDealerStaff = new Dialog(activity);
        dialogDealerStaff.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This non-cancelable setting is overridden further down, so the dialog as shown can be
        // cancelled with back or an outside touch.
        dialogDealerStaff.setCancelable(false);
        dialogDealerStaff.setContentView(R.layout.dialog_dealer_staff);

        Window window = dialogDealerStaff.getWindow();
        // The window size is set after setContentView: full width, with height wrapping the
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvStaffList = dialogDealerStaff.findViewById(R.id.recDealerStaffList);
        rvStaffList.setLayoutManager(new LinearLayoutManager(activity));
        rvStaffList.setAdapter(new DealerStaffAdapter(activity, response.getStuffList()));

        TextView tvDealerName = dialogDealerStaff.findViewById(R.id.tvDealerName);
        TextView tvSapcode = dialogDealerStaff.findViewById(R.id.tvSapcode);
        TextView tvMobileNo = dialogDealerStaff.findViewById(R.id.tvDealerMobileNo);
        TextView tvEmail = dialogDealerStaff.findViewById(R.id.tvDealerEmail);

        // Each null field falls back to the not_available string; an empty string is shown as it
        // is.
        tvDealerName.setText(response.getDealerName() != null ? response.getDealerName() : getResources().getString(R.string.not_available));
        tvSapcode.setText(response.getSapCode() != null ? response.getSapCode() : getResources().getString(R.string.not_available));
        tvMobileNo.setText(response.getMobileNo() != null ? response.getMobileNo() : getResources().getString(R.string.not_available));
        tvEmail.setText(response.getEmail() != null ? response.getEmail() : getResources().getString(R.string.not_available));

        Button btnCancel = dialogDealerStaff.findViewById(R.id.btnCancel);
        Button btnSubmit = dialogDealerStaff.findViewById(R.id.btnSubmit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDealerStaff.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit closes the dialog, then sends the fetched response object itself as the
                // request, changing only its message to "Submit Staff Request", so the list and
                // dealer fields go back as they were received.
                dialogDealerStaff.dismiss();
                response.setResponseMessage("Submit Staff Request");
                updateDealerStaffMembers(preferences, response);
            }
        });
        dialogDealerStaff.setCancelable(true);
        dialogDealerStaff.setCanceledOnTouchOutside(true);
        if (!dialogDealerStaff.isShowing()) {
            dialogDealerStaff.show();
        }
    }

    /**
     * Posts the staff object with the bearer token. Inside the callback the parameter named
     * response shadows the method's response, so there it means the HTTP response, not the object
     * that was sent.
     */
    private void updateDealerStaffMembers(AppSharedPreferences preferences, DealerStaffResponse response) {

        if (AppConstants.isConnectionAlive(activity)) {

            AppConstants.showLoader(activity);

            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);

            service.updateDealerStaffMember("Bearer " + preferences.getAccessToken(), response).enqueue(new Callback<DealerStaffResponse>() {
                @Override
                public void onResponse(Call<DealerStaffResponse> call, Response<DealerStaffResponse> response) {
                    AppConstants.dismissLoader(activity);

                    String message = null;
                    // Non-200 handling matches loadDealerStaffMembers: the code and any body
                    // message go to showError.
                    if (response.code() != 200) {
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        DealerStaffResponse dealerStaffResponse = response.body();
                        if (dealerStaffResponse != null) {
                            // The confirmation toast shows only for a 200 whose body has a
                            // non-empty staff list; a 200 with an empty list or a null body shows
                            // nothing.
                            if (dealerStaffResponse.getStuffList() != null && dealerStaffResponse.getStuffList().size() > 0) {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.confirm_staff_message));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DealerStaffResponse> call, Throwable t) {
                    // A transport failure only prints the trace and closes the loader; the user
                    // gets no message.
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }
}
