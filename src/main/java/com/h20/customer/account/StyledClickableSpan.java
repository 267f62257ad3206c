/*
 * Link span for InviteFriendsActivity text that draws its region in colorLightBlack with the given
 * typeface and no underline; onClick has an empty body.
 */
package com.h20.customer.account;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.h20.customer.R;

class StyledClickableSpan extends ClickableSpan {
    final InviteFriendsActivity activity;
    final Typeface typeface;

    StyledClickableSpan(InviteFriendsActivity activity, Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base ClickableSpan styling runs first, so the colour, underline and typeface set
        // next override its link colour and underline.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity.context, R.color.colorLightBlack));
        ds.setUnderlineText(false);
        ds.setTypeface(typeface);
    }
}
