/*
 * Shrinks each ViewPager page and pulls it toward the middle in proportion to how far its center
 * sits from the pager's center, with the pull capped at 150 dp in pixels. The pager is cast from
 * the first page's parent and cached.
 */
package com.ralsazo.oua.util;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CarouselEffectTransformer(Context context) {
        this.maxTranslateOffsetX = dp2px(context, 150);
    }

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }

        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // Example: pager 1000 px wide, page center 500 px right of center gives rate 0.19, scale
        // 0.81 and a leftward shift of 0.19 of the cap; elevation follows scale, so the centered
        // page draws on top.
        float offsetRate = (float) offsetX * 0.38f / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
        ViewCompat.setElevation(view, scaleFactor);
    }

    private int dp2px(Context context, float dp) {
        // Falls back to a fixed density when no context is available
        float scale = context != null ? context.getResources().getDisplayMetrics().density : 2.625f;
        return (int) ((dp * scale) + 0.5f);
    }

}
