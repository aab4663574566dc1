/*
 * Shows one article's banner, title and description, parsed from a JSON string passed in the
 * fragment arguments. getInstance stores that string under "availableData". onCreateView inflates
 * the layout and calls prepareControls, which changes the host activity's shared toolbar, binds
 * the views, parses the JSON into Articles with Gson and hands off to setDetails. The activity
 * reference is captured in onAttach, so both the toolbar changes and the view filling need that to
 * have run first.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Articles;

public class InfluencerAppTipsArticleDetailFragment extends Fragment {
    private View view;
    private ContainerActivity activity;
    private Articles articles;

    private ImageView imgBanner;
    private TextView tvArticleTitle, tvArticleDescription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        InfluencerAppTipsArticleDetailFragment fragment = new InfluencerAppTipsArticleDetailFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tooltip_article_detail_fragment, container, false);
        // prepareControls looks up its child views through the view field, so it can only run
        // after the inflate above has assigned it.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle) {
        ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);

        // setOnClickListener replaces any listener an earlier screen put on the activity's shared
        // back button.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            activity.onBackPressed();
            ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
        });

        imgBanner = view.findViewById(R.id.imgBanner);
        tvArticleTitle = view.findViewById(R.id.tvArticleTitle);
        tvArticleDescription = view.findViewById(R.id.tvArticleDescription);

        // A null bundle or a missing key skips parsing, so articles stays null and the views keep
        // their layout defaults; setDetails is reached only with a parsed article.
        if (bundle != null) {
            if (bundle.getString("availableData") != null) {
                articles = new Gson().fromJson(bundle.getString("availableData"), Articles.class);
                setDetails();
            }
        }
    }

    private void setDetails() {
        // A null banner URL skips Glide and leaves imgBanner as the layout gives it, while a null
        // title or description falls back to the not_available string.
        if (articles.getCmsS3File() != null) {
            Glide.with(activity).load(articles.getCmsS3File()).into(imgBanner);
        }
        if (articles.getTittle() != null) {
            tvArticleTitle.setText(articles.getTittle());
            // The toolbar title changes only when a title exists; with a null title the toolbar
            // keeps its previous text.
            activity.setToolbarTitle(articles.getTittle());
        } else tvArticleTitle.setText(activity.getResources().getString(R.string.not_available));

        if (articles.getDescription() != null) {
            tvArticleDescription.setText(articles.getDescription());
        } else
            tvArticleDescription.setText(activity.getResources().getString(R.string.not_available));
    }
}
