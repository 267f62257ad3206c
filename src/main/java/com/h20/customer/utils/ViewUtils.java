/*
 * Static helpers that configure views: Glide image loading, spans over a TextView's current text,
 * font weights, RecyclerView decorations and settings, TextInputLayout errors and edit locking.
 * The span helpers rebuild the text from getText().toString(), so spans already on it are dropped,
 * and they take ranges or substrings of that same text. The only state kept is in setEditable,
 * which stores the edit KeyListener in the view's tag between calls.
 */
package com.h20.customer.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.R;
import com.h20.customer.callbacks.TextCallback;
import com.h20.customer.custom.FontLoader;
import com.h20.customer.custom.SpacingItemDecoration;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.decoration.GridSpacingDecoration;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;

@SuppressWarnings("deprecation")
public class ViewUtils {


    public static void addTextWatcher(EditText editText, TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * A null resource does nothing and leaves the current image. Any string containing "http"
     * loads as a URL, anything else as a local file path; drawable shows while loading and on
     * failure.
     */
    public static void loadImage(final ImageView view, String resource, final Drawable drawable, final boolean circular) {

        Log.e("IMAGE","::"+resource);

        if (resource != null) {
            if (!circular) {
                DrawableTypeRequest<?> requestBuilder = Glide
                        .with(view.getContext())
                        .load(resource.contains("http") ? resource : new File(resource));
                requestBuilder.placeholder(drawable);
                requestBuilder.centerCrop();
                requestBuilder.error(drawable);

                requestBuilder.into(view);
            } else {
                // Circular mode decodes to a Bitmap and, instead of setting it directly, wraps it
                // in a RoundedBitmapDrawable marked circular.
                BitmapTypeRequest<?> requestBuilder = Glide
                        .with(view.getContext())
                        .load(resource.contains("http") ? resource : new File(resource))
                        .asBitmap();
                requestBuilder.placeholder(drawable);
                requestBuilder.centerCrop();
                requestBuilder.error(drawable);

                requestBuilder.into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        }
    }

    /**
     * Restyles characters startIndex up to endIndex with an asset font through a ClickableSpan
     * whose onClick does nothing. font maps 0 regular, 1 medium, 2 semibold, 3 ultralight, 4 thin,
     * 5 bold, and anything else to regular. The range must lie within the text, or setSpan throws.
     */
    public static void setClickableFont(final TextView textView, int font, int startIndex, int endIndex) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        String fontPath;
        switch (font) {
            case 0:
                fontPath =  "myriad-set-pro_text_regular.ttf";
                break;
            case 1:
                fontPath =  "myriad-set-pro_medium.ttf";
                break;
            case 2:
                fontPath =  "myriad-set-pro_semibold.ttf";
                break;
            case 3:
                fontPath =  "myriad-set-pro-ultralight.ttf";
                break;
            case 4:
                fontPath =  "myriad-set-pro-thin.ttf";
                break;
            case 5:
                fontPath =  "myriad-set-pro_bold.ttf";
                break;
            default:
                fontPath = "myriad-set-pro_text_regular.ttf";
                break;
        }
        final Typeface typeface = FontLoader.loadTypeface(textView.getContext(), fontPath);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super keeps the default link styling; only the underline is removed and
                // the typeface swapped.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTypeface(typeface);
            }
        };

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

    }

    /**
     * Empty text returns early. Example: text "Total 20" with range 6..8 colours "20".
     */
    public static void setTextColorSpan(final TextView textView, Integer resourceColor, int startIndex, int endIndex) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(),resourceColor));
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Only these four names change anything; Bold also sets 16sp and Medium 14sp, while SemiBold
     * and Regular keep the size. A null name throws NullPointerException.
     */
    public static void setFontWeight(TextView textView, String fontWeight) {
        switch (fontWeight) {
            case "SemiBold":
                textView.setTypeface(FontLoader.loadTypeface(textView.getContext(), "myriad-set-pro_semibold.ttf"));
                break;

            case "Bold":
                textView.setTypeface(FontLoader.loadTypeface(textView.getContext(), "myriad-set-pro_bold.ttf"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;

            case "Medium":
                textView.setTypeface(FontLoader.loadTypeface(textView.getContext(), "myriad-set-pro_medium.ttf"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;

            case "Regular":
                textView.setTypeface(FontLoader.loadTypeface(textView.getContext(), "myriad-set-pro_text_regular.ttf"));
                break;
        }
    }

    /**
     * Scales the first occurrence only. Example: text "$12.50", substring ".50", proportion 0.6
     * spans characters 3 to 6 and draws them at 60%. An absent substring gives -1 from indexOf,
     * and setSpan throws.
     */
    public static void setRelativeSizeSpan(TextView view, String substringText, float proportion) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(view.getText().toString());
        stringBuilder.setSpan(new RelativeSizeSpan(proportion), view.getText().toString().indexOf(substringText), view.getText().toString().indexOf(substringText) + substringText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    /**
     * Each portion is made clickable at its first occurrence, in the primary colour with no
     * underline, and a tap passes that portion string to callback. A portion listed twice gets two
     * spans on one place; one missing from the text makes setSpan throw.
     */
    public static void setClickableParts(final TextView textView, final String[] clickPortion, final TextCallback callback) {

        String text = textView.getText().toString();
        Log.e("clickPortion","::"+textView);
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < clickPortion.length; i++) {
            // A final copy of i lets each span's onClick report its own portion.
            final int index = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    callback.onTextReceived(clickPortion[index]);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(textView.getContext(),R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, text.indexOf(clickPortion[i]), text.indexOf(clickPortion[i]) + clickPortion[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Log.e("setSpannedText","::"+spannableString);
        textView.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the tapped span's background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Picks a SpacingItemDecoration constructor by which value is zero, and both zero take the
     * first branch. Floats are truncated to int, and each call adds one more decoration, so
     * repeated calls stack.
     */
    public static void addSpacingDecoration(RecyclerView recyclerView, float itemEdgeSpacing, float rvItemSpacing) {
        if (itemEdgeSpacing == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration((int) rvItemSpacing));
        } else if (rvItemSpacing == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration((int) itemEdgeSpacing, true));
        } else {
            recyclerView.addItemDecoration(new SpacingItemDecoration((int) itemEdgeSpacing, (int) rvItemSpacing, true));
        }
    }

    public static void addDividerDecoration(RecyclerView recyclerView, int orientation) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), orientation));
    }

    /**
     * Uses this package's own DividerItemDecoration with R.drawable.divider, passing both flags
     * through.
     */
    public static void addDrawableDivider(RecyclerView view, boolean showFirstDivider, boolean showLastDivider) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.divider);
        com.h20.customer.utils.DividerItemDecoration itemDecoration = new com.h20.customer.utils.DividerItemDecoration(drawable, showFirstDivider, showLastDivider);
        view.addItemDecoration(itemDecoration);
    }

    /**
     * Empty or null text disables the error state and clears it; other text enables it first, then
     * shows it.
     */
    public static void setErrorText(TextInputLayout inputLayout, String errorText) {
        if (!TextUtils.isEmpty(errorText)) {
            inputLayout.setErrorEnabled(true);
        } else {
            inputLayout.setErrorEnabled(false);
            errorText = "";
        }
        inputLayout.setError(errorText);
    }

    /**
     * true makes the field read-only by removing its KeyListener; false restores the one saved in
     * the tag. Example: (e, true) saves the listener and clears it; (e, false) reads it back. The
     * tag must hold only that listener, since it is cast to KeyListener.
     */
    public static void setEditable(CustomEditText editText, boolean value) {
        if (editText.getKeyListener() != null) {
            editText.setTag(editText.getKeyListener());
        }
        editText.setKeyListener(value ? null : (KeyListener) editText.getTag());
    }

    /**
     * Builds a GridSpacingDecoration for spanCount spans and lets it attach itself to rv.
     */
    public static void addGridSpacing(RecyclerView rv, int spanCount){
        GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount);
        decoration.attachTo(rv);
    }

    /**
     * For a list laid out inside a scrolling parent: a fixed size, and no nested scrolling of its
     * own.
     */
    public static void configureRecyclerView(RecyclerView recyclerView, boolean hasFixedSize, boolean disableNestedScrolling) {
        recyclerView.setHasFixedSize(hasFixedSize);
        // The flag is inverted: true turns nested scrolling off.
        recyclerView.setNestedScrollingEnabled(!disableNestedScrolling);
    }
}
