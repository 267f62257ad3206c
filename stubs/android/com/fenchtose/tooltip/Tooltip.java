/*
 * Shows the content view to the right of the anchor and vertically centred on it for RIGHT, or
 * below it and horizontally centred for any other position. Positions are measured from this
 * layer's own place in the window. With autoAdjust, the content box is clamped inside the layer.
 * show() reads the anchor, content and container when called, so it must come last. When
 * cancelable, only a touch-down outside the content dismisses the tooltip.
 */
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the tooltip library (com.fenchtose.tooltip, not served here): a transparent layer
 * over the given container's window that shows the content view beside its anchor (RIGHT) or below
 * it (BOTTOM). A cancelable tooltip is dismissed by a touch outside its content.
 */
public class Tooltip extends ViewGroup {

    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final View anchor;
    private final View content;
    private final int position;
    private final boolean cancelable;
    private final boolean autoAdjust;

    private Tooltip(Builder b) {
        super(b.context);
        anchor = b.anchor;
        content = b.content;
        position = b.position;
        cancelable = b.cancelable;
        autoAdjust = b.autoAdjust;
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] mine = new int[2], his = new int[2];
        getLocationInWindow(mine);
        anchor.getLocationInWindow(his);
        int ax = his[0] - mine[0], ay = his[1] - mine[1];
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x, y;
        if (position == RIGHT) {
            x = ax + anchor.getWidth();
            y = ay + (anchor.getHeight() - h) / 2;
        } else {
            x = ax + (anchor.getWidth() - w) / 2;
            y = ay + anchor.getHeight();
        }
        if (autoAdjust) {
            x = Math.max(0, Math.min(x, (r - l) - w));
            y = Math.max(0, Math.min(y, (b - t) - h));
        }
        content.layout(x, y, x + w, y + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cancelable) {
            return false;
        }
        Rect inside = new Rect();
        content.getHitRect(inside);
        if (event.getAction() == MotionEvent.ACTION_DOWN && !inside.contains((int) event.getX(), (int) event.getY())) {
            dismiss();
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private View content;
        private int position = BOTTOM;
        private boolean cancelable;
        private boolean autoAdjust;
        private ViewGroup container;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder autoAdjust(boolean autoAdjust) {
            this.autoAdjust = autoAdjust;
            return this;
        }

        public Builder into(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            // the window's content frame, so a container that stacks its children (a LinearLayout)
            // still shows the layer on top
            ViewGroup frame = container.getRootView().findViewById(android.R.id.content);
            (frame != null ? frame : container).addView(tooltip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return tooltip;
        }
    }
}
