/*
 * Shows each Contest as a banner image loaded by Glide into the row's only ImageView. The image is
 * cropped to fill and given rounded corners, with a placeholder drawable while loading and on
 * failure. Taps on the image go to ViewContestListener with the holder's adapter position read at
 * tap time, so the caller maps it back to its own list. Each bind also logs the image URL.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.models.Contest;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class ViewContestAdapterNew extends RecyclerView.Adapter<ViewContestAdapterNew.ViewHolder> {
    private final static String TAGG = "com.ralsazo.oua.adapters.ViewContestAdapterNew";
    private Context context;
    private List<Contest> contestList;
    private String type;
    private ViewContestListener viewContestListener;

    public ViewContestAdapterNew(Context context, List<Contest> contestList, String type, ViewContestListener viewContestListener) {
        this.context = context;
        this.contestList = contestList;
        this.type = type;
        this.viewContestListener = viewContestListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_winner_banner, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Options are rebuilt on every bind; the same placeholder serves as the error image, so a
        // failed load looks the same as one still loading.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.banner_placeholder);
        requestOptions.error(R.drawable.banner_placeholder);
        // CenterCrop runs before the corner rounding, so the corners are cut on the cropped frame
        // rather than on the source image.
        requestOptions.transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2));
        Glide.with(context).load(contestList.get(position).getWinnerImageUrl()).apply(requestOptions).into(holder.img_profile);
        MyLog.showLogE(TAGG, "contest image" + contestList.get(position).getWinnerImageUrl());


    }

    @Override
    public int getItemCount() {
        return contestList == null ? 0 : contestList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_profile;

        public ViewHolder(View itemView) {
            super(itemView);

            img_profile = itemView.findViewById(R.id.img_profile);
            // Only the image is clickable, and the holder itself is its listener.
            img_profile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.img_profile:
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged.
                    viewContestListener.onCardClickedToViewContest(getAdapterPosition());
                    break;
            }
        }
    }

    public interface ViewContestListener {
        void onCardClickedToViewContest(int position);
    }
}
