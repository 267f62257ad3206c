/*
 * RecyclerView decoration that draws one drawable as a separator between the items of a list laid
 * out by a LinearLayoutManager. getItemOffsets reserves a gap the size of the drawable before
 * every item except adapter position 0. onDraw paints the drawable into those gaps for each
 * attached child, and can also paint at the very start and after the last attached child. Both
 * callbacks ask getOrientation on every pass, so the decoration follows the layout manager's
 * current direction and throws on any other layout manager.
 */
package com.h20.customer.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A null drawable turns off both the offsets and the drawing.
     */
    private Drawable divider;

    /**
     * drawFirst paints a divider on the top or left edge of position 0, and drawLast paints one
     * after the last attached child. Both default to false.
     */
    private boolean drawFirst = false;
    private boolean drawLast = false;

    /**
     * <p>
     * Use this divider to configure the drawable that will be drawn between each item in the
     * list.
     *
     * @param divider Drawable that will divide each item.
     */
    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(Drawable divider, boolean drawFirst, boolean drawLast) {
        this(divider);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }
        // getChildPosition returns 0 for the first item and -1 when the view has no adapter
        // position, so neither of them gets a gap.
        if (parent.getChildPosition(view) < 1) {
            return;
        }

        // Example: in a vertical list with a divider of intrinsic height 2, outRect.top is set to
        // 2, which pushes every item after the first down by 2 pixels. Horizontal lists use the
        // intrinsic width as a left gap instead.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }
        // Initialization needed to avoid compiler warning
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        // The cross-axis bounds stay fixed for the whole pass: a vertical list's divider spans the
        // parent's width inside its padding, and a horizontal list's divider spans its height.
        // Only the main-axis bounds change from child to child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }


        // i is the index among currently attached children, not the adapter position. Example:
        // vertical list, child top 200, topMargin 8, divider height 2 gives bounds top 190, bottom
        // 192. The first item has no gap reserved above it, so its divider lies on its top edge.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            boolean first = parent.getChildPosition(child) < 1;
            if (!drawFirst && first) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getTop() - params.topMargin - (first ? 0 : size);
                bottom = top + size;
            } else { //horizontal
                left = child.getLeft() - params.leftMargin - (first ? 0 : size);
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // This divider sits just past the bottom or right margin of the last attached child, which
        // is not necessarily the adapter's last item.
        if (drawLast && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Throws IllegalStateException both for a non-linear layout manager and for a missing one,
     * because instanceof is false for null.
     */
    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent
                    .getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
