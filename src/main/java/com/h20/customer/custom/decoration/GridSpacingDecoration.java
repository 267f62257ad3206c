/*
 * Spreads 8dp across the columns so each gap comes out the same; attachTo must be used instead of
 * addItemDecoration, since it converts 8dp to pixels first and spacing stays 0 until then.
 */
package com.h20.customer.custom.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns, 8dp, edges included.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public void attachTo(RecyclerView recyclerView) {
        spacing = Math.round(8 * recyclerView.getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example, 3 columns, 24px: column 0 gets 24 left and 8 right, column 1 16 and 16, column
        // 2 8 and 24, so each gap between cells is 24.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
