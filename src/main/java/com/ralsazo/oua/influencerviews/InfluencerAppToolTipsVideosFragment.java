/*
 * Builds the tips-and-videos screen. The top is a carousel of exactly five banner pages taken from
 * a static banner list. Below it, the videos for the user's location code and role are fetched
 * from the server. Each returned category becomes one inflated row with a horizontal video list
 * and a "view all" link that opens a detail fragment. A progress overlay shows while loading, and
 * resetFields swaps the content for a no-data message on any empty, failed or non-200 result.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.VideoBannerAdapter;
import com.ralsazo.oua.influenceradapter.InfluencerToolTipsVideoAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class InfluencerAppToolTipsVideosFragment extends Fragment{
    private View view;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Filled once per view creation; it is created empty in prepareControls and appended to only
     * on a successful fetch.
     */
    private List<ToolTipsVideo> toolTipsVideoList;
    private LinearLayout linearLayout_video_content;
    private ViewPager viewPagerPopularVideos;
    private VideoBannerAdapter adapter;
    private TextView textView_no_data;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;

    public InfluencerAppToolTipsVideosFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Puts the given string into the arguments under "availableData".
     */
    public static Fragment getInstance(String date) {
        InfluencerAppToolTipsVideosFragment fragment = new InfluencerAppToolTipsVideosFragment();
        Bundle args = new Bundle();
        args.putString("availableData", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tools_tips_videos, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Method to initialize controls
     */
    public void prepareControls(Bundle bundle){
        preferences = new AppSharedPreferences(activity);
        toolTipsVideoList = new ArrayList<>();
        List<String> imageList = new ArrayList<>();

        // The carousel always has five pages. Banners fill them in order and any pages left over
        // keep "". For example, with three banners, pages 0–2 get them and pages 3–4 stay "".
        // Banners beyond the fifth are ignored.
        for (int i = 0; i < 5; i++) {
            imageList.add("");
        }

        if(AppConstants.tipsToolsBannerList != null && AppConstants.tipsToolsBannerList.size() > 0) {
            for (int i = 0; i < AppConstants.tipsToolsBannerList.size() && i < 5; i++) {
                imageList.set(i, AppConstants.tipsToolsBannerList.get(i));
            }
        }

        adapter = new VideoBannerAdapter(activity, imageList);
        viewPagerPopularVideos = view.findViewById(R.id.viewPagerPopularVideos);

        // With children not clipped and a page margin, neighbouring pages stay visible beside the
        // current one, and the carousel transformer is applied to each page as it scrolls.
        viewPagerPopularVideos.setClipChildren(false);
        viewPagerPopularVideos.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_xxxhdpi));
        viewPagerPopularVideos.setPageTransformer(false, new CarouselEffectTransformer(activity));
        viewPagerPopularVideos.setAdapter(adapter);
        // With five pages the limit is 4, so every page is kept in memory on either side of the
        // current one.
        viewPagerPopularVideos.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

        linearLayout_video_content = view.findViewById(R.id.linearLayout_video_content);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        layout_progress = view.findViewById(R.id.layout_progress);
        // The overlay is visible from the start and is cleared either by hideLoader on a non-empty
        // result or by resetFields on every other outcome.
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);

        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        if (AppConstants.isConnectionAlive(activity)) {
            getAllVideos();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }
    }

    /**
     * Requests the video groups with the stored location code, the logged-in role and a Bearer
     * access token. A 200 response with a non-empty video list renders rows; every other outcome,
     * including network failure, shows the no-data state.
     */
    private void getAllVideos() {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            String locationCode = preferences.getLocationCode();
            String roles = AppConstants.getLoggedInUserRole(preferences);
            String accessToken = preferences.getAccessToken();
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            retrofitInterface.getVideos("Bearer " + accessToken, locationCode, roles).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(@NonNull Call<Response> call, @NonNull retrofit2.Response<Response> response) {
                    if (response.code() != 200) {
                        // The no-data state is set before the error message, so the screen is
                        // cleared even while the error is shown.
                        resetFields(0);
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else if (response.body() != null) {
                        Response res = response.body();
                        if (res.getVideoList() != null) {
                            if (res.getVideoList().size() > 0) {
                                hideLoader();
                                toolTipsVideoList.addAll(res.getVideoList());
                                setVideoList();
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

                @Override
                public void onFailure(@NonNull Call<Response> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Rebuilds the category rows from toolTipsVideoList; clearing first keeps repeated calls from
     * stacking duplicate rows.
     */
    private void setVideoList() {
        linearLayout_video_content.removeAllViews();
        for (ToolTipsVideo toolTipsVideo : toolTipsVideoList) {
            View rowView  = LayoutInflater.from(activity).inflate(R.layout.row_tooltips_videos, null);
            TextView textView_categoryName = rowView.findViewById(R.id.textView_category);
            TextView textView_viewAll = rowView.findViewById(R.id.textView_viewAll);
            textView_viewAll.setOnClickListener(view1 -> {

                // Opens the view-all screen in the frameInfluencerAppToolTipContainer container of
                // the grandparent fragment's manager, passing the category and the whole group as
                // Gson JSON. This needs the fragment to be nested inside a parent fragment, or
                // getParentFragment returns null.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameInfluencerAppToolTipContainer,
                        InfluencerAppToolTipsVideosViewAllFragment.getInstance(toolTipsVideo.getCategory(), new Gson().toJson(toolTipsVideo)), "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL", "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL");
            });
            RecyclerView recyclerView_videos = rowView.findViewById(R.id.recyclerView_videos);
            recyclerView_videos.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // A group without videos still gets a row, but its list has no adapter and shows
            // nothing.
            if (toolTipsVideo.getVideos() != null) {
                InfluencerToolTipsVideoAdapter videoAdapter = new InfluencerToolTipsVideoAdapter(activity, toolTipsVideo.getVideos());
                recyclerView_videos.setAdapter(videoAdapter);
            }
            if (toolTipsVideo.getCategory() != null) {
                textView_categoryName.setText(toolTipsVideo.getCategory());
            } else {
                textView_categoryName.setText(activity.getResources().getString(R.string.not_available));
            }

            linearLayout_video_content.addView(rowView);

        }
    }
    /**
     * Only check 0 does anything: it hides the overlay, hides the rows and shows the no-data text.
     * Every caller here passes 0.
     */
    public void resetFields(int check) {
        if (check == 0) {
            hideLoader();
            linearLayout_video_content.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts the hide to the UI thread, so it also works from callbacks on other threads; any
     * exception, such as a null activity, is only logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Posts the show to the UI thread; unlike hideLoader, it does not catch exceptions.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }
}
