/*
 * Shows videos as cards with a thumbnail, title, date and duration, and reports a tap on the
 * thumbnail or title to an onButtonClick callback. The title, date and duration fall back to the
 * not_available string when null, while a null video URL just skips the thumbnail load. A null
 * videosList gives a count of zero.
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
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class SimilarVideoToolTipsAdapter extends RecyclerView.Adapter<SimilarVideoToolTipsAdapter.ViewHolder> {

    private List<Videos> videosList;
    private Activity context;
    onButtonClick buttonClick;

    public SimilarVideoToolTipsAdapter(Activity context, List<Videos> videosList, onButtonClick onItemClikc) {
        this.context = context;
        this.videosList = videosList;
        this.buttonClick = onItemClikc;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.column_tips_videos, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (videosList.get(position).getVideoUrl() != null) {
            // The thumbnail address is built from the id that AppConstants.getYoutubeId extracts
            // from the video URL, and Glide loads it into the card.
            String url = "https://img.youtube.com/vi/" + AppConstants.getYoutubeId(videosList.get(position).getVideoUrl()) + "/0.jpg";
            Glide.with(context).load(url).into(holder.imgVideoThumbnail);
        }
        if (videosList.get(position).getTitle() != null) {
            holder.tvVideoTitle.setText(videosList.get(position).getTitle());
        } else
            holder.tvVideoTitle.setText(context.getResources().getString(R.string.not_available));

        if (videosList.get(position).getCreationDate() != null) {
            String date = videosList.get(position).getCreationDate();
            // Only the part before the first T is kept, so a value shaped like yyyy-MM-ddTHH:mm:ss
            // passes its date part to getCurrentMonthWithYear with the pattern "d MMM"; a value
            // with no T is passed whole.
            String[] dateStr = date.split("T");
            holder.tvVideoDate.setText(AppConstants.getCurrentMonthWithYear("d MMM", dateStr[0]));
        } else
            holder.tvVideoDate.setText(context.getResources().getString(R.string.not_available));

        if (videosList.get(position).getVideoDuration() != null) {
            // The duration is shown as stored, with " mins" appended and no unit conversion.
            holder.tvVideoTime.setText(videosList.get(position).getVideoDuration() + " mins");
        } else
            holder.tvVideoTime.setText(context.getResources().getString(R.string.not_available));

    }

    @Override
    public int getItemCount() {
        if (videosList != null) {
            return videosList.size();

        } else return 0;
    }


    /**
     * Only the thumbnail and the title are registered for clicks; the date and time views are not.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgVideoThumbnail;
        private TextView tvVideoTitle, tvVideoDate,tvVideoTime;

        public ViewHolder(View itemView) {
            super(itemView);
            imgVideoThumbnail = (ImageView) itemView.findViewById(R.id.imgVideoThumbnail);
            imgVideoThumbnail.setOnClickListener(this);
            tvVideoTitle = (TextView) itemView.findViewById(R.id.tvVideoTitle);
            tvVideoTitle.setOnClickListener(this);
            tvVideoDate = (TextView) itemView.findViewById(R.id.tvVideoDate);
            tvVideoTime = (TextView) itemView.findViewById(R.id.tvVideoTime);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();

            // Both ids fall through to one branch, which sends the fixed code 101, the video at
            // the holder's current adapter position and that position to the callback.
            switch (id) {
                case R.id.imgVideoThumbnail:
                case R.id.tvVideoTitle:
                    onButtonClick buttonClick = SimilarVideoToolTipsAdapter.this.buttonClick;
                    buttonClick.onButtonClick(101, videosList.get(getAdapterPosition()), getAdapterPosition());
                    break;

            }
        }
    }
}
