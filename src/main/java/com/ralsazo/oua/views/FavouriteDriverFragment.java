/*
 * Shows the drivers whose status is FAVOURITE for the stored SAP code, fetched through Retrofit,
 * in a RecyclerView whose adapter filters them from a search box. initialize runs when the view is
 * created and again each time the fragment becomes visible. It wires the host's back arrow, the
 * search watcher and the views, then calls getDriverList, which binds a fresh adapter or shows the
 * no-data text. A delete request goes from the adapter's onDriverDelete to a confirmation dialog
 * and then to deleteDriver, which reloads the list on success. dataPass lets the adapter hand back
 * its current list and item count.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.FavouriteDriverAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.GetDriverList;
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

public class FavouriteDriverFragment extends UtclBaseFragment implements View.OnClickListener, onButtonClick, FavouriteDriverAdapter.FavouriteDriverOnboardingListener {

    private View view;
    public FloatingActionButton fabAddUsers;
    private RecyclerView rv_users;
    private TextView name;
    private TextView emailid;
    private TextView role;
    private TextView mobileNo;
    private ImageView emailImage;
    private ImageView mobileImage;
    private ImageView profile_imageView;
    private Button btn_submit_epod;
    private Button btn_cancel_epod;
    /**
     * Set in onAttach by casting the host, so this fragment only works inside a ContainerActivity;
     * almost every method reads it for resources, toasts and UI-thread posting.
     */
    private ContainerActivity activity;
    private String UserRole;
    private String UserMobileNumber;
    private String UserEmailId;
    private String UserName;
    private ImageView ivProgress;
    private View layout_progress;
    private String selectedItem;
    private LinearLayoutManager recyclerLayoutManager;
    private String sapCode;
    private AppSharedPreferences preferences;
    /**
     * Holds the drivers bound to the adapter, rebuilt on each load; showDeleteDialog looks up the
     * tapped driver in it by adapter position.
     */
    private List<GetDriverList> userLists;
    private String message;
    private FavouriteDriverAdapter adapter;
    private TextView textView_no_data;
    /**
     * Call-source value that dataPass compares against its type argument before taking the
     * adapter's list.
     */
    public static final int FAVOURITE_DRIVER_CALLSOURCE = 11;
    private EditText edtSearchFavourite;
    private static final String TAGG = FavouriteDriverFragment.class.getName();
    private boolean isSerachEnable = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts getActivity() rather than the context, so a host of any other type throws
        // ClassCastException here.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * The string stored under "availableData" picks the back-arrow behaviour in initialize: "Home"
     * selects tab 0, "Sales" selects tab 3, anything else goes back.
     */
    public static Fragment getInstance(String userData) {
        FavouriteDriverFragment fragment = new FavouriteDriverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", userData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Runs initialize again, so the views are looked up again, the list is fetched again and a
        // further TextWatcher is added to the search box.
        initialize(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_driver_favourite_fragment, container, false);
        // initialize calls view.findViewById, so view must be assigned before it runs.
        initialize(getArguments());
        return view;
    }

    private void initialize(Bundle bundle) {
        // Clears the flag on every initialize, so dataPass only updates the no-data text once
        // something sets it to true again.
        isSerachEnable = false;
        preferences =new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_epod_fragment));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> {
            // With arguments present but no "availableData" key, the click does nothing; only
            // missing arguments fall back to onBackPressed.
            if (bundle != null) {
                if (bundle.containsKey("availableData")) {
                    // The match ignores case, so "home" or "HOME" also selects the first tab.
                    if (bundle.getString("availableData").equalsIgnoreCase("Home")) {
                        activity.tabLayout.getTabAt(0).select();
                    } else if (bundle.getString("availableData").equalsIgnoreCase("Sales")) {
                        activity.tabLayout.getTabAt(3).select();
                    } else {
                        activity.onBackPressed();
                    }
                }
            } else {
                activity.onBackPressed();
            }
        });
        edtSearchFavourite=view.findViewById(R.id.edtSearchFavourite);
        textView_no_data=view.findViewById(R.id.textView_no_data);

        edtSearchFavourite.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only while the field has focus, so text set without focus is not applied
                // to the list.
                if (edtSearchFavourite.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    // adapter stays null until a load returns at least one favourite, so text
                    // typed before then is not applied.
                    if(adapter!=null){
                        adapter.getFilter().filter(s.toString());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        rv_users = view.findViewById(R.id.rv_users);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        // Starts hidden; showLoader makes it visible when a request begins.
        layout_progress.setVisibility(View.GONE);

        if(activity != null){
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_driver_details));
        }
        getDriverList();
    }


    /**
     * Reacts only to a size of zero; a non-zero size leaves the list and no-data views unchanged.
     */
    public void resetFields(int size) {
        if (size == 0) {
            showNoDataView();
        }
    }
    /**
     * Loads the onboarding list for the stored SAP code when a connection is available, otherwise
     * shows a no-internet toast; each response or failure path ends with either a bound adapter or
     * the no-data view.
     */
    private void getDriverList(){
        try {
            if (activity != null && AppConstants.isConnectionAlive(activity)) {
                showLoader();
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The access token is sent with a "Bearer " prefix, and the SAP code selects whose
                // drivers are returned.
                Call<ResponseGetDriverOnboarding> call = apiInterface.getDriverOnboaedingList("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
                call.enqueue(new Callback<ResponseGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseGetDriverOnboarding> call, Response<ResponseGetDriverOnboarding> response) {
                        // Hidden first so every outcome below, including the error branch, clears
                        // the progress view.
                        hideLoader();
                        if (response != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    ResponseGetDriverOnboarding responseGetDriverOnboarding = response.body();
                                    if (responseGetDriverOnboarding != null && responseGetDriverOnboarding.getList() != null) {
                                        // An empty server list goes straight to the no-data view
                                        // without touching the adapter.
                                        if (responseGetDriverOnboarding.getList().size() > 0) {
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (rv_users != null)
                                                        rv_users.setVisibility(View.VISIBLE);

                                                    // A new list on each load, so a deleted driver is
                                                    // gone after the reload that deleteDriver triggers.
                                                    userLists = new ArrayList<>();

                                                    // only drivers marked as favourite are listed
                                                    for (int i = 0; i <  responseGetDriverOnboarding.getList().size(); i++) {
                                                        GetDriverList driverList=responseGetDriverOnboarding.getList().get(i);
                                                        // Status is matched ignoring case: for example,
                                                        // statuses FAVOURITE, favourite and ACTIVE give a
                                                        // list of 2 drivers.
                                                        if (driverList != null && driverList.getStatus() != null
                                                                && driverList.getStatus().equalsIgnoreCase("FAVOURITE")) {
                                                            userLists.add(driverList);
                                                        }
                                                    }
                                                    // A non-empty server list with no favourites still
                                                    // ends in the no-data view.
                                                    if (userLists != null && userLists.size() > 0) {

                                                        // A new adapter replaces any earlier one, with this
                                                        // fragment as its listener for deletes and dataPass.
                                                        adapter = new FavouriteDriverAdapter(activity, userLists, FavouriteDriverFragment.this);
                                                        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity);
                                                        rv_users.setLayoutManager(recyclerLayoutManager);
                                                        rv_users.setItemAnimator(new DefaultItemAnimator());
                                                        rv_users.setAdapter(adapter);
                                                        if(textView_no_data!=null)
                                                        textView_no_data.setVisibility(View.GONE);

                                                    } else {
                                                        showNoDataView();
                                                    }
                                                });
                                            }
                                        } else {
                                            showNoDataView();
                                        }
                                    } else {
                                        showNoDataView();
                                    }
                                } else {
                                    showNoDataView();
                                }
                            } else {
                                // The server's message is passed on only when a body with a
                                // message exists; otherwise showError gets null along with the
                                // status code.
                                String msg = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    msg = response.body().getResponseMessage();
                                }
                                showNoDataView();
                                if (activity != null)
                                    AppConstants.showError(activity, response.code(), msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetDriverOnboarding> call, Throwable t) {
                        // A network or parsing failure hides the loader and shows the no-data view
                        // with no error message.
                        hideLoader();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                showNoDataView();
                            });
                        }
                    }
                });

            }else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
        } catch (Exception exp) {
            // Catches exceptions thrown while building or enqueuing the call, not ones raised
            // later in the callbacks.
            MyLog.showLogE("error", exp.getMessage());
        } finally {
            // Runs as soon as the call is enqueued, before any response arrives, so the progress
            // view is hidden at that point too.
            hideLoader();
        }
    }

    /**
     * Hides the list and shows the empty-state text; each view is null-checked because this can
     * run from callbacks.
     */
    private void showNoDataView() {
        if (rv_users != null)
            rv_users.setVisibility(View.GONE);
        if (textView_no_data != null)
            textView_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the part after the first underscore, e.g. "ROLE_DRIVER" gives "DRIVER" and "A_B_C"
     * gives "B"; a role with no underscore, or an empty one, leaves the view and UserRole
     * unchanged.
     */
    private void setRoleToView(UserList user) {
        if (!TextUtils.isEmpty(user.getRole())) {
            if (user.getRole().contains("_")) {
                String[] arr_role = user.getRole().split("_");
                if (arr_role != null && arr_role.length > 1) {
                    String role_extract = arr_role[1];
                    MyLog.showLogE(TAGG, "role_extract=" + role_extract);
                    UserRole = role_extract;
                    if (role != null)
                        role.setText(role_extract);
                }
            }
        }
    }

    /**
     * Posted to the UI thread because it is called from network paths; the layout is null-checked
     * in case the view is not inflated.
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
     * Posted to the UI thread, with any exception logged, so callers in callbacks and finally
     * blocks never see it throw.
     */
    public void hideLoader() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (layout_progress != null)
                        layout_progress.setVisibility(View.GONE);
                });
            }
        } catch (Exception exp) {
            MyLog.showLogE("error", exp.getMessage());
        }
    }


    /**
     * Starts FirebaseEventLogService with the screen name in the "logMessage" extra; a failure to
     * start it is only logged.
     */
    private void AnalyticsLog(String screenName) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", screenName));
        } catch (Exception error) {
            MyLog.showLogE("error", error.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Opens AddNewDriverOnboardingFragment in the dashboard container under the
        // "FRAGMENT_SERVICES" tag.
        if (v.getId() == R.id.fabAddUsers) {
            AppConstants.replaceFragment(activity,R.id.frameDashboardContainer, new AddNewDriverOnboardingFragment(),"FRAGMENT_SERVICES","FRAGMENT_SERVICES");
        }
    }

    @Override
    public void onButtonClick(int position, Object type, int actionTaken) {

    }

    @Override
    public void onDriverDelete(int position, boolean isDeleted) {
        // Nothing is deleted here; the adapter position is kept until the user confirms in the
        // dialog.
        showDeleteDialog(message, position, true);
    }
    private void showDeleteDialog(String message, int adapterpos, boolean isConfirmDialog) {
        new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_confirm_delete)).setMessage("Do you want to delete this driver?").setCancelable(false).
                setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A position outside the current list, for example after a reload shrank
                        // it, makes Yes do nothing.
                        if (userLists != null && userLists.size() > adapterpos) {

                            GetDriverList bean = userLists.get(adapterpos);
                            deleteDriver(bean);
                        }
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void deleteDriver(GetDriverList bean) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // Copies only the driver id into a new object, and that id is the only driver data
                // the delete request sends.
                GetDriverList getDriverList= new GetDriverList();
                getDriverList.setDriverId(bean.getDriverId());

                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseDeleteParchiDriver> call = apiInterface.deletePerchiDriver("Bearer " + preferences.getAccessToken(), getDriverList.getDriverId());
                call.enqueue(new Callback<ResponseDeleteParchiDriver>() {
                    @Override
                    public void onResponse(Call<ResponseDeleteParchiDriver> call, Response<ResponseDeleteParchiDriver> response) {
                        AppConstants.dismissLoader(activity);
                        // Only a 200 with a body counts as success and reloads the list; any other
                        // code or an empty body shows the failure toast.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                getDriverList();
                                AppConstants.showToast(activity, "Driver deleted successfully");
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDeleteParchiDriver> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception exp) {
            MyLog.showLogE("error", exp.getMessage());
        } finally {
            // Like getDriverList, this runs right after enqueue, so the loader is dismissed before
            // the response arrives.
            AppConstants.dismissLoader(activity);
        }
    }
    @Override
    public void dataPass(int value, int type) {
        if (type == FAVOURITE_DRIVER_CALLSOURCE) {
            if (adapter != null && adapter.getUserList() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                // Replaces the fragment's list with the adapter's, so later delete positions are
                // looked up in the list the adapter holds.
                userLists = adapter.getUserList();
            }
        }
        if(isSerachEnable) {
            updateText(value);
        }
    }
    /**
     * Shows the no-data text only when the count is zero, e.g. a search that matches nothing; any
     * other count hides it.
     */
    private void updateText(int size) {
        MyLog.showLogE(TAGG, "itemCount=" + size);
        if (size == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }
}
