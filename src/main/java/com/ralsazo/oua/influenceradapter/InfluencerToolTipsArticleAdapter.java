/*
 * Shows articles as rows with a thumbnail, title, author and short date, and opens a detail
 * fragment when a row's image or title is tapped. onBindViewHolder fills each row from the list,
 * falling back to a "not available" string for missing text. The holder's click handler converts
 * the tapped article to JSON with Gson and passes it to InfluencerAppTipsArticleDetailFragment.
 * The given Activity must be a ContainerActivity, because the click path casts it to reach its
 * support fragment manager.
 */
package com.ralsazo.oua.influenceradapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.influencerviews.InfluencerAppTipsArticleDetailFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Articles;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class InfluencerToolTipsArticleAdapter extends RecyclerView.Adapter<InfluencerToolTipsArticleAdapter.ViewHolder> {

    private Activity context;
    private List<Articles> articlesList;
    public InfluencerToolTipsArticleAdapter(Activity context, List<Articles> articlesList)
    {
        this.context = context;
        this.articlesList = articlesList;
    }

    @Override
    public InfluencerToolTipsArticleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tips_articles, parent, false);
        return new InfluencerToolTipsArticleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InfluencerToolTipsArticleAdapter.ViewHolder holder, int position) {

        // When the file is null no Glide call is made, so the image view keeps whatever it last
        // displayed.
        if (articlesList.get(position).getCmsS3File() != null)
        {
            Glide.with(context).load(articlesList.get(position).getCmsS3File()).into(holder.imgArticleThumbnail);
        }
        if (articlesList.get(position).getTittle() != null)
        {
            holder.tvArticleTitle.setText(articlesList.get(position).getTittle());
        }else
        {
            holder.tvArticleTitle.setText(context.getResources().getString(R.string.not_available));
        }
        if (articlesList.get(position).getCreatedBy()!= null)
        {
            holder.tvArticleOwner.setText(articlesList.get(position).getCreatedBy());
        }else
        {
            holder.tvArticleOwner.setText(context.getResources().getString(R.string.not_available));
        }
        // Only the text before the first "T" of the timestamp is formatted with "d MMM". A value
        // with no "T" is passed whole, because split then returns the full string as its only
        // element.
        if (articlesList.get(position).getCreationDate() != null)
        {
            String sdate = articlesList.get(position).getCreationDate();
            String[] parts = sdate.split("T");
            holder.tvArticleDate.setText(AppConstants.getCurrentMonthWithYear("d MMM",parts[0]));
        } else
        {
            holder.tvArticleDate.setText(context.getResources().getString(R.string.not_available));
        }

    }

    /**
     * A null list reports zero rows, so the adapter can be attached before the data arrives.
     */
    @Override
    public int getItemCount() {
        if (articlesList != null)
        {
            return articlesList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        private ImageView imgArticleThumbnail;
        private TextView tvArticleTitle;
        private TextView tvArticleOwner, tvArticleDate, tvArticleReadingTime;

        public ViewHolder(View itemView) {
            super(itemView);
            imgArticleThumbnail = itemView.findViewById(R.id.imgArticleThumbnail);
            imgArticleThumbnail.setOnClickListener(this);
            tvArticleTitle = itemView.findViewById(R.id.tvArticleTitle);
            tvArticleTitle.setOnClickListener(this);
            tvArticleOwner = itemView.findViewById(R.id.tvArticleOwner);
            tvArticleDate = itemView.findViewById(R.id.tvArticleDate);
            tvArticleReadingTime = itemView.findViewById(R.id.tvVideoTime);
        }

        @Override
        public void onClick(View view) {
            int id =  view.getId();

            // Only the thumbnail and the title register this listener, and a tap on either one
            // opens the same detail view.
            if (id == R.id.imgArticleThumbnail || id == R.id.tvArticleTitle) {

                // The article at getAdapterPosition is sent as JSON and the fragment goes into
                // frameInfluencerAppToolTipContainer. The same fixed string is passed for both of
                // addNestedChildFragment's name arguments.
                AppConstants.addNestedChildFragment(
                        ((ContainerActivity) context).getSupportFragmentManager(),
                        R.id.frameInfluencerAppToolTipContainer,
                        InfluencerAppTipsArticleDetailFragment.getInstance(new Gson().toJson(articlesList.get(getAdapterPosition()))),
                        "FRAGMENT_TOOL_TIP_ARTICLES_DETAIL",
                        "FRAGMENT_TOOL_TIP_ARTICLES_DETAIL"
                );

            }
        }
    }
}
