/*
 * Fetches tips from the server and shows them in a vertical RecyclerView. prepareControls wires an
 * empty tipsList to a TipsAdapter up front, shows the loader and starts getTips when online. On
 * success the callback appends the server's tips to that same list on the UI thread and notifies
 * the adapter. Error codes, empty results and an offline start go through resetFields(0), while
 * onFailure sets the same no-data state directly.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TipsAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Tips;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class InfluencerAppTipsFragment extends Fragment {
    private View view;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private RecyclerView recTipsList;
    /**
     * The same list object is handed to tipsAdapter, so it must be changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<Tips> tipsList;
    private ImageView ivProgress;
    private RelativeLayout layout_progress;
    private TextView textView_no_data;
    private LinearLayoutManager recyclerLayoutManager;
    private TipsAdapter tipsAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment newInstance(String availableData) {
        InfluencerAppTipsFragment fragment = new InfluencerAppTipsFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tips, container, false);
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle bundle) {
        tipsList = new ArrayList<>();
        preferences = new AppSharedPreferences(activity);
        recyclerLayoutManager = new LinearLayoutManager(activity);

        recTipsList = view.findViewById(R.id.recTipsList);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        recTipsList.setLayoutManager(recyclerLayoutManager);
        // The adapter is attached before any data arrives; it holds the list that getTips fills
        // later.
        tipsAdapter = new TipsAdapter(activity, tipsList);
        recTipsList.setAdapter(tipsAdapter);

        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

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
            String locationCode = preferences.getLocationCode();
            String role = AppConstants.getLoggedInUserRole(preferences);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The access token gets a "Bearer " prefix and is sent with the location code and
            // role; enqueue reports asynchronously to the callback below.
            apiService.getTips("Bearer " + preferences.getAccessToken(), locationCode, role)
                    .enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                        @Override
                        public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                            // Any status other than 200 is an error; Retrofit leaves body() null
                            // for non-2xx codes, so message is set only for other 2xx codes whose
                            // body has a response message.
                            if (response.code() != 200) {
                                resetFields(0);
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), message);
                            } else {
                                if (response.body() != null) {
                                    com.ralsazo.oua.models.Response data = response.body();
                                    if (data.getTipsList() != null) {
                                        if (data.getTipsList().size() > 0) {
                                            // Appending and notifying happen in one UI-thread
                                            // block, so the adapter is told of the new items in
                                            // the same step that adds them.
                                            activity.runOnUiThread(() -> {
                                                tipsList.addAll(data.getTipsList());
                                                tipsAdapter.notifyDataSetChanged();
                                                hideLoader();
                                                // Both views get their visibility set explicitly, so
                                                // the list shows and the no-data text hides whatever
                                                // the layout defaults are.
                                                recTipsList.setVisibility(View.VISIBLE);
                                                textView_no_data.setVisibility(View.GONE);
                                            });
                                        } else resetFields(0);
                                    } else resetFields(0);
                                } else resetFields(0);
                            }
                        }

                        @Override
                        public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                            t.printStackTrace();
                            // Failure hides the loader and swaps the views separately instead of
                            // calling resetFields, with the same visible outcome.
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

    /**
     * Only status 0 has an effect: it hides the loader and replaces the list with the no-data
     * text.
     */
    public void resetFields(int status) {
        if (status == 0) {
            hideLoader();
            recTipsList.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The visibility change runs through runOnUiThread so the network callback can call this;
     * exceptions are logged with MyLog rather than thrown.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }
}
