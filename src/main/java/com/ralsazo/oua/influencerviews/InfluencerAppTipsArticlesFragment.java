/*
 * Loads tip articles grouped by category and builds one row per category, each with a horizontal
 * article list and a "view all" link. prepareControls shows a loader and, when online, calls
 * getAllArticles. The Retrofit callback fills tipsArticlesList and calls setArticleList, while
 * each error, empty or failed response goes through resetFields(0) to hide the loader and show the
 * no-data text. Tapping a row's link serializes that category with Gson and opens
 * InfluencerAppTipsArticlesViewAllFragment in the manager that holds this fragment's parent.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.influenceradapter.InfluencerToolTipsArticleAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ToolTipsArticles;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class InfluencerAppTipsArticlesFragment extends Fragment {
    private View view;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private ImageView ivProgress;
    private RelativeLayout layout_progress;

    /**
     * Created fresh in prepareControls and filled only by addAll on a successful non-empty
     * response, so a recreated view starts empty.
     */
    private List<ToolTipsArticles> tipsArticlesList;
    private LinearLayout linearLayout_articles_content;
    private TextView textView_no_data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment newInstance(String availableData) {
        InfluencerAppTipsArticlesFragment fragment = new InfluencerAppTipsArticlesFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_articles, container, false);
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle bundle) {
        // Supplies the location code, role and access token that getAllArticles sends.
        preferences = new AppSharedPreferences(activity);

        tipsArticlesList = new ArrayList<>();

        textView_no_data = view.findViewById(R.id.textView_no_data);
        linearLayout_articles_content = view.findViewById(R.id.linearLayout_articles_content);


        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        if (AppConstants.isConnectionAlive(activity)) {
            getAllArticles();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }
    }

    private void getAllArticles() {
        // This repeats the check in prepareControls; its else branch only shows a toast.
        if (AppConstants.isConnectionAlive(activity)) {
            String locationCode = preferences.getLocationCode();
            String role = AppConstants.getLoggedInUserRole(preferences);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The access token gets a "Bearer " prefix and is sent with the location code and
            // role; enqueue runs the call asynchronously and reports to the callback.
            apiService.getAllArticles("Bearer " + preferences.getAccessToken(), locationCode, role)
                    .enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                        @Override
                        public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                            // Any status other than 200 counts as an error; Retrofit leaves body()
                            // null for non-2xx codes, so message is non-null only for other 2xx
                            // codes that carry a response message.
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
                                    if (data.getArticlerList() != null) {
                                        // A 200 with a null body, a null list or an empty list
                                        // ends in the same no-data state as an error.
                                        if (data.getArticlerList().size() > 0) {
                                            // addAll must come before setArticleList, which builds
                                            // its rows by iterating tipsArticlesList.
                                            tipsArticlesList.addAll(data.getArticlerList());
                                            hideLoader();
                                            setArticleList();
                                        } else resetFields(0);
                                    } else resetFields(0);
                                } else resetFields(0);
                            }
                        }

                        @Override
                        public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                            // Network and parsing failures are printed and then handled like an
                            // empty result.
                            t.printStackTrace();
                            resetFields(0);
                        }
                    });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void setArticleList() {
        // Clearing first means a repeated call rebuilds the rows instead of appending a second
        // copy.
        linearLayout_articles_content.removeAllViews();
        for (ToolTipsArticles tips : tipsArticlesList) {
            View view_sub = LayoutInflater.from(activity).inflate(R.layout.row_tooltips_articles, null);

            TextView textView_category = view_sub.findViewById(R.id.textView_category);
            TextView textView_viewAll = view_sub.findViewById(R.id.textView_viewAll);
            // The category is stored as the link's tag, and the click handler reads it back from
            // the tapped view.
            textView_viewAll.setTag(tips);
            textView_viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolTipsArticles tip = (ToolTipsArticles) v.getTag();
                    // The category name becomes the view-all screen's title, and the whole
                    // category, as JSON, becomes its data, shown in
                    // frameInfluencerAppToolTipContainer under a fixed tag.
                    AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameInfluencerAppToolTipContainer, InfluencerAppTipsArticlesViewAllFragment.getInstance(tip.getCategory(), new Gson().toJson(tip)), "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL", "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL");
                }
            });
            RecyclerView recyclerView_articleList = view_sub.findViewById(R.id.recyclerView_articleList);
            recyclerView_articleList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // With a null article list the RecyclerView gets no adapter, so that row shows only
            // its header.
            if (tips.getArticles() != null)
                recyclerView_articleList.setAdapter(new InfluencerToolTipsArticleAdapter(activity, tips.getArticles()));
            if (tips.getCategory() != null)
                textView_category.setText(tips.getCategory());
            else
                textView_category.setText(activity.getResources().getString(R.string.not_available));
            linearLayout_articles_content.addView(view_sub);
        }
    }

    /**
     * Only status 0 has an effect: it hides the loader and swaps the article rows for the no-data
     * text.
     */
    public void resetFields(int status) {
        if (status == 0) {
            hideLoader();
            linearLayout_articles_content.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The visibility change runs through runOnUiThread so the network callback can call this too;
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
