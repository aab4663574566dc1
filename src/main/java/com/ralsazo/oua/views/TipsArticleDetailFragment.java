/*
 * Shows one article passed in as JSON under "availableData". When the view is created,
 * prepareControls logs an analytics event, flattens the host toolbar card and wires the back
 * arrow. It then parses the JSON with Gson into Articles, and setDetails fills the banner image,
 * title and description, also using the title as the toolbar title. The back arrow pops the screen
 * and restores the toolbar card elevation to 5.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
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
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Articles;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;

public class TipsArticleDetailFragment extends Fragment {
    private View view;
    private ContainerActivity activity;
    private ImageView imgBanner;
    private TextView tvArticleTitle, tvArticleDescription;
    private Articles articles;

    public TipsArticleDetailFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires ContainerActivity as host; prepareControls uses it for toolbar views
        // and the title.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        TipsArticleDetailFragment fragment = new TipsArticleDetailFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tooltip_article_detail_fragment, container, false);
        // Runs after view is assigned, because prepareControls looks up the child views on it.
        prepareControls(getArguments());
        return view;
    }


    public void prepareControls(Bundle bundle) {
        AnalyticsLog(activity.getResources().getString(R.string.log_article_details));
        CardView cardView = activity.findViewById(R.id.inclToolbarHolder);
        // Elevation is 0 while this screen is shown; the back-arrow listener sets it back to 5
        // after popping.
        cardView.setCardElevation(0);
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> {
            activity.onBackPressed();
            CardView cardViewClick = activity.findViewById(R.id.inclToolbarHolder);
            cardViewClick.setCardElevation(5);
        });
        imgBanner = view.findViewById(R.id.imgBanner);
        tvArticleTitle = view.findViewById(R.id.tvArticleTitle);
        tvArticleDescription = view.findViewById(R.id.tvArticleDescription);
        // Without the argument, no parsing happens and the views keep their layout defaults.
        if (bundle != null && bundle.getString("availableData") != null) {
            articles = (new Gson().fromJson(bundle.getString("availableData"), Articles.class));
            setDetails();
        }
    }


    private void setDetails() {
        // A null image URL leaves the banner untouched.
        if (articles.getCmsS3File() != null)
            Glide.with(activity).load(articles.getCmsS3File()).into(imgBanner);

        if (articles.getTittle() != null) {
            tvArticleTitle.setText(articles.getTittle());
            // The toolbar title changes only when the article has a title; otherwise the title
            // view shows the not_available text.
            activity.setToolbarTitle(articles.getTittle());
        } else {
            tvArticleTitle.setText(activity.getResources().getString(R.string.not_available));
        }

        if (articles.getDescription() != null)
            tvArticleDescription.setText(articles.getDescription());
        else
            tvArticleDescription.setText(activity.getResources().getString(R.string.not_available));
    }

    /*
     * method for adding logs for firebase analytics
     * */
    private void AnalyticsLog(String message) {
        try {
            // The event is sent as a "logMessage" extra to FirebaseEventLogService; a failure to
            // start it is only logged, so the screen still opens.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
