/*
 * Builds the guest videos tab: a carousel of five banner slots on a ViewPager, and below it one
 * row per video category loaded from the server. When UtclBaseFragment reports the fragment
 * visible, prepareControls fills the banner slots from the shared AppConstants.tipsToolsBannerList
 * and sets up the pager. If the device is online, it then calls getAllVideos. The Retrofit
 * callback appends the categories to toolTipsVideoList, and setVideoList inflates one row per
 * category with a horizontal list and a "view all" link. That link opens
 * GuestUserToolTipsVideosViewAllFragment with the category as JSON. Errors, empty results and the
 * offline case all go through resetFields(0), which hides the content and shows the no-data text.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.VideoBannerAdapter;
import com.ralsazo.oua.guestadapters.GuestUserToolTipsVideoAdapter;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ToolTipsVideo;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class GuestUserToolTipsVideosFragment extends UtclBaseFragment {
    private View view;
    private GuestUserContainerActivity activity;
    private ViewPager viewPagerPopularVideos;
    private VideoBannerAdapter adapter;
    private AppSharedPreferences preferences;
    private LinearLayout linearLayout_video_content;
    private TextView textView_no_data;
    private List<ToolTipsVideo> toolTipsVideoList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity)getActivity();
    }

    public static Fragment newInstance(String title){
        Fragment f = new GuestUserToolTipsVideosFragment();
        final Bundle args = new Bundle();
        args.putString("availableData", title);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tools_tips_videos,container,false);
        return view;
    }

    public void prepareControls(Bundle arguments) {
        preferences = new AppSharedPreferences(activity);
        // The list is recreated on each visible event, so categories from an earlier visit are not
        // kept.
        toolTipsVideoList = new ArrayList<>();
        List<String> bannersList = new ArrayList<>();
        // The banner list always has five entries; a slot with no banner keeps an empty string.
        // For example, with two shared banners, slots 0 and 1 hold them and slots 2 to 4 stay "".
        for (int i=0;i<5;i++){
            bannersList.add("");
        }
        if (AppConstants.tipsToolsBannerList != null && AppConstants.tipsToolsBannerList.size() > 0) {
            for (int i=0;i<AppConstants.tipsToolsBannerList.size();i++){
                // Entries past the fifth are ignored, so a shared list of 7 fills all five slots
                // and drops the last two.
                if (i<5) {
                    bannersList.set(i, AppConstants.tipsToolsBannerList.get(i));
                }
            }
        }

        viewPagerPopularVideos = view.findViewById(R.id.viewPagerPopularVideos);
        // Turning off child clipping lets pages draw outside their own bounds. Together with the
        // page margin, this lets neighbouring pages appear beside the current one.
        viewPagerPopularVideos.setClipChildren(false);
        viewPagerPopularVideos.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_xxxhdpi));
        viewPagerPopularVideos.setPageTransformer(false, new CarouselEffectTransformer(activity));
        adapter = new VideoBannerAdapter(activity, bannersList);
        viewPagerPopularVideos.setAdapter(adapter);
        // Keeps all but one of the other pages alive. If the adapter reports 5 pages the limit is
        // 4, so every page stays loaded; a count of 0 or 1 gives a limit of 1.
        viewPagerPopularVideos.setOffscreenPageLimit(adapter.getCount()>1? adapter.getCount()-1 : 1);

        linearLayout_video_content = view.findViewById(R.id.linearLayout_video_content);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        // When offline, the user gets a toast and the empty state, and no request is made.
        if (AppConstants.isConnectionAlive(activity)) {
            getAllVideos();
        }
        else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }
    }

    private void getAllVideos() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            Call<Response> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getVideos("999","ROLE_GUEST");

            // The loader shown above stays up until a callback path dismisses it, either directly
            // or through resetFields.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(@NonNull Call<Response> call, @NonNull retrofit2.Response<Response> response) {
                    // Any code other than 200 is treated as an error; the server's responseMessage
                    // is shown when present, otherwise null is passed.
                    if (response.code() != 200) {
                        resetFields(0);
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        // A 200 reply with no body, a null video list or an empty list all show
                        // the empty state.
                        if (response.body() != null) {
                            Response response1 = response.body();
                            if (response1.getVideoList() != null){
                                if (response1.getVideoList().size()>0){
                                    // The loader is dismissed before the rows are built; the
                                    // categories are then appended and rendered by setVideoList.
                                    AppConstants.dismissLoader(activity);
                                    toolTipsVideoList.addAll(response1.getVideoList());
                                    setVideoList();
                                }else {
                                    resetFields(0);
                                }
                            }else {
                                resetFields(0);
                            }
                        } else {
                            resetFields(0);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Response> call, @NonNull Throwable t) {
                    // On a transport or parsing failure, the content is hidden and the no-data
                    // text is shown, with the loader dismissed.
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        }
        else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }
    }

    // one row per video category, each with its own horizontal list and "view all" link
    private void setVideoList() {
        // Earlier rows are cleared first, so calling this again does not duplicate categories.
        linearLayout_video_content.removeAllViews();
        linearLayout_video_content.setVisibility(View.VISIBLE);
        textView_no_data.setVisibility(View.GONE);
        for (ToolTipsVideo toolTipsVideo : toolTipsVideoList){
            View childView = LayoutInflater.from(activity).inflate(R.layout.row_tooltips_videos,null);
            TextView textView_category = childView.findViewById(R.id.textView_category);
            TextView textView_viewAll = childView.findViewById(R.id.textView_viewAll);
            // Each lambda captures its own loop element, so each link opens its own category.
            textView_viewAll.setOnClickListener(v -> {
                // The page is added through the grandparent's manager into
                // frameGuestUserToolTipContainer, the frame the container fragment uses. This
                // relies on this page being a pager child of GuestUserToolsTipsFragment, which
                // sits in that frame. The category travels as JSON so the next page can rebuild it
                // from its arguments.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(),
                        R.id.frameGuestUserToolTipContainer,
                        GuestUserToolTipsVideosViewAllFragment.newInstance(toolTipsVideo.getCategory(),new Gson().toJson(toolTipsVideo)),
                        "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL",
                        "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL");
            });
            RecyclerView recyclerView_videos = childView.findViewById(R.id.recyclerView_videos);
            recyclerView_videos.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // Without a video list, no adapter is set, so the row shows only its heading and link.
            if (toolTipsVideo.getVideos()!=null) {
                GuestUserToolTipsVideoAdapter guestUserToolTipsVideoAdapter = new GuestUserToolTipsVideoAdapter(activity,toolTipsVideo.getVideos());
                recyclerView_videos.setAdapter(guestUserToolTipsVideoAdapter);
            }
            // A null category shows the not_available string, though the view-all page still
            // receives the null as its title.
            if (toolTipsVideo.getCategory()!=null) {
                textView_category.setText(toolTipsVideo.getCategory());
            }else{
                textView_category.setText(activity.getResources().getString(R.string.not_available));
            }
            linearLayout_video_content.addView(childView);
        }
    }

    /**
     * Only type 0 is handled: it dismisses the loader and shows the no-data text in place of the
     * category rows.
     */
    public void resetFields(int type){
        if (type == 0){
            AppConstants.dismissLoader(activity);
            linearLayout_video_content.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
