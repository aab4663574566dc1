/*
 * Shows the logged-in account's staff users in a searchable, swipeable list with a detail card for
 * the selected member, and lets the user add, call or delete members. initialize runs from both
 * onCreateView and onFragmentVisible; it wires the toolbar back button, the search field and the
 * card views, then calls getStaffUsers, whose callback builds a SwipeViewUserAdapter with this
 * fragment as its listener. The adapter reports back through onStaffDisplayInfoClick,
 * onStaffMemberDelete and dataPass, and positions from those callbacks index into the shared
 * userLists field. A confirmed delete goes through showDeleteDialog to deleteStaffUser, which
 * reloads the list with getStaffUsers when the server answers 200 with a body.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SwipeViewUserAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.RequestDeleteStaffUsers;
import com.ralsazo.oua.models.RequestGetStaffUsers;
import com.ralsazo.oua.models.ResponseGetStaffUsers;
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

public class StaffOnboardingRmc extends UtclBaseFragment implements View.OnClickListener, onButtonClick, SwipeViewUserAdapter.SwipeViewUserListener {

    // Constant Variable
    public static final int STAFFONBOARDING_CALLSOURCE=11;
    private static final String TAGG = StaffOnboardingRmc.class.getName();
    public FloatingActionButton fabAddUsers;
    @SuppressLint("StaticFieldLeak")
    private ContainerActivity activity;
    private RelativeLayout layout_progress;
    private AppSharedPreferences preferences;
    private ImageView ivProgress;
    private View view;
    private TextView textView_no_data;
    private LinearLayoutManager recyclerLayoutManager;
    private RecyclerView rv_users;
    private SwipeViewUserAdapter adapter;
    private EditText edtSearch;
    /**
     * When true, dataPass passes the item count on to updateText; initialize resets it to false on
     * every run.
     */
    private boolean isSerachEnable=false;
    private String message;
    private String sapCode;
    private String selectedItem;
    private String UserName;
    private String UserRole;
    private String UserMobileNumber;
    private String UserEmailId;
    private TextView name, role, emailid, mobileNo;
    private ImageView profile_imageView, mobileImage, emailImage;
    /**
     * List that adapter positions are resolved against in onStaffDisplayInfoClick and
     * showDeleteDialog; set from the server response and replaced by adapter.getUserList() in
     * dataPass.
     */
    private List<UserList> userLists;
    private Button btn_submit_epod, btn_cancel_epod;


    /**
     * Caches the host as ContainerActivity for toolbar, tab and loader calls; the cast throws
     * ClassCastException if another activity hosts this fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (ContainerActivity) getActivity();
    }

    /**
     * The fragmentName stored under "availableData" later decides the back button: "Home" selects
     * tab 0, "Sales" selects tab 3, any other value goes back (matching ignores case).
     */
    public static Fragment getInstance(String fragmentName) {
        StaffOnboardingRmc fragment = new StaffOnboardingRmc();

        Bundle bundle = new Bundle();
        bundle.putString("availableData", fragmentName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-runs initialize whenever the base fragment reports it visible, so views are rebound and
     * the staff list is fetched again.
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
        MyLog.showLogD("", "onResume() returned: ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view must be inflated before initialize, because initialize finds every child view
        // through it.
        view = inflater.inflate(R.layout.layout_main_staff_onboarding, container, false);

        Bundle bundle = getArguments();
        initialize(bundle);

        return view;
    }

    /**
     * Runs on each creation and each visibility; it resets search state, logs an analytics event,
     * reconfigures the shared toolbar of the activity, binds views and listeners, and starts the
     * network load.
     */
    private void initialize(final Bundle bundle) {
        isSerachEnable=false;
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_epod_fragment));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // If the bundle exists but lacks "availableData", the click does nothing; with no bundle
        // at all it simply goes back.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {

            if (bundle != null) {
                if (bundle.containsKey("availableData")) {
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
        name = view.findViewById(R.id.name);
        role = view.findViewById(R.id.role);
        emailid = view.findViewById(R.id.emailid);
        mobileNo = view.findViewById(R.id.mobileNo);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        fabAddUsers =view.findViewById(R.id.fabAddUsers);
        fabAddUsers.setOnClickListener(this);
        profile_imageView = view.findViewById(R.id.profile_imageView);
        mobileImage = view.findViewById(R.id.mobileImage);
        emailImage = view.findViewById(R.id.emailImage);

        edtSearch =  view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filters only while the field has focus, so text set without focus does not filter;
            // before the first load the adapter is null and typing is ignored.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (adapter != null)
                        adapter.getFilter().filter(s.toString());
                }
            }
        });

        rv_users = view.findViewById(R.id.rv_users);
        // The list's size does not depend on its content changes, letting RecyclerView skip
        // relayout of the RecyclerView itself when items change.
        rv_users.setHasFixedSize(true);
        rv_users.setLayoutManager(new LinearLayoutManager(activity));
        if(activity!=null){activity.setToolbarTitle(activity.getResources().getString(R.string.label_staff_details));}
        getStaffUsers();

        // Consumes clicks on the card so they don't reach views below it
        view.findViewById(R.id.cardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The call icon first checks for a SIM through AppConstants.isSimSupport, then asks for
        // permissions before dialling.
        mobileImage.findViewById(R.id.mobileImage).setOnClickListener(v -> {
            if (AppConstants.isSimSupport(activity)) {
                showSupportHotlineContacts();
            } else {
                Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Acts only when the count is 0, swapping the list for the no-data text; any other count
     * leaves both views unchanged.
     */
    public void resetFields(int Count){
        if(Count==0) {
            rv_users.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the account's SAP code from preferences with a bearer token and shows a loader until
     * the response or failure. A 200 with a non-empty list builds a fresh adapter and fills the
     * card; a null body, null list or empty list shows the no-data text; other status codes leave
     * the views as they were. Exceptions thrown while building the call are logged.
     */
    private void getStaffUsers() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                AppConstants.showLoader(activity);

                RequestGetStaffUsers requestGetStaffUsers = new RequestGetStaffUsers();
                requestGetStaffUsers.setSapCode(preferences.getSapCode());

                RetrofitClient.getClient().create(RetrofitInterface.class).getStaffUsers("Bearer " + preferences.getAccessToken(), requestGetStaffUsers).enqueue(new Callback<ResponseGetStaffUsers>() {
                    @Override
                    public void onResponse(Call<ResponseGetStaffUsers> call, Response<ResponseGetStaffUsers> response) {
                        AppConstants.dismissLoader(activity);

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ResponseGetStaffUsers responseGetStaffUsers = response.body();

                                if (responseGetStaffUsers.getList() != null) {
                                    if (responseGetStaffUsers.getList().size() > 0) {
                                        // The adapter and layout manager are rebuilt on every
                                        // load, so any filter applied to the previous adapter is
                                        // dropped and the search text no longer matches the list
                                        // shown.
                                        activity.runOnUiThread(() -> {
                                            rv_users.setVisibility(View.VISIBLE);
                                            adapter = new SwipeViewUserAdapter(activity, responseGetStaffUsers.getList(), StaffOnboardingRmc.this);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                            rv_users.setLayoutManager(layoutManager);
                                            rv_users.setItemAnimator(new DefaultItemAnimator());
                                            rv_users.setAdapter(adapter);
                                            // userLists and the adapter start from the same
                                            // response list, so positions from the adapter line up
                                            // with userLists until dataPass replaces it.
                                            userLists= responseGetStaffUsers.getList();

                                            // The first member fills the detail card so the card
                                            // is populated before any row is tapped.
                                            if (userLists.get(0) != null) {
                                                UserName = userLists.get(0).getStaffUserName();
                                                UserList userList=userLists.get(0);
                                                setRoleToView(userList);
                                                UserMobileNumber = userLists.get(0).getMobileNo();
                                                UserEmailId = userLists.get(0).getEmailId();
                                                name.setText(UserName);
                                                mobileNo.setText(UserMobileNumber);
                                                emailid.setText(UserEmailId);
                                            }
                                            textView_no_data.setVisibility(View.GONE);
                                        });
                                    } else {
                                        rv_users.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        resetFields(0);
                                    }
                                } else {
                                    rv_users.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    resetFields(0);
                                }
                            } else {
                                rv_users.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                resetFields(0);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetStaffUsers> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        activity.runOnUiThread(() -> {
                            rv_users.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Shows the part of the role after the first underscore, e.g. "ROLE_MANAGER" becomes "MANAGER"
     * and "A_B_C" becomes "B". An empty role or one without an underscore leaves UserRole and the
     * role view untouched, so the previously shown member's role remains.
     */
    private void setRoleToView(UserList userList){
        if(!TextUtils.isEmpty(userList.getRole()) && userList.getRole().contains("_")){
            String[] role_extract=userList.getRole().split("_");
            if(role_extract!=null && role_extract.length>1){
                String role_displaytext=role_extract[1];
                MyLog.showLogE(TAGG, "role_extract="+role_displaytext);
                UserRole=role_displaytext;
                if(role!=null) {
                    role.setText(role_displaytext);
                }
            }
        }
    }




    /**
     * Posts the visibility change to the UI thread so it can be called from a background callback;
     * failures are logged rather than thrown.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Starts FirebaseEventLogService with the event name under the "logMessage" extra; exceptions
     * from startService, such as the platform's background-start restrictions, are logged instead
     * of crashing the screen.
     */
    private void AnalyticsLog(String customevent) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", customevent));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * The add button swaps the dashboard container to AddStaffOnboardingUserFragment under the tag
     * "FRAGMENT_SERVICES".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabAddUsers:
                AppConstants.replaceFragment(activity, R.id.frameDashboardContainer, new AddStaffOnboardingUserFragment(),
                        "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
        }
    }

    @Override
    public void onButtonClick(int i, Object data, int callSource) {

    }

    /**
     * Every delete swipe asks for confirmation first; isToDelete does not change that.
     */
    @Override
    public void onStaffMemberDelete(int pos, boolean isToDelete) {
        showDeleteDialog(message,pos,true);
    }

    /**
     * Adapter callback after its list changes; for this screen's call source it refreshes
     * userLists, and while search is enabled it toggles the no-data text by the reported count.
     */
    @Override
    public void dataPass(int Count, int callSource) {
        if (callSource == STAFFONBOARDING_CALLSOURCE) {
            if (adapter != null && adapter.getUserList()!=null) {
                MyLog.showLogE(TAGG,"dataPass onGoingOrderAdapter updated");
                userLists=adapter.getUserList();
            }
        }

        if(isSerachEnable){
            updateText(Count);
        }
    }

    /**
     * pos is checked against userLists, so a position beyond the list or a null entry leaves the
     * card unchanged; otherwise the card shows that member, including the number the call button
     * dials.
     */
    @Override
    public void onStaffDisplayInfoClick(int pos,boolean isToDisplay) {
        if(userLists!=null && userLists.size()>pos){
            UserList user=userLists.get(pos);
            if(user!=null){
                UserName= user.getStaffUserName();
                UserMobileNumber=user.getMobileNo();
                UserEmailId = user.getEmailId();
                name.setText(UserName);
                setRoleToView(user);
                mobileNo.setText(UserMobileNumber);
                emailid .setText(UserEmailId);

            }
        }

    }



    /**
     * Shows the no-data text only for a count of 0 and hides it for any other count.
     */
    private void updateText(int Count){
        MyLog.showLogE(TAGG,"itemCount="+Count);
        if(Count==0){
            textView_no_data.setVisibility(View.VISIBLE);
        }
        else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, forcing a Yes or No. Yes re-checks
     * pos against userLists at click time, since a reload or dataPass may have changed the list
     * while the dialog was open.
     */
    private void showDeleteDialog(String msg,int pos,boolean yesToMenuVisibl){
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delete))
                .setMessage("Do you want to delete this staff user?")
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(userLists!=null &&userLists.size()>pos){
                            UserList userList=userLists.get(pos);
                            deleteStaffUser(userList);
                        }


                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Identifies the member by trade SAP id, member SAP code and mobile number, each turned into a
     * string with String.valueOf. A 200 with a body reloads the list and confirms with a toast; a
     * non-200 status, a null body or a network failure shows the failure toast.
     */
    private void deleteStaffUser(UserList userList) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                AppConstants.showLoader(activity);

                RequestDeleteStaffUsers requestdeleteStaffUsers = new RequestDeleteStaffUsers();
                requestdeleteStaffUsers.setSapCode(String.valueOf(userList.getTradeSapId()));


                requestdeleteStaffUsers.setMemberCode(String.valueOf(userList.getMemberSapcode()));
                requestdeleteStaffUsers.setMobileNo(String.valueOf(userList.getMobileNo()));

                RetrofitClient.getClient().create(RetrofitInterface.class).deleteStaffUsers("Bearer " + preferences.getAccessToken(), requestdeleteStaffUsers).enqueue(new Callback<ResponseGetStaffUsers>() {
                    @Override
                    public void onResponse(Call<ResponseGetStaffUsers> call, Response<ResponseGetStaffUsers> response) {
                        AppConstants.dismissLoader(activity);

                        if (response.code() != 200) {
                            AppConstants.showToast(activity,activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null ) {
                                getStaffUsers();
                                AppConstants.showToast(activity,"Staff User deleted successfully");
                            } else {
                                AppConstants.showToast(activity,activity.getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetStaffUsers> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity,activity.getResources().getString(R.string.failed_to_delete));
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Needs both CALL_PHONE and ACCESS_FINE_LOCATION; once both are granted it places the call
     * directly with ACTION_CALL to whatever number the card's mobile field currently shows, i.e.
     * the last selected member.
     */
    public void showSupportHotlineContacts() {
        String[] permission = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};
        String rationale =
                "Please provide Call, & Location Permission";
        Permissions.Options options =
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");

        Permissions.check(requireContext(), permission, rationale, options, new PermissionHandler() {
            @SuppressLint({"MissingPermission"})
            @Override
            public void onGranted() {

                Intent dial_intent = new Intent(Intent.ACTION_CALL);
                dial_intent.setData(Uri.parse("tel:" + mobileNo.getText().toString().trim()));
                startActivity(dial_intent);

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

}
