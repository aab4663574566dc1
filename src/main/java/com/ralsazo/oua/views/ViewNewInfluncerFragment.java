/*
 * Shows a searchable list of new influencer records fetched from the server for the logged-in
 * user. After the layout is inflated, initialize wires the host ContainerActivity's back arrow and
 * toolbar, sets up the search box and RecyclerView, and calls getNewInfluncer. That method reads
 * the SAP code, mobile number, user scope and access token from AppSharedPreferences and enqueues
 * a Retrofit request. The response either installs a new ViewNewInfluncerAdapter or shows the
 * no-data text. Typing filters the adapter, and the adapter reports its current item count back
 * through dataPass.
 */
package com.ralsazo.oua.views;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewNewInfluncerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ResponseViewNewInfluncer;
import com.ralsazo.oua.models.UserList;
import com.ralsazo.oua.models.ViewNewInfluncerList;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewNewInfluncerFragment extends UtclBaseFragment implements onButtonClick, ViewNewInfluncerAdapter.ViewNewInfluncerListener {

    /**
     * Call-source value that dataPass checks before copying the adapter's list into userLists.
     */
    public static final int STAFFONBOARDING_CALLSOURCE = 11;
    private static final String TAGG = StaffOnboardingRmc.class.getName();
    /**
     * Passed unchanged to each ViewNewInfluncerAdapter created in getNewInfluncer.
     */
    public ViewNewInfluncerAdapter.ViewNewInfluncerListener listener;
    /**
     * Starts empty and is replaced only when the stored SAP code is non-empty, so an earlier value
     * survives a later empty preference.
     */
    private String sapCode = "";
    private String selectedItem;
    private View view;
    private AppSharedPreferences preferences;
    private TextView name, role, emailid, mobileNo, textView_no_data;
    private ImageView ivProgress, profile_imageView, emailImage, mobileImage;
    private RecyclerView rv_users;
    private RelativeLayout layout_progress;
    private String UserName, UserEmailId, UserMobileNumber, UserRole;
    /**
     * Latest list from the server, refreshed from the adapter in dataPass.
     */
    private List<ViewNewInfluncerList> userLists;
    private ViewNewInfluncerAdapter adapter;
    private Button btn_submit_epod, btn_cancel_epod;
    private EditText edtSearch;
    private String message;
    private ContainerActivity activity;
    private LinearLayoutManager recyclerLayoutManager;
    /**
     * Gates updateText in dataPass; initialize resets it to false on each call.
     */
    private boolean isSerachEnable = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ContainerActivity, since the cast throws ClassCastException otherwise
        // and later code uses its tab layout and toolbar.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * The argument is stored under the key availableData, which the back-arrow handler in
     * initialize reads to choose where to go.
     */
    public static Fragment getInstance(String availableData) {
        ViewNewInfluncerFragment frag = new ViewNewInfluncerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();

        // Re-runs the full setup, including a new server request, each time the base class reports
        // the fragment visible.
        initialize(getArguments());


    }

    @Override
    public void onResume() {
        super.onResume();

        MyLog.showLogD("", "onResume() returned: ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view must exist before initialize runs, because initialize looks up every child
        // widget in it.
        view = inflater.inflate(R.layout.view_new_influncer, container, false);
        initialize(getArguments());

        return view;
    }

    private void initialize(Bundle bundle) {

        isSerachEnable = false;
        preferences = new AppSharedPreferences(this.activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_epod_fragment));
        // The back arrow and notification badge belong to the host activity, so they are found
        // through activity rather than view.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // Example: availableData Home selects tab 0 and Sales selects tab 3, both matched
        // case-insensitively; any other string goes back. With no arguments it goes back, but
        // arguments lacking the key do nothing.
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

        name = (TextView) view.findViewById(R.id.name);
        role = (TextView) view.findViewById(R.id.role);
        emailid = (TextView) view.findViewById(R.id.emailid);
        mobileNo = (TextView) view.findViewById(R.id.mobileNo);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        profile_imageView = (ImageView) view.findViewById(R.id.profile_imageView);
        mobileImage = (ImageView) view.findViewById(R.id.mobileImage);
        emailImage = (ImageView) view.findViewById(R.id.emailImage);
        edtSearch = view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters only while the box has focus, so text set without focus does not filter,
                // and nothing runs before the adapter exists.
                if (edtSearch.hasFocus()) {
                    MyLog.showLogE(TAGG, "dispatchedOrderAdapter hasFocus called");
                    if (adapter != null) {
                        adapter.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rv_users = (RecyclerView) view.findViewById(R.id.rv_users);
        rv_users.setHasFixedSize(true);
        // A layout manager is set now so the empty list can lay out; a successful response
        // replaces it.
        rv_users.setLayoutManager(new LinearLayoutManager(activity));

        if (activity != null) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_new_influncer_screen));
        }

        getNewInfluncer();
    }

    /**
     * Only a count of zero changes anything: the list is hidden and the no-data text shown; other
     * counts leave visibility as it is.
     */
    public void resetFields(int itemCount) {
        if (itemCount == 0) {
            rv_users.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void getNewInfluncer() {


        try {
            // Without a connection no request is made and only a toast is shown.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // Missing preferences are sent as empty strings rather than null.
                String mobileNo = "";
                String userScope = "";
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    sapCode = preferences.getSapCode();

                }

                if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                    mobileNo = preferences.getmobileNo();

                }
                if (!TextUtils.isEmpty(preferences.getUserScope())) {
                    userScope = preferences.getUserScope();

                }

                // The access token goes out as a Bearer value together with the three user values.
                Call<ResponseViewNewInfluncer> call = RetrofitClient.getClient().create(RetrofitInterface.class).getViewNewInfluncer("Bearer " + preferences.getAccessToken(),
                        sapCode, mobileNo, userScope);
                call.enqueue(new Callback<ResponseViewNewInfluncer>() {
                    @Override
                    public void onResponse(Call<ResponseViewNewInfluncer> call, Response<ResponseViewNewInfluncer> response) {
                        // The loader is dismissed for every response, before the status code is
                        // checked.
                        AppConstants.dismissLoader(activity);
                        // Any code other than 200 leaves the list and no-data text as they were.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                ResponseViewNewInfluncer model = response.body();
                                if (model.getList() != null) {
                                    if (model.getList().size() > 0) {

                                        // View changes go through runOnUiThread, which runs them
                                        // at once when already on the UI thread and posts them
                                        // otherwise.
                                        activity.runOnUiThread(() -> {

                                            rv_users.setVisibility(View.VISIBLE);
                                            // A new adapter is built for each response, so filter
                                            // text typed earlier is not reapplied to it.
                                            adapter = new ViewNewInfluncerAdapter(activity, model.getList(), listener);

                                            LinearLayoutManager mLayoutManager =
                                                    new LinearLayoutManager(activity);
                                            rv_users.setLayoutManager(mLayoutManager);
                                            rv_users.setItemAnimator(new DefaultItemAnimator());
                                            rv_users.setAdapter(adapter);
                                            userLists = model.getList();
                                            textView_no_data.setVisibility(View.GONE);
                                        });
                                    } else {

                                        // An empty list, a null list and a null body all end in
                                        // the same no-data state.
                                        activity.runOnUiThread(() -> {
                                            rv_users.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            resetFields(0);
                                        });

                                    }
                                } else {
                                    activity.runOnUiThread(() -> {
                                        rv_users.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        resetFields(0);
                                    });
                                }


                            } else {
                                activity.runOnUiThread(() -> {
                                    rv_users.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    resetFields(0);
                                });

                            }


                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseViewNewInfluncer> call, Throwable t) {
                        // Network or conversion failures hide the list and show the no-data text
                        // without calling resetFields.
                        t.printStackTrace();
                        // hide the progress bar
                        AppConstants.dismissLoader(activity);
                        activity.runOnUiThread(() -> {
                            rv_users.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);

                        });

                    }

                });

            } else {
                // Internet check

                AppConstants.showToast(activity,
                        activity.getResources().getString(R.string.no_internet));


            }
        } catch (Exception e) {

            // Exceptions thrown while building or enqueueing the request are only logged here.
            MyLog.showLogE("error", e.getMessage());

        }

    }

    /**
     * Takes the part after the first underscore: SITE_ENGINEER gives ENGINEER and A_B_C gives B. A
     * role such as ADMIN_ splits to one element because trailing empty parts are dropped, so
     * nothing is set.
     */
    private void setRoleToView(UserList user) {

        if (!TextUtils.isEmpty(user.getRole()) && user.getRole().contains("_")) {
            String[] role_extract = user.getRole().split("_");
            if (role_extract != null && role_extract.length > 1) {

                String finalRole = role_extract[1];
                MyLog.showLogE(TAGG, "role_extract=" + finalRole);
                // UserRole is updated even when the role TextView is null.
                UserRole = finalRole;

                if (role != null) {
                    role.setText(finalRole);
                }
            }
        }
    }

    /**
     * Posted to the UI thread so it can be called from background work; exceptions are logged
     * instead of thrown.
     */
    public void hideLoader() {
        try {
            this.activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());
        }


    }

    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onButtonClick(int buttonType, Object data, int position) {

    }

    /**
     * Each call starts FirebaseEventLogService with the message in the logMessage extra; a failure
     * to start is only logged.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Called by the adapter with its current item count. For source 11, userLists is replaced by
     * the adapter's list when it has one; the no-data text is updated only while isSerachEnable is
     * set.
     */
    @Override
    public void dataPass(int itemCount, int callSource) {

        if (callSource == STAFFONBOARDING_CALLSOURCE) {
            if (adapter != null) {
                if (adapter.getUserList() != null) {
                    MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                    userLists = adapter.getUserList();
                }
            }
        }

        if (isSerachEnable) {
            updateText(itemCount);
        }

    }


    /**
     * Shows the no-data text for 0 items and hides it otherwise, without touching the list's own
     * visibility.
     */
    private void updateText(int itemCount) {
        MyLog.showLogE(TAGG, "itemCount=" + itemCount);
        if (itemCount == 0) {
            textView_no_data.setVisibility(View.VISIBLE);
        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

}
