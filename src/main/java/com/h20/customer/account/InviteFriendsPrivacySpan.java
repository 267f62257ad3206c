/*
 * Clickable span for text on the invite friends screen. Its click handler does nothing, so the
 * span only changes how its text is drawn.
 */
package com.h20.customer.account;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.h20.customer.R;

class InviteFriendsPrivacySpan extends ClickableSpan {
    final InviteFriendsActivity activity;
    final Typeface typeface;

    InviteFriendsPrivacySpan(InviteFriendsActivity activity, Typeface typeface) {
        super();
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View widget) {
        // Do nothing
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call sets the default link color and underline first. The three setters below
        // then override them with the light black color resource, no underline and the typeface
        // passed in at construction.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity.context, R.color.colorLightBlack));
        ds.setUnderlineText(false);
        ds.setTypeface(typeface);
    }
}
