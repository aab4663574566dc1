/*
 * Shows the signed-in agency's drivers in a searchable list and lets the user add, edit,
 * deactivate or delete them. Each load asks the server for the driver list using the stored access
 * token and SAP code, drops rows whose status is null or "FAVOURITE", and binds the remainder to a
 * DriverOnboardingAdapter. The adapter reports row actions back through the listener callbacks,
 * which index into the shared userLists field. Edit opens AddNewDriverOnboardingFragment with the
 * row's values. Deactivate and delete first ask for confirmation, then send a request and reload
 * the list on success.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DriverOnboardingAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.EditResponseUpdateDriver;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.RequestUpdateDriver;
import com.ralsazo.oua.models.ResponseDeleteParchiDriver;
import com.ralsazo.oua.models.ResponseGetDriverOnboarding;
import com.ralsazo.oua.models.UserList;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for the add button, takes onButtonClick callbacks, and takes row actions from the
 * adapter. The driver fields below are filled from one row just before they are sent to the server
 * or passed to the edit screen, so they always hold the most recently chosen driver.
 */
public class DriverOnboardingFragment extends UtclBaseFragment implements View.OnClickListener, onButtonClick, DriverOnboardingAdapter.DriverOnboardingListener {
    /**
     * Log tag used with MyLog for search and role messages.
     */
    private static final String TAGG = "com.ralsazo.oua.views.DriverOnboardingFragment";
    private View view;
    private ContainerActivity activity;
    private TextView name, role, emailid, mobileNo;
    private RecyclerView rv_users;
    private AppSharedPreferences preferences;
    private TextView textView_no_data;
    private List<GetDriverList> userLists;
    private String sapCode, selectedItem;
    /**
     * Call source that dataPass checks before it syncs userLists with the adapter's list.
     */
    public static final int STAFFONBOARDING_CALLSOURCE = 11;
    private boolean driverActive;
    private LinearLayoutManager recyclerLayoutManager;
    private ImageView ivProgress;
    private String message;
    /**
     * driverName, driverMobileNumber, validThroughDate, driverImage and driverstatus start empty.
     * The row handlers below overwrite them with empty strings rather than null, so the edit
     * screen and the update request never receive null for these values.
     */
    private String driverName="";
    private String driverMobileNumber ="";
    private String validThroughDate ="";
    private String driverImage ="";
    public FloatingActionButton fabAddUsers;
    private Button btn_submit_epod;
    private Button btn_cancel_epod;
    private Integer driverId;
    private String UserRole;
    private View layout_progress;
    private ConstraintLayout constLayout;
    private ImageView mobileImage;
    private ImageView emailImage;
    private DriverOnboardingAdapter adapter;
    private EditText edtSearch;
    /**
     * Gates updateText in dataPass. initialize sets it to false each time it runs.
     */
    private boolean isSerachEnable = false;
    private ImageView profile_imageView;

    private String driverstatus = "";

    public DriverOnboardingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a ContainerActivity. Every later
        // call to the activity's toolbar, tabs and fragment manager goes through this field.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Stores the caller's label under "availableData". The back-arrow handler built in initialize
     * reads it to choose where to go.
     */
    public static Fragment getInstance(String backPress) {
        DriverOnboardingFragment fragment = new DriverOnboardingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", backPress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the screen and refetches the list each time the base fragment reports that it is
     * visible, using the same arguments as onCreateView.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        Bundle bundle = getArguments();
        initialize(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: " );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be inflated before initialize runs, because initialize looks up every
        // child view through this field.
        view = inflater.inflate(R.layout.layout_driver_ongoarding_fragment, container, false);
        Bundle bundle = getArguments();
        initialize(bundle);
        return view;
    }

    /**
     * Wires the shared toolbar and the views, then starts a list fetch. It runs from both
     * onCreateView and onFragmentVisible, so it rebinds every listener on each call.
     */
    private void initialize(Bundle bundle) {
        isSerachEnable = false;
        // Preferences supply the access token, SAP code and company name used by every request in
        // this class.
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_epod_fragment));

        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);

                // The back arrow belongs to the activity, so this listener replaces whatever the
                // previous screen set. "Home" selects tab 0, "Sales" selects tab 3 (case ignored),
                // and any other value goes back. A bundle that lacks the key leaves the click with
                // no effect.
                activity.findViewById(R.id.imgMoveBack)
                        .setOnClickListener(v -> {
                            if (bundle != null) {
                                if (bundle.containsKey("availableData")) {
                                    if (bundle.getString("availableData").equalsIgnoreCase("Home")) {
                                        activity.tabLayout.getTabAt(0).select();
                                    } else if (bundle.getString("availableData").equalsIgnoreCase("Sales")) {
                                        activity.tabLayout.getTabAt(3).select();
                                    } else
                                        activity.onBackPressed();
                                }
                            } else
                                activity.onBackPressed();
                        });
        name = (TextView) view.findViewById(R.id.name);
        role = (TextView) view.findViewById(R.id.role);
        emailid = (TextView) view.findViewById(R.id.emailid);
        mobileNo = (TextView) view.findViewById(R.id.mobileNo);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        fabAddUsers = (FloatingActionButton) view.findViewById(R.id.fabAddUsers);
        fabAddUsers.setOnClickListener(this);
        profile_imageView = (ImageView) view.findViewById(R.id.profile_imageView);
        mobileImage = (ImageView) view.findViewById(R.id.mobileImage);
        emailImage = (ImageView) view.findViewById(R.id.emailImage);
        constLayout = (ConstraintLayout) view.findViewById(R.id.constLayout);
        edtSearch = (EditText) view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs only while the search box has focus, so text changes made without
                // focus leave the list as it is.
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG,"dispatchedOrderAdapter hasFocus called");
                    if (adapter != null) {
                        // Before the first successful load the adapter is null, so typing has no
                        // effect until rows arrive.
                        adapter.getFilter().filter(charSequence.toString());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        rv_users = (RecyclerView) view.findViewById(R.id.rv_users);
        if (activity != null) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_driver_details));
        }
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        // Each initialize call triggers a fresh network load.
        getDriverList();
    }

    /**
     * Shows the empty-state text in place of the list. The null checks allow calls from network
     * callbacks that arrive before the views are bound.
     */
    public void resetFields() {
        if (rv_users != null)
            rv_users.setVisibility(View.GONE);
        if (textView_no_data != null)
            textView_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches drivers asynchronously and rebuilds the adapter from scratch on each success. Every
     * failure path ends in resetFields. Without a connection, only a no-internet toast is shown
     * and the current list stays.
     */
    public void getDriverList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The token goes in the Authorization header with a "Bearer " prefix. The SAP code
                // identifies the agency whose drivers are returned.
                retrofitInterface.getDriverOnboaedingList("Bearer "+preferences.getAccessToken(),preferences.getSapCode()).enqueue(new Callback<ResponseGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseGetDriverOnboarding> call, Response<ResponseGetDriverOnboarding> response) {
                        hideLoader();
                        // Any code other than 200 empties the view. If the error body carries a
                        // response message, it is passed to showError along with the code.
                        if (response.code() != 200) {
                            resetFields();
                            String error_message = null;
                            if (response != null && response.body() != null && response.body().getResponseMessage() != null)
                                error_message = response.body().getResponseMessage();

                            AppConstants.showError(activity, response.code(), error_message);
                        } else if (response.body() != null) {
                            ResponseGetDriverOnboarding responseOutgoing = response.body();
                            if (responseOutgoing.getList() != null) {
                                if (responseOutgoing.getList().size() > 0) {
                                    // The list is replaced on the UI thread, because it touches
                                    // the RecyclerView.
                                    activity.runOnUiThread(() -> {
                                        rv_users.setVisibility(View.VISIBLE);
                                        userLists=new ArrayList<>();
                                        // Rows with a null status are dropped as well. For
                                        // example, statuses "ACTIVE", "favourite" and null leave
                                        // only the "ACTIVE" row, since the comparison ignores
                                        // case.
                                        for(int i=0 ; i<responseOutgoing.getList().size();i++) {
                                            GetDriverList getDriverList = responseOutgoing.getList().get(i);
                                            // Favourite drivers are not listed here
                                            if (getDriverList.getStatus() != null && !getDriverList.getStatus().equalsIgnoreCase("FAVOURITE"))
                                                userLists.add(getDriverList);
                                        }

                                        // If every row was filtered out, the screen shows the
                                        // empty state instead of an empty list.
                                        if (userLists != null && userLists.size() > 0) {
                                            // A new adapter is built on each load, so any search
                                            // filter applied earlier is gone until the user types
                                            // again.
                                            adapter = new DriverOnboardingAdapter(activity, userLists, DriverOnboardingFragment.this);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                            rv_users.setLayoutManager(layoutManager);
                                            rv_users.setItemAnimator(new DefaultItemAnimator());
                                            rv_users.setAdapter(adapter);
                                            textView_no_data.setVisibility(View.GONE);
                                        } else {
                                            resetFields();
                                        }
                                    });

                                } else {
                                    resetFields();
                                }

                            } else {
                                resetFields();
                            }
                        } else {
                            resetFields();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetDriverOnboarding> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                resetFields();
                            });
                        }
                    }
                });
            } else {
                // Without a connection, no request is sent and the loader stays hidden.
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }

    /**
     * Shows the part of the role after the first underscore. For example, "ROLE_ADMIN_X" splits
     * into ROLE, ADMIN and X, so "ADMIN" is stored in UserRole and shown. A role with no
     * underscore leaves both unchanged.
     */
    private void setRoleToView(UserList userList) {
        if (!TextUtils.isEmpty(userList.getRole()) && userList.getRole().contains("_")) {
            String[] arr_role = userList.getRole().split("_");
            if (arr_role != null && arr_role.length > 1) {
                String role_extract = arr_role[1];
                MyLog.showLogE(TAGG, "role_extract=" + role_extract);
                UserRole = role_extract;
                if (role != null) {
                    role.setText(role_extract);
                }
            }
        }
    }

    /**
     * Posts to the UI thread so network callbacks can call it. It does nothing if the activity or
     * the progress view is missing.
     */
    private void showLoader() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (layout_progress != null)
                    layout_progress.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Posted to the UI thread like showLoader. Any exception is logged rather than thrown, so the
     * callers' finally blocks cannot fail here.
     */
    public void hideLoader() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (layout_progress != null)
                        layout_progress.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Hands the message to FirebaseEventLogService under the extra "logMessage". Failures are only
     * logged.
     */
    private void AnalyticsLog(String log_message) {
        try {
            Intent service = new Intent(activity, FirebaseEventLogService.class);
            service.putExtra("logMessage", log_message);
            activity.startService(service);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    @Override
    public void onClick(View v) {
        // Only the add button is handled. It opens a blank AddNewDriverOnboardingFragment in the
        // dashboard container.
        switch (v.getId()) {
            case R.id.fabAddUsers:
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new AddNewDriverOnboardingFragment(), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
                break;
            default:
        }
    }

    /**
     * Called by the adapter with a visible item count and a source code.
     */
    @Override
    public void dataPass(int count, int callSource) {
        if (callSource == STAFFONBOARDING_CALLSOURCE) {
            // Row callbacks pass positions that are looked up in userLists. Taking the adapter's
            // list here keeps those positions pointing at the same rows the adapter reports.
            if(adapter!=null && adapter.getUserList()!=null) {
                MyLog.showLogE(TAGG,"dataPass onGoingOrderAdapter updated");
                userLists = adapter.getUserList();
            }
        }
        // The count shows or hides the empty-state text only while isSerachEnable is true.
        if (isSerachEnable)
            updateText(count);
    }

    @Override
    public void onButtonClick(int position, Object obj, int from) {
    }

    /**
     * Deletion waits for the user to confirm in the dialog.
     */
    @Override
    public void onDriverDelete(int pos, boolean checked) {
        showDeleteDialog(message, pos, true);
    }

    /**
     * The bounds check ignores a stale position from an older list. Fields whose source value is
     * null are reset to empty or false, so nothing carries over from another driver.
     */
    @Override
    public void onEditDriver(int position, boolean checked) {
        if (userLists != null && userLists.size() > position) {
            GetDriverList obj = userLists.get(position);

            driverName = obj.getDriverName() != null ? obj.getDriverName() : "";
            driverMobileNumber = obj.getDriverMobileNumber() != null ? obj.getDriverMobileNumber() : "";
            validThroughDate = obj.getValidUpto() != null ? obj.getValidUpto() : "";
            driverImage = obj.getProfileImageUrl() != null ? obj.getProfileImageUrl() : "";
            // Unlike the other fields, driverId is overwritten only when the row has an id. A row
            // without one keeps the id of the previously chosen driver.
            if(obj.getDriverId()!=null){
                driverId=obj.getDriverId();
            }
            driverstatus = obj.getStatus() != null ? obj.getStatus() : "";
            // A null active flag counts as inactive.
            driverActive = obj.getActive() != null && obj.getActive();
            AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, AddNewDriverOnboardingFragment.getInstance(driverId,driverstatus, driverActive, driverName, driverMobileNumber, validThroughDate, driverImage), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");

        }
    }

    @Override
    public void onInactiveDriver(int position, boolean checked) {
        showInactiveDialog(message, position, true);
    }

    /**
     * Copies the row into the shared fields like onEditDriver. It then opens the edit screen
     * through the parent manager of the fragment tagged "FRAGMENT_ORDER_TABS" and adds the change
     * to the back stack. If no fragment has that tag, nothing opens.
     */
    @Override
    public void onAnactiveDriver(int position, boolean checked) {
        // Status and active are read from this row.
        if (userLists != null && userLists.size() > position) {
            GetDriverList obj = userLists.get(position);
            driverstatus = obj.getStatus() != null ? obj.getStatus() : "";
            driverActive = obj.getActive() != null && obj.getActive();
            if(obj.getDriverId()!=null){
                driverId=obj.getDriverId();
            }
            driverName = obj.getDriverName() != null ? obj.getDriverName() : "";
            driverMobileNumber = obj.getDriverMobileNumber() != null ? obj.getDriverMobileNumber() : "";
            validThroughDate = obj.getValidUpto() != null ? obj.getValidUpto() : "";
            driverImage = obj.getProfileImageUrl() != null ? obj.getProfileImageUrl() : "";
            Fragment mFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
            if (mFragment != null) {
                FragmentManager manager = mFragment.getParentFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frameDashboardContainer, AddNewDriverOnboardingFragment.getInstance(driverId, driverstatus, driverActive, driverName, driverMobileNumber, validThroughDate, driverImage)).addToBackStack("");
                ft.commit();
            }

        }
    }

    /**
     * A count of zero shows the empty-state text. Any other count hides it.
     */
    private void updateText(int count) {
        MyLog.showLogE(TAGG, "itemCount=" + count);
        if (count == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * The message and confirm parameters do not affect the dialog. The dialog cannot be cancelled
     * from outside, so the user must choose Yes or No.
     */
    private void showDeleteDialog(String message, final int position, boolean confirm) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delete))
                .setMessage("Do you want to delete this driver?")
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The row is read when Yes is pressed, not when the dialog opens. A reload
                        // that shrinks the list in between makes the bounds check skip the delete.
                        if (userLists != null && userLists.size() > position) {
                            GetDriverList obj = userLists.get(position);
                            deleteDriver(obj);
                        }
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Yes sends the update with active set to false. No reloads the list from the server, which
     * rebuilds the adapter and redraws every row.
     */
    private void showInactiveDialog(String message, final int position, boolean confirm) {
        new AlertDialog.Builder(activity)
                .setTitle("Deactivate")
                .setMessage("Do you really want to deactivate this driver?")
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (userLists != null && userLists.size() > position) {
                            GetDriverList obj = userLists.get(position);
                            if(obj.getDriverId()!=null){
                                driverId=obj.getDriverId();
                            }
                            driverName = obj.getDriverName() != null ? obj.getDriverName() : "";
                            driverMobileNumber = obj.getDriverMobileNumber() != null ? obj.getDriverMobileNumber() : "";
                            validThroughDate = obj.getValidUpto() != null ? obj.getValidUpto() : "";
                            driverImage = obj.getProfileImageUrl() != null ? obj.getProfileImageUrl() : "";
                            // driverstatus is taken from this row.
                            driverstatus = obj.getStatus() != null ? obj.getStatus() : "";
                            // Only the active flag is changed. The other values are sent back as
                            // they were read from the row.
                            updateDriverRequestDetails(driverId,driverName,driverMobileNumber,driverstatus,validThroughDate,driverImage);

                        }
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    // Reloads before dismissing, so rows are rebuilt from server data even though
                    // nothing was changed.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        getDriverList();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the full driver record, with the agency's SAP code and company name from preferences
     * and active forced to false. A null id throws when it is converted to a string, and the catch
     * logs the error and hides the loader.
     */
    private void updateDriverRequestDetails(Integer id, String driverName, String driverMobileNumber, String driverStatus, String validThrough, String profileImg) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();

                RequestUpdateDriver driver = new RequestUpdateDriver();
                driver.setDriverId(id);
                driver.setSapCode(preferences.getSapCode());
                driver.setAgencyName(preferences.getCompanyName());
                driver.setDriverMobileNumber(driverMobileNumber);
                driver.setDriverName(driverName);
                driver.setStatus(driverStatus);
                driver.setProfileImageUrl(profileImg);
                // Every update sent from this screen deactivates the driver, whatever active value
                // the row had.
                driver.setActive(false);
                driver.setValidUpto(validThrough);

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The id is passed as a string, separate from the request body, which also carries
                // it.
                retrofitInterface.updareDriver("Bearer "+preferences.getAccessToken(),id.toString(), driver).enqueue(new Callback<EditResponseUpdateDriver>() {
                    @Override
                    public void onResponse(Call<EditResponseUpdateDriver> call, Response<EditResponseUpdateDriver> response) {
                        hideLoader();
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else if (response.body() != null) {
                            String message = null;
                            if (response != null && response.body() != null && response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                            // On success the list is reloaded, then the server's message is shown
                            // as a toast. That message may be null.
                            getDriverList();
                            AppConstants.showToast(activity, message);
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        }
                    }

                    @Override
                    public void onFailure(Call<EditResponseUpdateDriver> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }

    /**
     * Deletes by driver id alone. Only a 200 response with a body counts as success.
     */
    private void deleteDriver(GetDriverList driver) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();

                // Only the id is copied into the new object, and the request uses that id.
                GetDriverList data = new GetDriverList();
                data.setDriverId(driver.getDriverId());

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The id goes straight into the delete call. The other fields of the row are not
                // sent.
                retrofitInterface.deletePerchiDriver("Bearer "+preferences.getAccessToken(),data.getDriverId()).enqueue(new Callback<ResponseDeleteParchiDriver>() {
                    @Override
                    public void onResponse(Call<ResponseDeleteParchiDriver> call, Response<ResponseDeleteParchiDriver> response) {
                        hideLoader();
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {
                            // The list is reloaded so the deleted driver disappears, since the
                            // adapter is not updated locally.
                            getDriverList();
                            AppConstants.showToast(activity, "Driver deleted successfully");
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDeleteParchiDriver> call, Throwable t) {
                        hideLoader();
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            hideLoader();
        }
    }
}
