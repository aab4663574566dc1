/*
 * Shows the logged-in user's recent lifters in a horizontal list and offers two ways forward: a
 * search field that opens FindLifterActivity, and a button that opens AddNewInfluencerFragment.
 * The host is ContainerActivity or MarketingUserContainerActivity, and the fragment sits inside a
 * parent fragment whose managers are used for the adapter and for the screens it opens.
 * onCreateView calls prepareControls, which resolves the user code, wires the list and triggers
 * loadRecentLifters. The Retrofit callback then refills the shared recentLiftersList and switches
 * between the list holder and the no-data text. A lifter chosen in FindLifterActivity comes back
 * through onActivityResult and opens SelectedLiftingFragment.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RecentLifterAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.FindLifterActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.ClipLifting;
import com.ralsazo.oua.models.ClpLifterFind;
import com.ralsazo.oua.models.RecentLifterResponse;
import com.ralsazo.oua.models.RecentLifters;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentLiftingFragment extends UtclBaseFragment {
    private static final String TAGG = RecentLiftingFragment.class.getName();
    private boolean isViewShown = false;
    private View rootView;
    private List<ClipLifting> clipLiftingArrayList;
    private ImageView fabNavigation;
    private RecyclerView recyclerView_clip_lifting;
    private TextView textView_no_data;
    private LinearLayout lnrRecentLifterHolder;
    private EditText edtFindLifter;
    private List<RecentLifters> recentLiftersList;
    private RecentLifterAdapter recentLifterAdapter;
    private ImageView imageView_contact_directory;
    private AppSharedPreferences preferences;
    /**
     * User code sent with the recent-lifters request; resolved in prepareControls.
     */
    private String sapCode = "";
    /**
     * Typed as AppCompatActivity so one field serves both host types; it stays null for any other
     * host, and most methods dereference it.
     */
    private AppCompatActivity activity;

    public RecentLiftingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only these two host types assign the field; the instanceof check picks which cast runs.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }

    }

    public static Fragment getInstance(String availableData) {
        RecentLiftingFragment fragment = new RecentLiftingFragment();
        Bundle args = new Bundle();
        args.putString("availableData", "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recent_lifting, container, false);
        prepareControls();
        onClicks();
        return rootView;
    }

    /**
     * Tapping the navigation button opens the add-influencer screen.
     */
    private void onClicks() {
        fabNavigation.setOnClickListener(view -> {
            openNewInfluencer();
        });
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Hides the host's back button whenever the base class reports this fragment as visible;
        // the view is looked up in the activity, not in rootView.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
    }

    private void prepareControls() {
        AppConstants.hideKeyboard(activity);
        // Preferences must exist before loadRecentLifters runs at the end of this method, since it
        // reads the token, role and sapCode. The member code wins whenever it is non-null, even if
        // empty; only a null member code falls back to the SAP code.
        preferences = new AppSharedPreferences(activity);
        if (preferences.getMemberCode() == null) {
            sapCode = preferences.getSapCode();
        } else {
            sapCode = preferences.getMemberCode();
        }

        fabNavigation = rootView.findViewById(R.id.fabNavigation);
        lnrRecentLifterHolder = rootView.findViewById(R.id.lnrRecentLifterHolder);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);
        edtFindLifter = rootView.findViewById(R.id.edtFindLifter);
        imageView_contact_directory = rootView.findViewById(R.id.imageView_contact_directory);
        recyclerView_clip_lifting = rootView.findViewById(R.id.recyclerView_clip_lifting);
        recyclerView_clip_lifting.setHasFixedSize(true);

        recentLiftersList = new ArrayList<>();
        // The adapter wraps the same list instance that loadRecentLifters clears and refills, so
        // notifyDataSetChanged is enough to refresh it. getParentFragment must return a fragment
        // here, so this fragment has to be added as a child fragment.
        recentLifterAdapter = new RecentLifterAdapter(activity, recentLiftersList, getParentFragment().getFragmentManager());

        // Hands this fragment and the find-lifter request code to whichever of the two host types
        // is present.
        if (activity instanceof ContainerActivity)
            ((ContainerActivity) activity).passDocs(this, AppConstants.REQ_CODE_FIND_LIFTER);
        else if (activity instanceof MarketingUserContainerActivity)
            ((MarketingUserContainerActivity) activity).passDocs(this, AppConstants.REQ_CODE_FIND_LIFTER);

        recyclerView_clip_lifting.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_clip_lifting.setAdapter(recentLifterAdapter);

        // Without a connection no request is made, and the no-data text replaces the list holder
        // straight away.
        if (AppConstants.isConnectionAlive(activity))
            loadRecentLifters();
        else {
            rootView.findViewById(R.id.lnrRecentLifterHolder).setVisibility(View.GONE);
            rootView.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
        }

        // Logs one analytics event per role; the BPD role reuses the dealer message, and any other
        // role logs nothing.
        if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_newLifting_delaer));
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_newLifting_retailer));
        } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_newLifting_delaer));
        }

        // The field behaves as a button: it is not focusable and has no input type, so a tap
        // launches FindLifterActivity in lifterByClp mode instead of opening the keyboard. The
        // result returns to onActivityResult under REQ_CODE_FIND_LIFTER.
        edtFindLifter.setFocusable(false);
        edtFindLifter.setInputType(InputType.TYPE_NULL);
        edtFindLifter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FindLifterActivity.class);
                intent.putExtra("findLifter", "lifterByClp");
                startActivityForResult(intent, AppConstants.REQ_CODE_FIND_LIFTER);
            }
        });
        edtFindLifter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
        });
    }

    //get  RecentLifter
    private void loadRecentLifters() {

        // Connectivity is checked again here; if it dropped since prepareControls, a toast is
        // shown and the holder and no-data views keep their current visibility.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            // The access token is sent with a Bearer prefix, followed by the logged-in role and
            // sapCode.
            Call<RecentLifterResponse> responseCall = retrofitInterface.getRecentLifters("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode);
            responseCall.enqueue(new Callback<RecentLifterResponse>() {
                @Override
                public void onResponse(Call<RecentLifterResponse> call, Response<RecentLifterResponse> response) {

                    // Only HTTP 200 counts as success. A non-empty list replaces the adapter
                    // contents and shows the holder. A null or empty list shows the no-data text
                    // and leaves the earlier items in recentLiftersList.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        RecentLifterResponse lifterResponse = response.body();
                        if (lifterResponse.getList() != null) {
                            if (lifterResponse.getList().size() > 0) {
                                recentLiftersList.clear();
                                recentLiftersList.addAll(lifterResponse.getList());
                                recentLifterAdapter.notifyDataSetChanged();

                                rootView.findViewById(R.id.lnrRecentLifterHolder).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                            } else {
                                rootView.findViewById(R.id.lnrRecentLifterHolder).setVisibility(View.GONE);
                                rootView.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                            }
                        } else {
                            rootView.findViewById(R.id.lnrRecentLifterHolder).setVisibility(View.GONE);
                            rootView.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // message stays null unless the body carries a response message;
                        // AppConstants.showError receives the status code either way.
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                        rootView.findViewById(R.id.lnrRecentLifterHolder).setVisibility(View.GONE);
                        rootView.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<RecentLifterResponse> call, Throwable throwable) {
                    // Network or conversion failures end in the same no-data state as an empty
                    // result.
                    throwable.printStackTrace();
                    rootView.findViewById(R.id.lnrRecentLifterHolder).setVisibility(View.GONE);
                    rootView.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every request and result code: the shared CALLBACK is reset and the keyboard
        // hidden before the data is inspected, and only a result carrying lifterContact goes
        // further.
        AppConstants.CALLBACK = "";
        AppConstants.hideKeyboard(activity);
        if (data != null) {
            if (data.hasExtra("lifterContact")) {
                AnalyticsLog(activity.getResources().getString(R.string.log_clp_influencer_select));
                ClpLifterFind lifterFind = new Gson().fromJson(data.getStringExtra("lifterContact"), ClpLifterFind.class);
                // SelectedLiftingFragment receives the raw lifterContact JSON string rather than
                // the parsed object. It is placed in frameNewLiftingContainer through the
                // grandparent's fragment manager, with FRAGMENT_SELECTED_LIFTING passed for both
                // name arguments.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameNewLiftingContainer, SelectedLiftingFragment.getInstance(data.getStringExtra("lifterContact")), "FRAGMENT_SELECTED_LIFTING", "FRAGMENT_SELECTED_LIFTING");
            }
        }
    }

    /**
     * Sends the message to FirebaseEventLogService as the logMessage extra. Any exception from
     * starting the service is logged and swallowed, so the caller carries on.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    //opens the fragment to add a new influencer
    public void openNewInfluencer() {
        // Both host types run the same transaction: the add-influencer fragment is added on top in
        // clp_container through the grandparent's manager, and the back-stack entry lets Back
        // remove it again. Any other host type does nothing.
        if (activity instanceof ContainerActivity) {
            FragmentTransaction fragmentTransaction = getParentFragment().getParentFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.clp_container, AddNewInfluencerFragment.getInstance(""), "FRAGMENT_ADD_NEW_INFLUENCER");
            fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
            fragmentTransaction.commit();

        } else if (activity instanceof MarketingUserContainerActivity) {
            FragmentTransaction fragmentTransaction = getParentFragment().getParentFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.clp_container, AddNewInfluencerFragment.getInstance(""), "FRAGMENT_ADD_NEW_INFLUENCER");
            fragmentTransaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
            fragmentTransaction.commit();
        }
    }

}
