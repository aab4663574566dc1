/*
 * Shows one ViewPager page per Image, with each picture loaded by Glide, center-cropped and given
 * rounded corners. instantiateItem inflates a page, loads the image, adds the page to the
 * container and returns the page view itself as its key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view. setBannerData appends to the list given to the
 * constructor and tells the pager to refresh.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private List<Image> imageList;

    public BannerAdapter(Context context, List<Image> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null root, so the page's root layout params come from the container when
        // addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_banner, null);
        try {
            ImageView ivImageView = (ImageView) view.findViewById(R.id.imageCover);
            Glide.with(context).load(imageList.get(position).getResource()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2))).into(ivImageView);
            // If any step in the try throws, only the message is logged and the view is still
            // returned, though it may never have been added to the container.
            container.addView(view);

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is enough to
        // match them.
        return view == object;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    public void setBannerData(List<Image> list) {
        // Appends rather than replaces, and it mutates the list object passed to the constructor.
        // The caller's list grows as well.
        imageList.addAll(list);
        notifyDataSetChanged();
    }
}
