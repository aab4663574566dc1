/*
 * Binds a list of Articles to rows of row_tips_articles in a RecyclerView and opens an article's
 * detail screen when its thumbnail or title is tapped. onBindViewHolder loads the thumbnail with
 * Glide, then fills the title, the author and a "d MMM" date, putting the not_available string in
 * any text field whose value is null. The holder listens for taps itself. On a tap it takes the
 * adapter position at that moment, serializes that Articles object to JSON with Gson and adds a
 * GuestUserTipsArticleDetailFragment through the host's fragment manager, so the Activity given to
 * the constructor must be a GuestUserContainerActivity.
 */
package com.ralsazo.oua.guestadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.guestuser.GuestUserContainerActivity;
import com.ralsazo.oua.guestuser.GuestUserTipsArticleDetailFragment;
import com.ralsazo.oua.models.Articles;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class GuestUserToolTipsArticleAdapter extends RecyclerView.Adapter<GuestUserToolTipsArticleAdapter.ViewHolder> {

    /**
     * Serves as the Glide request owner and the source of string resources; on a tap it is also
     * cast to GuestUserContainerActivity to reach the fragment manager.
     */
    private Activity context;
    /**
     * A null list makes getItemCount return 0, so onBindViewHolder, which indexes the list
     * directly, is then never called.
     */
    private List<Articles> articlesList;

    public GuestUserToolTipsArticleAdapter(Activity context, List<Articles> articlesList) {
        this.context = context;
        this.articlesList = articlesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The parent is passed so the row gets its layout params, but the row is not attached to
        // it, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_tips_articles, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (articlesList.get(position).getCmsS3File()!=null) {
            Glide.with(context).load(articlesList.get(position).getCmsS3File()).into(viewHolder.imgArticleThumbnail);
        }
        if (articlesList.get(position).getTittle()!=null){
            viewHolder.tvArticleTitle.setText(articlesList.get(position).getTittle());
        }else viewHolder.tvArticleTitle.setText(context.getResources().getString(R.string.not_available));

        if (articlesList.get(position).getCreatedBy()!=null){
            viewHolder.tvArticleOwner.setText(articlesList.get(position).getCreatedBy());
        }else viewHolder.tvArticleOwner.setText(context.getResources().getString(R.string.not_available));

        if (articlesList.get(position).getCreationDate()!=null) {
            // Keeps only the text before the first "T", the date part of a timestamp; a value with
            // no "T" is passed whole, because date[0] is then the full string.
            String[] date = (articlesList.get(position).getCreationDate().split("T"));
            viewHolder.tvArticleDate.setText(AppConstants.getCurrentMonthWithYear("d MMM",date[0]));
        }else viewHolder.tvArticleDate.setText(context.getResources().getString(R.string.not_available));
    }

    @Override
    public int getItemCount() {
        if (articlesList != null) {
            return articlesList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgArticleThumbnail;
        private TextView tvArticleTitle, tvArticleDate,tvArticleOwner, tvArticleReadingTime;

        public ViewHolder(@NonNull View itemView) {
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
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgArticleThumbnail:
                case R.id.tvArticleTitle:
                    // getAdapterPosition is read at tap time, so the opened article matches the
                    // row's current position even after the list shifts. The detail fragment
                    // receives a Gson JSON string of the article rather than the object.
                    AppConstants.addNestedChildFragment(((GuestUserContainerActivity) context).getSupportFragmentManager(), R.id.frameGuestUserToolTipContainer, GuestUserTipsArticleDetailFragment.newInstance(new Gson().toJson(articlesList.get(getAdapterPosition()))), "FRAGMENT_TOOL_TIP_ARTICLES_DETAIL", "FRAGMENT_TOOL_TIP_ARTICLES_DETAIL");
                    break;
            }
        }
    }
}
