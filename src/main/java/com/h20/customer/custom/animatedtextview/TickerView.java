package com.h20.customer.custom.animatedtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.h20.customer.custom.CustomTextView;

/**
 * Text whose changed characters roll through the character list to their new value, as on a
 * counter. Characters outside the list change at once.
 */
public class TickerView extends CustomTextView {

    private static final long DURATION_MS = 350;
    private String characterList = AnimatedCharacters.defaultList();
    private String target = "";
    private ValueAnimator animator;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterList(String characterList) {
        this.characterList = characterList;
    }

    public void setText(String text) {
        String from = target;
        target = text == null ? "" : text;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> super.setText(frame(from, target, animation.getAnimatedFraction())));
        animator.start();
    }

    /**
     * The text at a fraction of the roll from one value to the next, aligned at the right.
     */
    private String frame(String from, String to, float fraction) {
        if (fraction >= 1f) {
            return to;
        }
        StringBuilder out = new StringBuilder();
        int offset = from.length() - to.length();
        for (int i = 0; i < to.length(); i++) {
            char next = to.charAt(i);
            int j = i + offset;
            char previous = j >= 0 && j < from.length() ? from.charAt(j) : next;
            int start = characterList.indexOf(previous);
            int end = characterList.indexOf(next);
            if (start < 0 || end < 0) {
                out.append(next);
            } else {
                out.append(characterList.charAt(start + Math.round((end - start) * fraction)));
            }
        }
        return out.toString();
    }
}
