/*
 * Adds spacing between the cells of a RecyclerView laid out by a GridLayoutManager. For each
 * child, getItemOffsets reads the span count and the child's span size from the layout manager. It
 * then sets a top gap on every row but the first and splits the horizontal gap into halves on the
 * inner sides of each cell, leaving the outer edges at zero.
 */
package com.ralsazo.oua.util.v2utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecorator  extends RecyclerView.ItemDecoration {


    /**
     * Gap in pixels. Top offsets use all of it, while left and right use spacing / 2 each; with
     * spacing 5 each half is 2, so neighbouring cells end up 4 apart.
     */
    int spacing;

    public GridDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);

        int totalSpanCount = getTotalSpanCount(parent);
        int itemSpanSize = getItemSpanSize(parent, itemPosition);

        if (isInTheFirstRow(itemPosition, totalSpanCount)) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        if (isFirstInRow(itemPosition, totalSpanCount, itemSpanSize)) {
            outRect.left = 0;
        } else {
            outRect.left = spacing / 2;
        }

        if (isLastInRow(itemPosition, totalSpanCount, itemSpanSize)) {
            outRect.right = 0;
        } else {
            outRect.right = spacing / 2;
        }

        outRect.bottom = 0;
    }

    private boolean isFirstInRow(int i, int totalSpanCount, int itemSpanSize) {
        if (totalSpanCount == itemSpanSize) {
            return true;
        }

        // Position alone decides here: with span count 3, positions 0, 3 and 6 are first in their
        // rows.
        return i % totalSpanCount == 0;
    }

    private boolean isLastInRow(int i, int totalSpanCount, int itemSpanSize) {
        // An item is last in its row when the next position starts a new row, e.g. position 2 with
        // span count 3, since 3 % 3 == 0; a full-width item counts as both first and last.
        return isFirstInRow(i + 1, totalSpanCount, itemSpanSize);
    }

    private int getTotalSpanCount(RecyclerView parent) {
        // The RecyclerView must use a GridLayoutManager, since this cast is unchecked.
        return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    }

    private int getItemSpanSize(RecyclerView parent, int pos) {
        return ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(pos);
    }

    private boolean isInTheFirstRow(int i, int totalSpanCount) {
        return i < totalSpanCount;
    }
}
