/*
 * Draws divider lines between RecyclerView cells and reserves room for them. The divider drawable
 * comes from the theme's listDivider attribute at construction; if it is absent, onDraw draws
 * nothing and getItemOffsets returns empty offsets. Depending on the orientation, onDraw draws
 * horizontal lines under children, vertical lines at their right edges, or both. Both drawing
 * paths clip to the padding when the RecyclerView clips to padding.
 */
package com.ralsazo.oua.util.v2utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.util.MyLog;

public class GridMiddleItemDecorator extends RecyclerView.ItemDecoration {

    /**
     * ALL is accepted by setOrientation alongside LinearLayout's HORIZONTAL (0) and VERTICAL (1),
     * and makes onDraw run both drawing paths.
     */
    public static final int ALL = 2;
    static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    static final int VERTICAL = LinearLayout.VERTICAL;

    private Drawable mDivider = null;
    private int mOrientation = HORIZONTAL;
    /**
     * Scratch rectangle filled by getDecoratedBoundsWithMargins for each child while drawing, so
     * no Rect is allocated per child.
     */
    private Rect mBounds = new Rect();

    private String TAG = "DividerItem";

    private Context context;
    private int orientation;

    private int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public GridMiddleItemDecorator(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;

        // Resolves listDivider against the context's theme; index 0 matches the single entry in
        // ATTRS, and the TypedArray is recycled right after reading it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        if (mDivider == null) {
            MyLog.showLogE("GridMiddle:", "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        styledAttributes.recycle();
        // Throws IllegalArgumentException for any value other than HORIZONTAL, VERTICAL or ALL.
        setOrientation(orientation);
    }

    private void setDividerColor(int color) {
        mDivider.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    private void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL && orientation != ALL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    private void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Without a layout manager there are no laid-out children to measure, and without a
        // divider there is nothing to draw.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        switch(mOrientation) {
            case ALL:
                drawVertical(c, parent);
                drawHorizontal(c, parent);
                break;
            case VERTICAL:
                drawVertical(c, parent);
                break;
            // HORIZONTAL lands here, as would any other value, though setOrientation lets only the
            // three constants in.
            default:
                drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // save and restore bracket the clipRect below, so the clip does not carry over into later
        // drawing on the same canvas.
        c.save();
        final int left;
        final int right;

        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // Starts as the number of attached children, not the grid's span count; for a
        // GridLayoutManager it is then reduced by the size of the last row.
        int spanCount = parent.getChildCount();

        // Leave out the last row so no divider is drawn below it
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Counts the children in the last row. For example, 10 children with 3 spans gives 10
            // % 3 = 1, leaving 9; with 9 children the remainder is 0, so a full row of 3 is
            // removed, leaving 6.
            int itemCount = spanCount % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (itemCount == 0) {
                itemCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            }
            spanCount -= itemCount;
        }

        // The loop stops at count - 1, so with 9 left the lines go under children 0 through 7.
        for (int i = 0; i < spanCount -1; i++) {
            if (parent.getChildAt(i) == null) {
                return;
            }
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);

            // Adding the Y translation keeps the line with a child that is being animated; the
            // line's bottom sits on the child's decorated bottom and extends up by the drawable's
            // intrinsic height.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        c.save();
        final int top;
        final int bottom;

        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        int spanCount = parent.getChildCount();
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Replaces the child count with the span count. With 3 spans the loop draws at the
            // right edges of children 0 and 1 only, each line running the full height of the
            // drawing area.
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        for (int i = 0; i < spanCount -1; i++) {
            if (parent.getChildAt(i) == null) {
                return;
            }
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);

            final int right = mBounds.right + Math.round(child.getTranslationX());
            // The line ends at the child's decorated right edge plus its X translation and extends
            // left by the drawable's intrinsic width.
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only VERTICAL reserves space below each item; HORIZONTAL and ALL both reserve the
        // divider's width on the right.
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
