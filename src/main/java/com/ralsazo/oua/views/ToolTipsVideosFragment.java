/*
 * Shows the videos tab: a carousel of up to five banners, then one row per video category fetched
 * from the server. Each time the base class's visibility hook fires, prepareControls rebuilds the
 * banner pager from the shared AppConstants banner list, shows the loader and, when a connection
 * is available, calls getAllVideos, which enqueues a Retrofit request. A 200 response with a
 * non-empty list fills toolTipsVideoList, and setVideoList inflates one row per category. Every
 * other outcome goes through resetFields(0), which hides the loader and shows the no-data text
 * instead of the content.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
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
import com.ralsazo.oua.adapters.ToolTipsVideoAdapter;
import com.ralsazo.oua.adapters.VideoBannerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.services.FirebaseEventLogService;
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

public class ToolTipsVideosFragment extends UtclBaseFragment {

    private ContainerActivity activity;
    /**
     * Root view stored by onCreateView; prepareControls finds every widget through it, so
     * onCreateView must have run first.
     */
    private View view;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    /**
     * Categories from the latest successful response; replaced with a new empty list on every
     * prepareControls call.
     */
    private List<ToolTipsVideo> toolTipsVideoList;
    private AppSharedPreferences preferences;
    private TextView textView_no_data;
    private LinearLayout linearLayout_video_content;
    private ViewPager viewPagerPopularVideos;
    private VideoBannerAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host activity is a ContainerActivity; this reference is used for resources,
        // toasts, UI-thread posting and analytics.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Stores the given string under "availableData"; prepareControls receives this bundle but
     * never reads from it.
     */
    public static Fragment getInstance(String String) {
        Fragment fragment = new ToolTipsVideosFragment();

        Bundle args = new Bundle();
        args.putString("availableData", String);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Runs on each visibility signal rather than once in onCreateView, so banners and video
        // rows are rebuilt every time the tab becomes visible.
        prepareControls(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflated root in the field before returning it, because later widget lookups
        // depend on it.
        return view = inflater.inflate(R.layout.fragment_tools_tips_videos, container, false);
    }

    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_video_list));

        // A fresh list per call means the addAll in the response handler never stacks categories
        // from an earlier visit.
        toolTipsVideoList = new ArrayList<>();

        List<String> banner_list = new ArrayList<>();

        // The banner list always has exactly five slots. For example, three shared banners fill
        // indexes 0 to 2, and slots 3 and 4 keep their empty placeholder entries. Shared entries
        // past index 4 are dropped.
        for (int i = 0; i < 5; i++) {
            banner_list.add("");
        }

        if (AppConstants.tipsToolsBannerList != null) {
            if (AppConstants.tipsToolsBannerList.size() > 0) {
                for (int index = 0; index < AppConstants.tipsToolsBannerList.size(); index++) {
                    if (index < 5) {
                        banner_list.set(index, AppConstants.tipsToolsBannerList.get(index));
                    }
                }
            }
        }

        adapter = new VideoBannerAdapter(activity, banner_list);

        viewPagerPopularVideos = view.findViewById(R.id.viewPagerPopularVideos);
        // With child clipping off, neighbouring pages can draw outside the current page's bounds,
        // so the carousel transformer can show them beside it.
        viewPagerPopularVideos.setClipChildren(false);
        viewPagerPopularVideos.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_xxxhdpi));
        viewPagerPopularVideos.setPageTransformer(false, new CarouselEffectTransformer(activity));
        viewPagerPopularVideos.setAdapter(adapter);
        // With five banners the limit is 4, so every page stays in memory. A one-page adapter
        // still gets the minimum limit of 1.
        viewPagerPopularVideos.setOffscreenPageLimit(adapter.getCount() > 1 ? (adapter.getCount() - 1) : 1);

        linearLayout_video_content = view.findViewById(R.id.linearLayout_video_content);

        textView_no_data = view.findViewById(R.id.textView_no_data);

        layout_progress = view.findViewById(R.id.layout_progress);
        // The loader is shown before the connectivity check. The offline branch hides it again
        // through resetFields(0).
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

    private void getAllVideos() {
        // Connectivity is checked again here. Offline at this point only shows a toast and does
        // not call resetFields.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            String location_code = preferences.getLocationCode();
            String userRole = AppConstants.getLoggedInUserRole(preferences);

            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            // Sends the stored access token as a bearer header, along with the location code and
            // the user role from preferences.
            Call<Response> call_for_videos = service.getVideos("Bearer " + preferences.getAccessToken(), location_code, userRole);
            // enqueue runs the request off the main thread. On Android, Retrofit delivers
            // onResponse and onFailure on the main thread by default, so the handlers below update
            // views directly.
            call_for_videos.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Response response_data = response.body();
                                if (response_data.getVideoList() != null) {
                                    if (response_data.getVideoList().size() > 0) {
                                        // The loader is hidden here only when there is data to
                                        // show. The null and empty cases hide it through
                                        // resetFields(0).
                                        hideLoader();
                                        // Appends to the list that prepareControls emptied, then
                                        // renders it.
                                        toolTipsVideoList.addAll(response_data.getVideoList());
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
                            break;
                        // A 400 is treated as plain "no data", with no error message, unlike the
                        // default branch.
                        case 400:
                            resetFields(0);
                            break;
                        default:
                            resetFields(0);
                            // For non-2xx codes Retrofit leaves body() null, so msg stays null
                            // there. Only a 2xx code other than 200 can carry a body message into
                            // showError.
                            String msg = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), msg);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // Network and conversion failures end in the same empty state as a missing
                    // list.
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void setVideoList() {
        // Clears rows from any earlier render, so the container holds only the current categories.
        linearLayout_video_content.removeAllViews();
        linearLayout_video_content.setVisibility(View.VISIBLE);
        textView_no_data.setVisibility(View.GONE);
        for (ToolTipsVideo toolTipsVideo : toolTipsVideoList) {
            // Inflated without a parent, so the row root's own layout attributes are ignored and
            // the LinearLayout's default params apply on addView.
            View rootView = LayoutInflater.from(activity).inflate(R.layout.row_tooltips_videos, null);
            TextView textView_category, textView_viewAll;
            textView_category = rootView.findViewById(R.id.textView_category);
            textView_viewAll = rootView.findViewById(R.id.textView_viewAll);

            // "View all" serializes the whole category to JSON and passes it, with the category
            // name, to the view-all fragment. That fragment is added to frameDashboardContainer
            // through the parent fragment's parent manager, so this fragment must be nested inside
            // another fragment.
            textView_viewAll.setOnClickListener(v -> AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameDashboardContainer, ToolTipsVideosViewAllFragment.getInstance(toolTipsVideo.getCategory(), new Gson().toJson(toolTipsVideo)), "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL", "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL"));

            RecyclerView recyclerView_videos = rootView.findViewById(R.id.recyclerView_videos);
            recyclerView_videos.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // When videos is null no adapter is set, so the row shows its header above an empty
            // list.
            if (toolTipsVideo.getVideos() != null)
                recyclerView_videos.setAdapter(new ToolTipsVideoAdapter(activity, toolTipsVideo.getVideos()));

            if (toolTipsVideo.getCategory() != null) {
                textView_category.setText(toolTipsVideo.getCategory());
            } else {
                textView_category.setText(activity.getResources().getString(R.string.not_available));
            }
            linearLayout_video_content.addView(rootView);
        }
    }

    /**
     * Only flag 0 has an effect: hide the loader and swap the content for the no-data text. Any
     * other value does nothing.
     */
    public void resetFields(int resetFlag) {
        switch (resetFlag) {
            case 0:
                hideLoader();
                linearLayout_video_content.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void hideLoader() {
        try {
            // Posting through runOnUiThread lets callers on any thread hide the loader. Any
            // exception is logged rather than thrown.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    private void showLoader() {
        // Unlike hideLoader, this post is not wrapped in a try block.
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    private void AnalyticsLog(String message) {
        try {
            // Starts FirebaseEventLogService with the message under "logMessage". Exceptions from
            // startService are logged and swallowed.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
