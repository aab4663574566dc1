/*
 * Binds a list of Videos to cells of column_tips_videos and starts VideoPlayerActivity when a
 * thumbnail or title is tapped. onBindViewHolder builds a thumbnail image URL from the id that
 * AppConstants.getYoutubeId extracts from the video URL and loads it with Glide. It then fills the
 * title, a "d MMM" date and the duration, each falling back to the not_available string when null.
 * On a tap the holder passes the clicked video and the whole list to the player, both as Gson
 * JSON.
 */
package com.ralsazo.oua.guestadapters;

import android.app.Activity;
import android.content.Intent;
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
import com.ralsazo.oua.main.VideoPlayerActivity;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class GuestUserToolTipsVideoAdapter extends RecyclerView.Adapter<GuestUserToolTipsVideoAdapter.ViewHolder> {

    private Activity context;
    /**
     * Null counts as empty in getItemCount; the full list is also what the player receives as its
     * "similar" extra.
     */
    private List<Videos> videosList;

    public GuestUserToolTipsVideoAdapter(Activity context, List<Videos> videosList) {
        this.context = context;
        this.videosList = videosList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_tips_videos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        if (videosList.get(position).getVideoUrl() != null) {
            // The thumbnail address wraps the extracted id in the image host's fixed pattern;
            // nothing is loaded when the video URL is null.
            String thumbimage = "https://img.youtube.com/vi/" + AppConstants.getYoutubeId(videosList.get(position).getVideoUrl()) + "/0.jpg";
            Glide.with(context).load(thumbimage).into(viewHolder.imgVideoThumbnail);
        }
        if (videosList.get(position).getTitle() != null) {
            viewHolder.tvVideoTitle.setText(videosList.get(position).getTitle());
        } else viewHolder.tvVideoTitle.setText(context.getResources().getString(R.string.not_available));

        if (videosList.get(position).getCreationDate() != null) {
            // Only the text before the first "T" is formatted, or the whole value if no "T"
            // appears.
            String[] date = (videosList.get(position).getCreationDate().split("T"));
            viewHolder.tvVideoDate.setText(AppConstants.getCurrentMonthWithYear("d MMM",date[0]));
        } else
            viewHolder.tvVideoDate.setText(context.getResources().getString(R.string.not_available));

        if (videosList.get(position).getVideoDuration() != null) {
            // The duration is shown as stored with " mins" appended, so a stored value of 5
            // becomes the text "5 mins".
            viewHolder.tvVideoTime.setText(videosList.get(position).getVideoDuration() + " mins");
        } else
            viewHolder.tvVideoTime.setText(context.getResources().getString(R.string.not_available));
    }

    @Override
    public int getItemCount() {
        if (videosList != null) {
            return videosList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgVideoThumbnail;
        private TextView tvVideoTitle, tvVideoDate, tvVideoTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgVideoThumbnail = (ImageView) itemView.findViewById(R.id.imgVideoThumbnail);
            imgVideoThumbnail.setOnClickListener(this);
            tvVideoTitle = (TextView) itemView.findViewById(R.id.tvVideoTitle);
            tvVideoTitle.setOnClickListener(this);
            tvVideoDate = (TextView) itemView.findViewById(R.id.tvVideoDate);
            tvVideoTime = (TextView) itemView.findViewById(R.id.tvVideoTime);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgVideoThumbnail:
                case R.id.tvVideoTitle:

                    Intent videoPlayerIntent = new Intent(context, VideoPlayerActivity.class);
                    // availableData carries the tapped video, chosen by its position at tap time;
                    // similar carries every video in this adapter's list, so the player gets both
                    // as JSON strings.
                    videoPlayerIntent.putExtra("availableData", new Gson().toJson(videosList.get(getAdapterPosition())));
                    videoPlayerIntent.putExtra("similar", new Gson().toJson(videosList));
                    context.startActivity(videoPlayerIntent);
                    break;
            }
        }
    }
}
