/*
 * Lists guest articles grouped by category. onCreateView only inflates the layout; loading waits
 * for onFragmentVisible, which calls prepareControls to bind the views and, when online, fetch all
 * articles. A 200 response with a non-empty list fills tipsArticlesList, and setArticleList then
 * inflates one row per category, each holding a horizontal list of its articles and a view-all
 * link. Every other outcome goes through resetFields(0), which hides the content and shows the
 * no-data text. The shared loader is shown before the request, and each of these response and
 * failure paths dismisses it.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.guestadapters.GuestUserToolTipsArticleAdapter;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ToolTipsArticles;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

// Articles grouped by category, loaded when the fragment becomes visible
public class GuestUserTipsArticlesFragment extends UtclBaseFragment {

    private GuestUserContainerActivity activity;
    private LinearLayout linearLayout_articles_content;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;
    /**
     * prepareControls creates this list again on each call, so a new fetch starts from an empty
     * list instead of adding to old categories.
     */
    private List<ToolTipsArticles> tipsArticlesList;
    private View view;

    public GuestUserTipsArticlesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    public static Fragment newInstance(String data) {
        GuestUserTipsArticlesFragment articlesFragment = new GuestUserTipsArticlesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", data);
        articlesFragment.setArguments(arguments);
        return articlesFragment;
    }

    /**
     * Articles are fetched here rather than in onCreateView, so a fetch runs each time
     * UtclBaseFragment calls this.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_articles, container, false);
        return view;
    }




    /**
     * The views are looked up here, not in onCreateView, which requires view to have been inflated
     * before the fragment becomes visible.
     */
    private void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        tipsArticlesList = new ArrayList<>();
        linearLayout_articles_content = view.findViewById(R.id.linearLayout_articles_content);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        // When offline, this branch also calls resetFields(0) so the no-data text shows; the
        // offline branch inside getAllArticles only shows a toast.
        if (AppConstants.isConnectionAlive(activity))
            getAllArticles();
        else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            resetFields(0);
        }

    }


    private void getAllArticles() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface retrofit = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<Response> call = retrofit.getAllArticles("999", "ROLE_GUEST");
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Response articleResponse = response.body();
                            if (articleResponse.getArticlerList() != null) {
                                // The loader is dismissed here only for a non-empty list; the
                                // empty, null and error paths dismiss it through resetFields(0).
                                if (articleResponse.getArticlerList().size() > 0) {
                                    AppConstants.dismissLoader(activity);
                                    tipsArticlesList.addAll(articleResponse.getArticlerList());
                                    setArticleList();
                                } else
                                    resetFields(0);
                            } else
                                resetFields(0);
                        } else
                            resetFields(0);
                    } else {
                        // The no-data state is set first. The error is then shown with the
                        // server's message when the body carries one; otherwise message stays
                        // null.
                        resetFields(0);
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network or parsing failure shows the no-data text and also dismisses the
                    // loader.
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        } else
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
    }

    private void setArticleList() {
        // Clearing the container first makes a repeated load replace the category rows instead of
        // stacking new ones under the old.
        linearLayout_articles_content.removeAllViews();
        for (ToolTipsArticles articles : tipsArticlesList) {
            // Inflated without a parent, so the root's layout_ attributes are not resolved until
            // addView places the row in the container.
            View view = LayoutInflater.from(activity).inflate(R.layout.row_tooltips_articles, null);
            TextView textView_category = view.findViewById(R.id.textView_category);
            TextView textView_viewAll = view.findViewById(R.id.textView_viewAll);
            // Each listener captures its own category group and opens the view-all screen through
            // the parent fragment's manager, in frameGuestUserToolTipContainer. It passes the
            // category as the header and the whole group as JSON.
            textView_viewAll.setOnClickListener(v -> {
                AppConstants.addNestedChildFragment(getParentFragment().getParentFragmentManager(), R.id.frameGuestUserToolTipContainer,
                        GuestUserTipsArticlesViewAllFragment.newInstance(articles.getCategory(), new Gson().toJson(articles)),
                        "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL", "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL");
            });
            RecyclerView recyclerView_articleList = view.findViewById(R.id.recyclerView_articleList);
            recyclerView_articleList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // A group without an article list still gets its row and header; its recycler is
            // simply left without an adapter.
            if (articles.getArticles() != null) {
                GuestUserToolTipsArticleAdapter guestUserToolTipsArticleAdapter = new GuestUserToolTipsArticleAdapter(activity, articles.getArticles());
                recyclerView_articleList.setAdapter(guestUserToolTipsArticleAdapter);
            }
            // A category with no name falls back to the not-available string, so each row still
            // has a header.
            if (articles.getCategory() != null) {
                textView_category.setText(articles.getCategory());
            } else textView_category.setText(activity.getResources().getString(R.string.not_available));
            linearLayout_articles_content.addView(view);
        }
        // The list becomes visible and the no-data text is hidden only after every row has been
        // added.
        linearLayout_articles_content.setVisibility(View.VISIBLE);
        textView_no_data.setVisibility(View.GONE);
    }

    // 0 hides the loader and the content and shows the no-data text
    public void resetFields(int actionType) {
        // Only actionType 0 is handled; any other value changes nothing.
        switch (actionType) {
            case 0: {
                AppConstants.dismissLoader(activity);
                linearLayout_articles_content.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
            }
            break;
        }
    }


}
