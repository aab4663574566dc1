package com.ralsazo.oua.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that the container screens and tab fragments declare in their layouts.
 */
public class ContainerViewPager extends ViewPager {

    /**
     * Layout inflation uses the two-argument constructor below; the layouts declare the pager by
     * this class name.
     */
    public ContainerViewPager(Context context) {
        super(context);
    }

    public ContainerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
