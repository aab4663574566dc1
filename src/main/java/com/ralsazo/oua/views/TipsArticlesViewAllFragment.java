/*
 * Shows a full list of tip articles that arrive as a JSON string. getInstance packs a toolbar
 * title and the JSON into the fragment arguments. onCreateView inflates the layout and passes
 * those arguments to prepareControls, which decodes the JSON with Gson into ToolTipsArticles, sets
 * the host activity's toolbar and back button, and binds the articles to a RecyclerView. When the
 * decoded object is null, or its article list is null or empty, resetFields hides the list and
 * shows the no-data text instead.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ToolTipsArticleAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ToolTipsArticles;
import com.ralsazo.oua.util.AppConstants;

public class TipsArticlesViewAllFragment extends Fragment {

    private View view;
    private ContainerActivity activity;
    private RecyclerView recArticlesViewAll;
    private TextView textView_no_data;
    private String title;
    private ToolTipsArticles toolTipsArticles;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a ContainerActivity or this cast throws ClassCastException;
        // prepareControls depends on this field for the toolbar, back button and layout manager.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String toolbarTitle, String data) {
        Fragment fragment = new TipsArticlesViewAllFragment();
        Bundle args = new Bundle();
        // The keys "availableData" and "object" must match the ones prepareControls reads back.
        args.putString("availableData", toolbarTitle);
        args.putString("object", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_articles_view_all, container, false);
        prepareControls(getArguments());

        return view;
    }

    private void prepareControls(Bundle bundle) {

        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                String availData = bundle.getString("availableData");
                // The title is also written to the static AppConstants.TOOLBAR_TITEL, so it stays
                // visible outside this fragment after it is gone.
                AppConstants.TOOLBAR_TITEL = title = availData;
            }
            if (bundle.getString("object")!=null) {
                // Gson throws JsonSyntaxException on malformed JSON, and that is not caught here.
                toolTipsArticles = new Gson().fromJson(bundle.getString("object"), ToolTipsArticles.class);
            }
        }

        // title stays null when the "availableData" key was never supplied.
        activity.setToolbarTitle(title);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view12 -> activity.onBackPressed());

        recArticlesViewAll = view.findViewById(R.id.recArticlesViewAll);
        recArticlesViewAll.setLayoutManager(new LinearLayoutManager(activity));
        textView_no_data = view.findViewById(R.id.textView_no_data);

        // No adapter is attached when decoding produced nothing, and the branch below then
        // switches to the no-data text.
        if (toolTipsArticles != null) {
            ToolTipsArticleAdapter toolTipsArticleAdapter = new ToolTipsArticleAdapter(activity, toolTipsArticles.getArticles());
            recArticlesViewAll.setAdapter(toolTipsArticleAdapter);
        }

        if (toolTipsArticles!=null) {
            if (toolTipsArticles.getArticles()!=null) {
                if (toolTipsArticles.getArticles().size() > 0) {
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

    /**
     * Only type 0 does anything; any other value leaves both views as they are.
     */
    public void resetFields(int type) {
        if (type == 0) {
            recArticlesViewAll.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
