/*
 * Pages a list of banner images, loaded from strings with Glide, through a PagerAdapter and
 * reports taps to a callback. instantiateItem inflates and adds one page per position and returns
 * that same view. isViewFromObject matches pages by identity, and destroyItem removes them.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private List<String> imageList;

    private Context context;
    private onButtonClick buttonClick;

    public HomeBannerAdapter(Context context, List<String> imageList, onButtonClick buttonClick) {
        this.context = context;
        this.imageList = imageList;
        this.buttonClick = buttonClick;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and added to the container by hand below. If anything throws
        // first, the error is logged and the view is returned without being added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_banner, null);
        try {
            ImageView imageCover = view.findViewById(R.id.imageCover);

            RequestOptions options = new RequestOptions();
            // The banner drawable is shown both while loading and when loading fails.
            options.placeholder(R.drawable.banner);
            options.error(R.drawable.banner);
            options.transforms(new RoundedCornersTransformation(10, 2));
            Glide.with(context).load(imageList.get(position)).apply(options).into(imageCover);
            // Adding the View
            container.addView(view);

            imageCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 201 marks a banner tap; the callback gets the image string and its page
                    // position.
                    buttonClick.onButtonClick(201, imageList.get(position), position);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
        return view;
    }

    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    public void setBannerData(List<String> bannerList) {
        // Appends to the existing list rather than replacing it, so calling it twice with the same
        // data lists each banner twice.
        imageList.addAll(bannerList);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
