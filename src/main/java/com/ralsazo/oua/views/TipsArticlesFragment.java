/*
 * Lists tip articles grouped by category. Loading starts from onFragmentVisible rather than
 * onCreateView: prepareControls finds the views, shows the loader and calls getAllArticles. That
 * method sends a Retrofit request carrying the access token, location code and user role. On a 200
 * response with a non-empty list, tipsArticlesList is filled and setArticleList builds one row per
 * category, each with a horizontal RecyclerView and a link that opens TipsArticlesViewAllFragment.
 * Every other outcome goes through resetFields(0), which hides the loader and shows the no-data
 * text.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ToolTipsArticleAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ToolTipsArticles;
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

public class TipsArticlesFragment extends UtclBaseFragment {
    private View view;
    private ContainerActivity activity;
    private TextView textView_no_data;
    private ImageView ivProgress;
    private RelativeLayout layout_progress;
    private LinearLayout linearLayout_articles_content;
    private List<ToolTipsArticles> tipsArticlesList;
    private AppSharedPreferences preferences;

    public TipsArticlesFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        TipsArticlesFragment fragment = new TipsArticlesFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Runs whenever the base class calls onFragmentVisible, so the list is fetched again on
        // each such call.
        prepareControls(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because prepareControls looks up child views on it later.
        view = inflater.inflate(R.layout.fragment_articles, container, false);
        return view;
    }

    private void prepareControls(Bundle b) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_article_list));
        // A new list on each load, so a repeated load does not add the same articles a second
        // time.
        tipsArticlesList = new ArrayList<>();
        linearLayout_articles_content = view.findViewById(R.id.linearLayout_articles_content);
        textView_no_data =  view.findViewById(R.id.textView_no_data);
        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        // The offline branch goes straight to the no-data state after the toast.
        if (AppConstants.isConnectionAlive(activity))
            getAllArticles();
        else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }
    }

    /**
     * this method used to get All Articles
     */
    private void getAllArticles() {
        // Checked again here; the else branch is reached only if the connection dropped after
        // prepareControls checked it.
        if (AppConstants.isConnectionAlive(activity)) {
            String mLocationId = preferences.getLocationCode();
            String userRole = AppConstants.getLoggedInUserRole(preferences);
            showLoader();
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The token is sent as a "Bearer " header, along with the location code and role.
            Call<Response> call = retrofitInterface.getAllArticles("Bearer " + preferences.getAccessToken(), mLocationId, userRole);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // A 200 with a null body, a null list or an empty list shows no data. A 400
                    // shows no data without a message. Any other code also shows no data and
                    // passes the server message to AppConstants.showError; for example, a 500 with
                    // a null body passes a null message.
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                Response responseObject = response.body();
                                if (responseObject.getArticlerList() != null) {
                                    if (responseObject.getArticlerList().size() > 0) {
                                        hideLoader();
                                        // Appends to the list created in prepareControls, which
                                        // starts empty on each load.
                                        tipsArticlesList.addAll(responseObject.getArticlerList());
                                        setArticleList();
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

                        case 400: {
                            resetFields(0);
                        }
                        break;
                        default:
                            resetFields(0);
                            String msg = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                msg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), msg);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable throwable) {
                    throwable.printStackTrace();
                    resetFields(0);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void setArticleList() {
        // Clears the old rows first, so rebuilding after a reload does not duplicate categories.
        linearLayout_articles_content.removeAllViews();
        for (ToolTipsArticles data : tipsArticlesList) {
            // Inflated with a null parent, so the row root's layout params are ignored and addView
            // gives it the LinearLayout defaults.
            View row_article_item = LayoutInflater.from(activity).inflate(R.layout.row_tooltips_articles, null);
            TextView textView_category = row_article_item.findViewById(R.id.textView_category);
            TextView textView_viewAll = row_article_item.findViewById(R.id.textView_viewAll);
            // The category object travels on the view's tag, and the click handler reads it back
            // from there.
            textView_viewAll.setTag(data);
            textView_viewAll.setOnClickListener(v -> {
                ToolTipsArticles articles = (ToolTipsArticles) v.getTag();
                // Opens the view-all screen in frameDashboardContainer through the parent
                // fragment's parent manager, passing the category name and the whole group as
                // JSON. getParentFragment is not null-checked, so this fragment must be nested
                // inside another fragment.
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(),
                        R.id.frameDashboardContainer,
                        TipsArticlesViewAllFragment.getInstance(articles.getCategory(), (new Gson()).toJson(articles)),
                        "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL",
                        "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL");
            });
            RecyclerView recyclerView = row_article_item.findViewById(R.id.recyclerView_articleList);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

            // With a null article list, the row is still added but its RecyclerView gets no
            // adapter and stays empty.
            if (data.getArticles() != null)
                recyclerView.setAdapter(new ToolTipsArticleAdapter(activity, data.getArticles()));

            if (data.getCategory() != null)
                textView_category.setText(data.getCategory());
            else
                textView_category.setText(activity.getResources().getString(R.string.not_available));

            linearLayout_articles_content.addView(row_article_item);

        }
        linearLayout_articles_content.setVisibility(View.VISIBLE);
        textView_no_data.setVisibility(View.GONE);
    }


    /**
     * Only index 0 does anything (hide the loader and show the no-data text); any other value
     * leaves the views as they are.
     */
    public void resetFields(int index) {
        switch (index) {
            case 0: {
                hideLoader();
                linearLayout_articles_content.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    public void hideLoader() {
        try {
            // Posted to the UI thread so it can be called from any thread; exceptions such as a
            // null activity are logged and ignored.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        // Unlike hideLoader, this has no try/catch, so a null activity throws here.
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }


    /*
     * method for adding logs for firebase analytics
     * */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
