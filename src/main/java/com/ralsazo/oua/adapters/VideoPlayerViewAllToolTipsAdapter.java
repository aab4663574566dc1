/*
 * Lists Videos for the video player screens, binding the same card layout and fields as the tips
 * video list but showing dates as day and month only. A tap on a card's thumbnail or title
 * launches VideoPlayerActivity with the chosen video and the whole list as Gson JSON extras. What
 * happens to the current screen depends on the host. Inside VideoPlayerActivity the current player
 * is finished and replaced, inside VideoPlayerViewAllActivity a new player starts with task flags,
 * and any other host ignores the tap.
 */
package com.ralsazo.oua.adapters;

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
import com.ralsazo.oua.main.VideoPlayerViewAllActivity;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.util.AppConstants;

import java.util.List;

public class VideoPlayerViewAllToolTipsAdapter extends RecyclerView.Adapter<VideoPlayerViewAllToolTipsAdapter.ViewHolder> {

    /**
     * Checked with instanceof on every click to decide how the player is launched, and also used
     * for Glide and resources.
     */
    private Activity context;
    /**
     * Held by reference; a null list reports zero items.
     */
    private List<Videos> videosList;


    /**
     * A constructor to assign the values of the context and list of videos.
     *
     * @param context
     * @param videosList
     */
    public VideoPlayerViewAllToolTipsAdapter(Activity context, List<Videos> videosList) {
        this.context = context;
        this.videosList = videosList;
    }

    /**
     * A method to assign the view for the adapter and pass to the viewholder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the column_tips_videos card layout and view ids with the tips video list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_tips_videos, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A method to set the videos details to list items
     */
    @Override
    public void onBindViewHolder(VideoPlayerViewAllToolTipsAdapter.ViewHolder holder, int position) {
        if (videosList.get(position).getVideoUrl() != null) {
            // Builds the thumbnail address from the YouTube id extracted by
            // AppConstants.getYoutubeId from the video URL. A null URL skips the image load.
            String youtubeThumbnail = "https://img.youtube.com/vi/" + AppConstants.getYoutubeId(videosList.get(position).getVideoUrl()) + "/0.jpg";
            Glide.with(context).load(youtubeThumbnail).into(holder.imgVideoThumbnail);
        }
        if (videosList.get(position).getTitle() != null) {
            holder.tvVideoTitle.setText(videosList.get(position).getTitle());
        } else {
            holder.tvVideoTitle.setText(context.getResources().getString(R.string.not_available));
        }


        if (videosList.get(position).getCreationDate() != null) {
            String split[] = videosList.get(position).getCreationDate().split("T");
            // The pattern "d MMM" leaves out the year, unlike the tips list, and only the part
            // before the first "T" is formatted.
            holder.tvVideoDate.setText(AppConstants.getCurrentMonthWithYear("d MMM", split[0]));
        } else {
            holder.tvVideoDate.setText(context.getResources().getString(R.string.not_available));
        }

        if (videosList.get(position).getVideoDuration() != null) {
            // Appends " mins" to the stored duration, so a value of 12 displays as "12 mins".
            holder.tvVideoTime.setText(videosList.get(position).getVideoDuration() + " mins");
        } else {
            holder.tvVideoTime.setText(context.getResources().getString(R.string.not_available));
        }
    }

    /**
     * A method to return the size of the videos list.
     */
    @Override
    public int getItemCount() {
        if (videosList != null) {
            return videosList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgVideoThumbnail;
        private TextView tvVideoTitle;
        private TextView tvVideoDate;
        private TextView tvVideoTime;

        public ViewHolder(View view) {
            super(view);
            /*Finding view by id's*/
            imgVideoThumbnail = view.findViewById(R.id.imgVideoThumbnail);
            // The thumbnail and the title share one click path; the date and time views are not
            // clickable.
            imgVideoThumbnail.setOnClickListener(this);
            tvVideoTitle = view.findViewById(R.id.tvVideoTitle);
            tvVideoTitle.setOnClickListener(this);
            tvVideoDate = view.findViewById(R.id.tvVideoDate);
            tvVideoTime = view.findViewById(R.id.tvVideoTime);
        }

        /**
         * Listening the click event of the item which user has selected.
         *
         * @param view
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imgVideoThumbnail:
                case R.id.tvVideoTitle:
                    // From inside a player, the current player is finished and a new one is
                    // started for the chosen video. finish() only schedules the close, so
                    // startActivity on the same context still runs.
                    if (context instanceof VideoPlayerActivity) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("availableData", new Gson().toJson(videosList.get(getAdapterPosition())));
                        intent.putExtra("similar", new Gson().toJson(videosList));
                        ((VideoPlayerActivity) context).finish();
                        // The same two extras are sent in both branches: the tapped video as
                        // availableData and the full list as similar.
                        context.startActivity(intent);
                    } else if (context instanceof VideoPlayerViewAllActivity) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("availableData", new Gson().toJson(videosList.get(getAdapterPosition())));
                        intent.putExtra("similar", new Gson().toJson(videosList));
                        // FLAG_ACTIVITY_SINGLE_TOP reuses a VideoPlayerActivity already on top of
                        // the task rather than stacking another. FLAG_ACTIVITY_NEW_TASK lets the
                        // start go into a task matching the activity's affinity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }
                    // A host that is neither activity reaches this break without launching
                    // anything.
                    break;
            }
        }
    }
}
