/*
 * Loads tips from the server and lists them, with an animated loader and a no-data fallback. The
 * work starts in onFragmentVisible rather than onCreateView, so the view inflated there must exist
 * before the fragment becomes visible. prepareControls builds a fresh list and adapter, shows the
 * loader and calls getTips when online. getTips enqueues an authenticated Retrofit request; on a
 * 200 reply with a non-empty tips list, the callback adds the tips to the shared list, refreshes
 * the adapter and hides the loader. Every other outcome goes through resetFields or the failure
 * branch, which hide the list and show the no-data text.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TipsAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.Tips;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class TipsFragment extends UtclBaseFragment {

    private View view;
    private List<Tips> tipsList;
    private RecyclerView recTipsList;
    private TextView textView_no_data;
    private TipsAdapter tipsAdapter;
    private LinearLayoutManager recyclerLayoutManager;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // This runs on every visibility change, so each visit rebuilds the list and adapter and
        // fetches the tips again.
        prepareControls(getArguments());
    }

    public static Fragment getInstance(String toolbarTitle) {
        Fragment fragment = new TipsFragment();
        Bundle args = new Bundle();
        args.putString("availableData", toolbarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tips, container, false);
        return view;
    }

    private void prepareControls(Bundle bundle) {
        // A new list on each call keeps a repeated visit from appending the same tips to those
        // already shown.
        tipsList = new ArrayList<>();
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_tips));

        recyclerLayoutManager = new LinearLayoutManager(activity);
        recTipsList = view.findViewById(R.id.recTipsList);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        recTipsList.setLayoutManager(recyclerLayoutManager);
        // getTips later adds to this same tipsList object and then calls notifyDataSetChanged on
        // this adapter.
        tipsAdapter = new TipsAdapter(activity, tipsList);
        recTipsList.setAdapter(tipsAdapter);

        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into ivProgress, which sits inside layout_progress.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        // When offline, a toast is shown and resetFields hides the loader and shows the no-data
        // text.
        if (AppConstants.isConnectionAlive(activity)) {
            getTips();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }
    }

    private void getTips() {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The access token is sent with a "Bearer " prefix, along with the stored location
            // code and the role from AppConstants.getLoggedInUserRole.
            Call<Response> call = apiInterface.getTips("Bearer " + preferences.getAccessToken(), preferences.getLocationCode(),
                    AppConstants.getLoggedInUserRole(preferences));
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Any status other than exactly 200 is treated as an error, including other
                    // 2xx codes.
                    if (response.code() != 200) {
                        resetFields(0);
                        // message stays null when the error body or its message is missing, so
                        // showError gets only the status code.
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null) {
                            Response res = response.body();
                            if (res.getTipsList() != null) {
                                if (res.getTipsList().size() > 0) {
                                    // runOnUiThread makes sure these view changes run on the main
                                    // thread, whichever thread delivers the callback.
                                    activity.runOnUiThread(() -> {
                                        tipsList.addAll(res.getTipsList());
                                        tipsAdapter.notifyDataSetChanged();
                                        hideLoader();
                                        recTipsList.setVisibility(View.VISIBLE);
                                        textView_no_data.setVisibility(View.GONE);
                                    });
                                } else {
                                    resetFields(0);
                                }
                            } else {
                                resetFields(0);
                            }
                        } else {
                            resetFields(0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // Only the stack trace is printed; the user sees the no-data text with no
                    // toast or error dialog.
                    t.printStackTrace();
                    hideLoader();
                    activity.runOnUiThread(() -> {
                        recTipsList.setVisibility(View.GONE);
                        textView_no_data.setVisibility(View.VISIBLE);
                    });
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    public void resetFields(int type) {
        if (type == 0) {
            // Unlike the failure branch in getTips, this path also hides the loader itself.
            hideLoader();
            recTipsList.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }


    public void hideLoader() {
        try {
            // Any exception raised while posting to the UI thread is logged instead of propagated.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    private void AnalyticsLog(String logMessage) {
        try {
            // FirebaseEventLogService is started with the message as the "logMessage" extra, and a
            // failure to start it is only logged.
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", logMessage);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
