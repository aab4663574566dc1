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
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

/**
 * Horizontal row of images, one per entry in imageList, each loaded from its drawable resource.
 */
public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<ImageRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private List<Image> imageList;

    public ImageRecyclerViewAdapter(Context context, List<Image> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Center-crops first so the rounded corners apply to the cropped frame.
            Glide.with(context).load(imageList.get(position).getResource()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2))).into(holder.imageCover);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageCover;

        public ViewHolder(View itemView) {
            super(itemView);
            imageCover = itemView.findViewById(R.id.imageCover);
        }
    }
}
