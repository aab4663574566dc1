/*
 * Lists videos as tiles with a thumbnail, title, date and duration, and starts VideoPlayerActivity
 * when a tile's image or title is tapped. Each thumbnail address is built from the id that
 * AppConstants.getYoutubeId extracts from the video URL, and Glide loads it. On a tap, Gson
 * converts the chosen video and the whole list to JSON, and they go into the intent extras
 * "availableData" and "similar".
 */
package com.ralsazo.oua.influenceradapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.VideoPlayerActivity;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class InfluencerToolTipsVideoAdapter extends RecyclerView.Adapter<InfluencerToolTipsVideoAdapter.ViewHolder> {

    private Activity context;
    private List<Videos> videosList;

    public InfluencerToolTipsVideoAdapter(Activity context, List<Videos> videosList)
    {
        this.context = context;
        this.videosList = videosList;
    }

    @Override
    public InfluencerToolTipsVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.column_tips_videos, parent, false);
        return new InfluencerToolTipsVideoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

            if (videosList.get(position).getVideoUrl() != null) {
                // The thumbnail address is the YouTube image host, then the extracted id, then a
                // fixed file name. A null video URL skips loading, so the view keeps its previous
                // image.
                String url = "https://img.youtube.com/vi/" + AppConstants.getYoutubeId(videosList.get(position).getVideoUrl()) + "/0.jpg";
                Glide.with(context).load(url).into(holder.imgVideoThumbnail);
            }
            if (videosList.get(position).getTitle() != null) {
                holder.tvVideoTitle.setText(videosList.get(position).getTitle());
            } else {
                holder.tvVideoTitle.setText(context.getResources().getString(R.string.not_available));
            }
            if (videosList.get(position).getCreationDate() != null) {
                String sdate = videosList.get(position).getCreationDate();
                // As with the date column elsewhere, only the part before the first "T" is
                // formatted, here with the "d MMM" pattern.
                String[] parts = sdate.split("T");
                holder.tvVideoDate.setText(AppConstants.getCurrentMonthWithYear("d MMM", parts[0]));
            } else {
                holder.tvVideoDate.setText(context.getResources().getString(R.string.not_available));
            }
            if (videosList.get(position).getVideoDuration() != null) {
                // The duration is shown as it is, followed by " mins", e.g. 4 shows "4 mins".
                holder.tvVideoTime.setText(new StringBuilder().append(videosList.get(position).getVideoDuration()).append(" mins"));
            } else {
                holder.tvVideoTime.setText(context.getResources().getString(R.string.not_available));
            }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles instead of a NullPointerException.
        if (videosList != null)
        {
            return videosList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private ImageView imgVideoThumbnail;
        private TextView tvVideoTitle;
        private TextView tvVideoDate, tvVideoTime;

        public ViewHolder(View itemView) {
            super(itemView);
            imgVideoThumbnail = itemView.findViewById(R.id.imgVideoThumbnail);
            imgVideoThumbnail.setOnClickListener(this);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
            tvVideoTitle.setOnClickListener(this);
            tvVideoDate = itemView.findViewById(R.id.tvVideoDate);
            tvVideoTime = itemView.findViewById(R.id.tvVideoTime);
        }

        @Override
        public void onClick(View view) {
            int id =  view.getId();

            if (id == R.id.imgVideoThumbnail || id == R.id.tvVideoTitle) {
                // The player gets the tapped video as "availableData" and the full list, including
                // that same video, as "similar".
                Intent playintent = new Intent(context, VideoPlayerActivity.class);
                playintent.putExtra("availableData", new Gson().toJson(videosList.get(getAdapterPosition())));
                playintent.putExtra("similar", new Gson().toJson(videosList));
                // The intent is started from the Activity passed to the constructor, so no
                // new-task flag is needed.
                context.startActivity(playintent);
            }
        }
    }
}
