package com.h20.customer.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/**
 * Finds views on a screen as a user sees them: by their kind and what they show.
 */
public final class Views {

    private Views() {
    }

    public static <T extends View> T find(Activity activity, Class<T> type, Predicate<T> test) {
        return find(activity.getWindow().getDecorView(), type, test);
    }

    public static TextView text(Activity activity, String text) {
        return find(activity, TextView.class, view -> view.getText().toString().equals(text));
    }

    /** Clicks the row or button showing this text, as a tap on it would. */
    public static void click(Activity activity, String text) {
        View view = text(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
