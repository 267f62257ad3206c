package com.h20.customer.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowAlertDialog;

/** Finds the auth screens' views the way a user does: fields by their hint, buttons by their text. */
final class Views {

    private Views() {
    }

    /** The field inside the input layout whose hint is this string. */
    static EditText field(Activity activity, int hintRes) {
        TextInputLayout layout = find(activity.getWindow().getDecorView(), TextInputLayout.class,
                v -> activity.getString(hintRes).contentEquals(v.getHint()));
        return layout.getEditText();
    }

    /** The error shown under a field, "" when none. */
    static String error(EditText field) {
        CharSequence error = ((TextInputLayout) field.getParent().getParent()).getError();
        return error == null ? "" : error.toString();
    }

    /** The shown text view whose text is this string. */
    static TextView text(Activity activity, int textRes) {
        return find(activity.getWindow().getDecorView(), TextView.class,
                v -> v.isShown() && activity.getString(textRes).contentEquals(v.getText()));
    }

    static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class, v -> true);
    }

    /** The message of the last alert shown, or null. */
    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Runs what is due on the main looper (the bindings' rebinds). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    interface Test<T> {
        boolean matches(T view);
    }

    private static <T> T find(View view, Class<T> type, Test<T> test) {
        if (type.isInstance(view) && test.matches(type.cast(view))) {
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
