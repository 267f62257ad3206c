package com.h20.customer.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Predicate;

/** Finds the account screens' views as a user does: fields by their hint, buttons by their text. */
final class Ui {

    private Ui() {
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The field inside the input layout whose hint is this string. */
    static EditText field(Activity activity, int hintRes) {
        return find(root(activity), TextInputLayout.class, v -> activity.getString(hintRes).equals(String.valueOf(v.getHint()))).getEditText();
    }

    /** The plain field whose hint is this string. */
    static EditText plainField(Activity activity, int hintRes) {
        return find(root(activity), EditText.class, v -> activity.getString(hintRes).equals(String.valueOf(v.getHint())));
    }

    static String error(EditText field) {
        CharSequence error = ((TextInputLayout) field.getParent().getParent()).getError();
        return error == null ? "" : error.toString();
    }

    /** The shown text view whose text is this string. */
    static TextView text(Activity activity, String text) {
        return find(root(activity), TextView.class, v -> v.isShown() && text.contentEquals(v.getText()));
    }

    static TextView text(Activity activity, int textRes) {
        return text(activity, activity.getString(textRes));
    }

    /** The message of the alert showing, or null. */
    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() || dialog instanceof DatePickerDialog || dialog instanceof android.app.ProgressDialog ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static <T> T find(View view, Class<T> type, Predicate<T> test) {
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
