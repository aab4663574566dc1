/*
 * Shows banner images in a RecyclerView, loading each string from the list through Glide. A
 * placeholder banner is shown while an image loads and if it fails. Loaded images are
 * center-cropped and then given rounded corners. A tap on a banner reports its adapter position to
 * the AnnouncementListener, which decides what to do.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.components.RoundedCornersTransformation;

import java.util.List;

public class AnnouncementRecyclerViewAdapter extends RecyclerView.Adapter<AnnouncementRecyclerViewAdapter.ViewHolder> {


    private Context context;
    private List<String> imageList;
    private AnnouncementListener listener;

    public interface AnnouncementListener{
        void onCardClicked(int position);
    }

    public AnnouncementRecyclerViewAdapter(Context context, List<String> imageList,AnnouncementListener listener) {
        this.context = context;
        this.imageList=imageList;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_horizontal_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementRecyclerViewAdapter.ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.banner_placeholder);
        options.error(R.drawable.banner_placeholder);
        // CenterCrop is listed first so the corner rounding is applied to the already cropped
        // image.
        options.transforms(new CenterCrop(),new RoundedCornersTransformation(10,2));
        Glide.with(context).load(imageList.get(position)).apply(options).into(holder.imageView);
    }


    @Override
    public int getItemCount() {
        // There is no null check, so imageList must be non-null by the time the RecyclerView asks
        // for its size.
        return imageList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView_banner);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position at click time, since the holder may have been reused for a
            // different index after it was bound.
            listener.onCardClicked(getAdapterPosition());

        }
    }
}
