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

import java.util.List;

/**
 * ViewPager adapter for banner images, each loaded with rounded corners and a placeholder.
 */
public class VideoBannerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageList;
    
    /**
     * A constructor for assigning values to image references
     *
     * @param context,   the context in which the adapter is used
     * @param imageList, contains the imagelist
     */
    public VideoBannerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    /**
     * This method is used to instantiate the images here.
     *
     * @param container, container in which the images are displayed
     * @param position,  the index position of the imageList
     * @return the inflated page view.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent, so the layout params from the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_banner, null);

        try
        {
            ImageView imageName = (ImageView) view.findViewById(R.id.imageCover);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.banner);
            options.error(R.drawable.banner);
            options.transforms(new RoundedCornersTransformation(10, 2));
            Glide.with(context)
                    .load(imageList.get(position))
                    .apply(options)
                    .into(imageName);

            // The view is added inside the try block, so if loading fails first the returned page
            // is never attached to the container.
            container.addView(view);
            imageName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
        }
        catch (Exception ex)
        {
            MyLog.showLogE("error", ex.getMessage());
        }
        return view;

    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    
    /**
     * This method returns the count of the items used inside the viewpager.
     *
     * @return integer specifying the length
     */
    @Override
    public int getCount() {
        // imageList must not be null, since its size is read directly.
        return imageList.size();
    }
    
    /**
     * This method is used to check whether the object instantiated is from the view.
     *
     * @param view,   the view to be checked whether it's from the container or not
     * @param object, the object instantiated
     * @return boolean specifying whether the object belongs to the view or not.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
}
