/*
 * Shows gallery entries as an image with a title and location, loading images with Glide. Tapping
 * a row opens GalleryDetailFragment with that entry's image path, title and validity value, added
 * through AppConstants.addNestedChildFragment on the given FragmentManager. The list field
 * references the caller's list, so the caller must notify the adapter after changing it.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ResGalleryModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.GalleryDetailFragment;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    /**
     * The caller's list; edits to it appear only after the caller notifies the adapter.
     */
    private ArrayList<ResGalleryModel> galleryList;
    private Context context;
    private FragmentManager manager;

    public GalleryAdapter(Context context, FragmentManager fragmentManager, ArrayList<ResGalleryModel> galleryList) {
        this.context = context;
        this.manager = fragmentManager;
        this.galleryList = galleryList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Null fields are cleared, so a recycled holder does not keep the image or text from the
        // row it showed before.
        if (galleryList.get(position).getImagePath() != null) {
            Glide.with(context).load(galleryList.get(position).getImagePath()).into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
        }
        if (galleryList.get(position).getTitle() != null) {
            holder.textView_gallery_user_name.setText(galleryList.get(position).getTitle());
        } else {
            holder.textView_gallery_user_name.setText(null);
        }
        if (galleryList.get(position).getLocation() != null) {
            holder.textView_uploaded_on_value.setText(galleryList.get(position).getLocation());
        } else {
            holder.textView_uploaded_on_value.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return galleryList == null ? 0 : galleryList.size();
    }

    /**
     * Holds one gallery row's views; taps on the row container open the detail screen.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private RelativeLayout relativeLayout_gallery;
        private TextView textView_gallery_user_name, textView_gallery_user_location, textView_uploaded_on_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.influncerLayout_gallery);
            relativeLayout_gallery = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_gallery);
            textView_gallery_user_name = (TextView) itemView.findViewById(R.id.textView_gallery_user_name);
            textView_gallery_user_location = (TextView) itemView.findViewById(R.id.textView_gallery_user_location);
            textView_uploaded_on_value = (TextView) itemView.findViewById(R.id.textView_uploaded_on_value);
            // Only the row container handles taps.
            relativeLayout_gallery.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.relativeLayout_gallery) {
                // A holder that is being removed, or has not been laid out yet, has no position,
                // so the tap is ignored rather than reading a wrong index.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                GalleryDetailFragment fragment = new GalleryDetailFragment();
                Bundle bundle = new Bundle();
                // These keys are what GalleryDetailFragment reads from its arguments.
                bundle.putString("image", galleryList.get(getAdapterPosition()).getImagePath());
                bundle.putString("user_name", galleryList.get(getAdapterPosition()).getTitle());
                // The detail screen's "uploaded_on" value is the entry's getValidUpto, not the
                // location shown in the row.
                bundle.putString("uploaded_on", galleryList.get(getAdapterPosition()).getValidUpto());
                fragment.setArguments(bundle);
                // The same string is passed for both tag arguments of addNestedChildFragment.
                AppConstants.addNestedChildFragment(manager, R.id.frameDashboardContainer, fragment, "FRAGMENT_GALLERY_DETAIL", "FRAGMENT_GALLERY_DETAIL");
            }

        }
    }
}
