/*
 * Shows one article that arrives as JSON. onCreateView inflates the layout and calls
 * prepareControls, which flattens the shared toolbar card, shows its back arrow and binds the
 * views. When the "availableData" argument is present, prepareControls parses it into Articles
 * with Gson and hands it to setDetails to fill the banner, title and description. The back arrow
 * restores the card's elevation after popping, so the flat card lasts only while this screen is
 * shown. onAttach must run first, because every step goes through activity.
 */
package com.ralsazo.oua.guestuser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Articles;

// Details of a single article
@SuppressLint("NonConstantResourceId")
public class GuestUserTipsArticleDetailFragment extends Fragment {

    private ImageView imgBanner;
    private TextView tvArticleTitle, tvArticleDescription;
    private GuestUserContainerActivity activity;
    private View view;
    private Articles articles;

    public GuestUserTipsArticleDetailFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GuestUserContainerActivity) getActivity();
    }

    /**
     * data is expected to be an Articles object serialized to JSON; prepareControls parses it
     * back.
     */
    public static Fragment newInstance(String data) {
        GuestUserTipsArticleDetailFragment articleDetailFragment = new GuestUserTipsArticleDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", data);
        articleDetailFragment.setArguments(arguments);
        return articleDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tooltip_article_detail_fragment, container, false);
        prepareControls(getArguments());
        return view;
    }

    @SuppressLint("NonConstantResourceId")
    public void prepareControls(Bundle bundle) {
        CardView cardView_header = activity.findViewById(R.id.inclToolbarHolder);
        // The toolbar card belongs to the activity, so this elevation change stays in place after
        // this fragment is gone unless the back handler restores it.
        cardView_header.setCardElevation(0f);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            activity.onBackPressed();
            CardView cardView1 = activity.findViewById(R.id.inclToolbarHolder);
            // Set after onBackPressed, which brings the card back to elevation 5 for the previous
            // screen.
            cardView1.setCardElevation(5f);

        });
        imgBanner = view.findViewById(R.id.imgBanner);
        tvArticleTitle = view.findViewById(R.id.tvArticleTitle);
        tvArticleDescription = view.findViewById(R.id.tvArticleDescription);
        if (bundle != null) {
            // Without this argument the views stay as the layout defines them and setDetails never
            // runs.
            if (bundle.getString("availableData") != null) {
                articles = new Gson().fromJson(bundle.getString("availableData"), Articles.class);
                setDetails();
            }
        }

    }

    private void setDetails() {
        // The banner image is loaded only when a file URL exists; otherwise imgBanner keeps its
        // layout default.
        if (articles.getCmsS3File() != null) {
            Glide.with(activity).load(articles.getCmsS3File()).into(imgBanner);
        }
        // The toolbar follows the article title only when one exists. With no title, the text view
        // shows the not-available string and the toolbar keeps the title it already had.
        if (articles.getTittle() != null) {
            tvArticleTitle.setText(articles.getTittle());
            activity.setToolbarTitle(articles.getTittle());
        }else tvArticleTitle.setText(activity.getResources().getString(R.string.not_available));
        if (articles.getDescription() != null) {
            tvArticleDescription.setText(articles.getDescription());
        }else tvArticleDescription.setText(activity.getResources().getString(R.string.not_available));

    }

}
