/*
 * Binds a list of Articles into RecyclerView rows showing a thumbnail, title, author and creation
 * date, with the not_available string for any null text field. Each ViewHolder listens for taps on
 * the thumbnail and title. A tap turns that row's article into JSON with Gson and hands it to
 * TipsArticleDetailFragment, which is added into the dashboard container of the host. The Activity
 * given to the constructor is cast to ContainerActivity on every click, so clicks only work when
 * the host is a ContainerActivity.
 */
package com.ralsazo.oua.adapters;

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
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Articles;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.TipsArticleDetailFragment;

import java.util.List;

public class ToolTipsArticleAdapter extends RecyclerView.Adapter<ToolTipsArticleAdapter.ViewHolder> {

    /**
     * Serves as the Glide request owner, the source of string resources, and the ContainerActivity
     * whose fragment manager opens the detail screen.
     */
    private Activity context;
    /**
     * Held by reference rather than copied, so the caller's list is what gets bound; a null list
     * makes getItemCount report zero rows.
     */
    private List<Articles> articlesList;


    /**
     * A constructor to assign the values of the context and list of articles.
     *
     * @param context
     * @param articlesList
     */
    public ToolTipsArticleAdapter(Activity context, List<Articles> articlesList) {
        this.context = context;
        this.articlesList = articlesList;
    }

    /**
     * A method to assign the view for the adapter and pass to the viewholder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row itself; the parent is
        // still given so the layout params of row_tips_articles apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tips_articles, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A method to set the articles details to list items
     */
    @Override
    public void onBindViewHolder(ToolTipsArticleAdapter.ViewHolder holder, int position) {
        // The thumbnail loads only when a file address exists; with a null address the ImageView
        // is not touched.
        if (articlesList.get(position).getCmsS3File() != null) {
            Glide.with(context).load(articlesList.get(position).getCmsS3File()).into(holder.imgArticleThumbnail);
        }
        if (articlesList.get(position).getTittle() != null) {
            holder.tvArticleTitle.setText(articlesList.get(position).getTittle());
        } else {
            holder.tvArticleTitle.setText(context.getResources().getString(R.string.not_available));
        }

        if (articlesList.get(position).getUserName() != null) {
            holder.tvArticleOwner.setText(articlesList.get(position).getUserName());
        } else {
            holder.tvArticleOwner.setText(context.getResources().getString(R.string.not_available));
        }

        if (articlesList.get(position).getCreationDate() != null) {
            // Keeps only the text before the first "T", dropping the time part of a timestamp of
            // the form date-T-time; a value with no "T" passes through whole as split[0].
            String split[] = articlesList.get(position).getCreationDate().split("T");
            // The date part is handed to AppConstants.getCurrentMonthWithYear with the pattern "d
            // MMM yyyy" for display.
            holder.tvArticleDate.setText(AppConstants.getCurrentMonthWithYear("d MMM yyyy", split[0]));
        } else {
            holder.tvArticleDate.setText(context.getResources().getString(R.string.not_available));
        }
    }

    /**
     * A method to return the size of the articles list.
     */
    @Override
    public int getItemCount() {
        // Guards the list reference only; an empty list gives zero rows the same way.
        if (articlesList != null) {
            return articlesList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgArticleThumbnail;
        private TextView tvArticleTitle;
        private TextView tvArticleOwner;
        private TextView tvArticleDate;
        private TextView tvArticleReadingTime;

        public ViewHolder(View view) {
            super(view);
            /*Finding view by id's*/
            imgArticleThumbnail = view.findViewById(R.id.imgArticleThumbnail);
            // Only the thumbnail and the title get this listener, so taps on the author or date
            // text do nothing.
            imgArticleThumbnail.setOnClickListener(this);
            tvArticleTitle = view.findViewById(R.id.tvArticleTitle);
            tvArticleTitle.setOnClickListener(this);
            tvArticleOwner = view.findViewById(R.id.tvArticleOwner);
            tvArticleDate = view.findViewById(R.id.tvArticleDate);
            tvArticleReadingTime = view.findViewById(R.id.tvVideoTime);
        }

        /**
         * Listening the click event of the item which user has selected.
         *
         * @param view
         */
        @Override
        public void onClick(View view) {
            // Both clickable views share one branch, so tapping either opens the same detail
            // screen.
            switch (view.getId()) {
                case R.id.imgArticleThumbnail:
                case R.id.tvArticleTitle:
                    // getAdapterPosition picks the article for the row as it stands at tap time.
                    // The whole Articles object goes to the fragment as a Gson JSON string, and
                    // the same tag string fills both trailing arguments of addNestedChildFragment.
                    AppConstants.addNestedChildFragment(((ContainerActivity) context).getSupportFragmentManager(), R.id.frameDashboardContainer, TipsArticleDetailFragment.getInstance(new Gson().toJson(articlesList.get(getAdapterPosition()))),
                            "FRAGMENT_TOOL_TIP_ARTICLES_DETAIL", "FRAGMENT_TOOL_TIP_ARTICLES_DETAIL");
                    break;
            }
        }
    }
}
