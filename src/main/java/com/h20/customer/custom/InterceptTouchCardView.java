package com.h20.customer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

/**
 * A card that takes every touch itself, so a tap on a list inside it clicks the card.
 */
public class InterceptTouchCardView extends CardView {

    public InterceptTouchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
