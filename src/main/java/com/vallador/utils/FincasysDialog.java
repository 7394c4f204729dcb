/*
 * The builder collects the title, text, cancelable flag and icon; show creates the dialog, and
 * setter calls made after show do not change it.
 */
package com.vallador.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert: a title, a text and a confirm button whose listener decides what follows.
 * The type is a VariableBag toast kind and picks the icon.
 */
public class FincasysDialog {

    public interface FincasysDialogListener {
        void onClick(FincasysDialog dialog);
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private String confirmText;
    private FincasysDialogListener confirmListener;

    public FincasysDialog(Context context, int type) {
        // VariableBag.ERROR gets the alert icon; every other type gets the info icon.
        builder = new AlertDialog.Builder(context)
                .setIcon(type == VariableBag.ERROR ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info);
    }

    public void setTitleText(String title) {
        builder.setTitle(title);
    }

    public void setContentText(String content) {
        builder.setMessage(content);
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setConfirmClickListener(FincasysDialogListener listener) {
        confirmListener = listener;
    }

    public void show() {
        // The button gets no listener here and its click is set on the shown button, because a
        // builder listener would always close the dialog; getButton only returns the button after
        // show.
        builder.setPositiveButton(confirmText, null);
        dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // With a confirm listener the dialog stays open until the listener calls dismiss;
            // without one the click closes it.
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
