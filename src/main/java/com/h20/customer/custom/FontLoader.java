/*
 * Maps the customFont attribute to an asset file name and caches the Typeface made from each file,
 * so views using the same font share one instance. fromAttributes is the entry the custom text
 * views call: it reads the attribute, then goes through fontPath and loadTypeface.
 */
package com.h20.customer.custom;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's asset fonts once each.
 */
public class FontLoader {

    /**
     * Keyed by asset path, never cleared, and touched only inside the synchronized loadTypeface.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * The asset font for the customFont attribute's value: 0 regular, 1 medium, 2 semibold,
     * 3 ultralight, 4 thin, 5 bold.
     */
    static String fontPath(int font) {
        switch (font) {
            case 1:
                return "myriad-set-pro_medium.ttf";
            case 2:
                return "myriad-set-pro_semibold.ttf";
            case 3:
                return "myriad-set-pro-ultralight.ttf";
            case 4:
                return "myriad-set-pro-thin.ttf";
            case 5:
                return "myriad-set-pro_bold.ttf";
            // Any value outside 1 to 5, the default 0 included, gives the regular font.
            default:
                return "myriad-set-pro_text_regular.ttf";
        }
    }

    /**
     * Reads customFont from the view's attributes and returns its typeface.
     */
    static Typeface fromAttributes(Context context, android.util.AttributeSet attrs) {
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, com.h20.customer.R.styleable.CustomFont);
        int font = array.getInt(com.h20.customer.R.styleable.CustomFont_customFont, 0);
        // The int is read before recycle, since the array may not be used after it.
        array.recycle();
        return loadTypeface(context, fontPath(font));
    }
}
