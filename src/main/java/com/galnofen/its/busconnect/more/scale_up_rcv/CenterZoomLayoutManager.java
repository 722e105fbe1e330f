/*
 * Gives a RecyclerView a linear layout in which items shrink as they move away from the middle of
 * the visible area, so the centered item appears largest. The layout pass triggers a zero-distance
 * scroll on the active axis. Each scroll override first lets LinearLayoutManager move and recycle
 * children, then rescales every attached child from its decorated bounds.
 */
package com.galnofen.its.busconnect.more.scale_up_rcv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales each visible child by its distance from the center along the scroll axis. Scale is
 * recomputed inside the scroll callbacks and after each layout pass.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * Fraction of half the width or height over which the shrinking ramps up; 0.9 on a 1000 px
     * wide list gives a 450 px range.
     */
    private final float rangeFactor;
    /**
     * Largest shrink; children at or beyond the range end up at scale 1 - 0.15 = 0.85.
     */
    private final float shrinkFactor;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.rangeFactor = 0.9f;
        this.shrinkFactor = 0.15f;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            // A scroll of 0 moves nothing but still runs the scaling loop, so freshly laid-out
            // children are scaled before any user scroll.
            scrollHorizontallyBy(0, recycler, state);
        } else {
            scrollVerticallyBy(0, recycler, state);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 reports that no horizontal scroll happened, leaving the vertical override to
        // do the work.
        if (getOrientation() != RecyclerView.HORIZONTAL) {
            return 0;
        }
        int scrollResult = super.scrollHorizontallyBy(dx, recycler, state);
        float midpoint = getWidth() / 2.f;
        float range = midpoint * rangeFactor;

        // Children shrink linearly with their distance from the center, down to (1 - shrinkFactor)
        for ( int i = 0, length = getChildCount(); i < length; i++ ) {
            View child = getChildAt(i);
            float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
            float distanceFromCenter = Math.min( range, Math.abs(midpoint - childMidpoint) );
            // Example: width 1000, midpoint 500, range 450; a child centered at 275 is 225 px off,
            // giving -0.15 * 225 / 450 = -0.075 and scale 0.925.
            float scaleDistanceFromCenter = ((1.f - shrinkFactor) - 1.f) * (distanceFromCenter - 0) / (range - 0);

            float scale = 1.f + scaleDistanceFromCenter;
            child.setScaleX(scale);
            child.setScaleY(scale);

        }
        return scrollResult;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() != RecyclerView.VERTICAL) {
            return 0;
        }
        int scrollResult = super.scrollVerticallyBy(dy, recycler, state);
        float midpoint = getHeight() / 2.f;
        float range = midpoint * rangeFactor;

        for (int i = 0, length = getChildCount(); i < length; i++) {
            View child = getChildAt(i);
            float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
            float distanceFromCenter = Math.min(range, Math.abs(midpoint - childMidpoint));
            float scaleDistanceFromCenter = ((1.f - shrinkFactor) - 1.f) * (distanceFromCenter - 0) / (range - 0);

            float scale = 1.f + scaleDistanceFromCenter;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrollResult;
    }
}
