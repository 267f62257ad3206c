package com.h20.customer.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.h20.customer.R;

/**
 * Custom dialogs of the order screens.
 */
public class DialogUtils {

    /**
     * A dialog with a title, a message and two buttons side by side. Either button closes the
     * dialog and then runs its listener.
     */
    public static Dialog showTwoButtonDialog(Context context, String title, String message, String rightText, String leftText,
                                             View.OnClickListener rightListener, View.OnClickListener leftListener) {
        Dialog dialog = new Dialog(context, R.style.Theme_Transparent_Dialog);
        dialog.setContentView(R.layout.dialog_two_button);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        TextView right = dialog.findViewById(R.id.tvDialogRight);
        TextView left = dialog.findViewById(R.id.tvDialogLeft);
        right.setText(rightText);
        left.setText(leftText);
        right.setOnClickListener(v -> {
            dialog.dismiss();
            rightListener.onClick(v);
        });
        left.setOnClickListener(v -> {
            dialog.dismiss();
            leftListener.onClick(v);
        });
        dialog.show();
        return dialog;
    }
}
