/*
 * Lists every article of one tip category vertically and puts the category name in the toolbar.
 * getInstance stores the title under "availableData" and the category's JSON under "object".
 * prepareControls, called from onCreateView, reads both, sets up the host activity's toolbar and
 * back button, and attaches an adapter when the category parsed. When the category, its article
 * list or the list's contents are missing, resetFields(0) hides the list and shows the no-data
 * text.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.influenceradapter.InfluencerToolTipsArticleAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ToolTipsArticles;
import com.ralsazo.oua.util.AppConstants;

public class InfluencerAppTipsArticlesViewAllFragment extends Fragment {
    private View view;
    private ContainerActivity activity;
    /**
     * Stays null when the key is absent, and setToolbarTitle then receives null.
     */
    private String title;

    private RecyclerView recArticlesViewAll;
    private ToolTipsArticles toolTipsArticles;

    private TextView textView_no_data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availData, String tooltips) {
        InfluencerAppTipsArticlesViewAllFragment fragment = new InfluencerAppTipsArticlesViewAllFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availData);
        args.putString("object", tooltips);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_articles_view_all, container, false);
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                title = bundle.getString("availableData");
                // The title is also written to the static AppConstants.TOOLBAR_TITEL, so code
                // elsewhere that reads that field sees this category's name.
                AppConstants.TOOLBAR_TITEL = title;
            }
            if (bundle.getString("object") != null) {
                toolTipsArticles = new Gson().fromJson(bundle.getString("object"), ToolTipsArticles.class);
            }
        }
        activity.setToolbarTitle(title);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // The shared back button's listener is replaced; unlike the detail screen's listener, this
        // one leaves the toolbar elevation alone.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> activity.onBackPressed());
        recArticlesViewAll = view.findViewById(R.id.recArticlesViewAll);
        recArticlesViewAll.setLayoutManager(new LinearLayoutManager(activity));
        textView_no_data = view.findViewById(R.id.textView_no_data);

        // The adapter is only built when toolTipsArticles is present; the checks below show the
        // no-data state otherwise.
        if (toolTipsArticles != null) {
            InfluencerToolTipsArticleAdapter articlerAdapter = new InfluencerToolTipsArticleAdapter(activity, toolTipsArticles.getArticles());
            recArticlesViewAll.setAdapter(articlerAdapter);
        }
        // Only a non-empty article list keeps the RecyclerView visible; a null category, a null
        // list or an empty list each fall through to resetFields(0).
        if (toolTipsArticles != null) {
            if (toolTipsArticles.getArticles() != null) {
                if (toolTipsArticles.getArticles().size() > 0) {
                } else resetFields(0);
            } else resetFields(0);
        } else resetFields(0);
    }

    /**
     * Status 0 hides the RecyclerView and shows the no-data text; any other value changes nothing.
     */
    public void resetFields(int status) {
        if (status == 0) {
            recArticlesViewAll.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }
}
