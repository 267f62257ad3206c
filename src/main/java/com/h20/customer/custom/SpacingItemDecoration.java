/*
 * Gives each list item an offset before it, plus one after the last item, and turns the rect to
 * match the list's direction.
 */
package com.h20.customer.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a linear list, and optionally around them at the list's edges.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpacing;
    private final int itemSpacing;
    private final boolean includeEdge;

    public SpacingItemDecoration(int itemSpacing) {
        this(0, itemSpacing, false);
    }

    public SpacingItemDecoration(int edgeSpacing, boolean includeEdge) {
        this(edgeSpacing, 0, includeEdge);
    }

    public SpacingItemDecoration(int edgeSpacing, int itemSpacing, boolean includeEdge) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example, vertical, edge 16 with includeEdge, item 8, three items: the first gets top 16,
        // the second top 8, the last top 8 and bottom 16, and each gets 16 left and right.
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        int edge = includeEdge ? edgeSpacing : 0;
        // Any other layout manager is treated as vertical.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int before = position == 0 ? edge : itemSpacing;
        int after = last ? edge : 0;
        if (horizontal) {
            outRect.set(before, edge, after, edge);
        } else {
            outRect.set(edge, before, edge, after);
        }
    }
}
