package com.zensalio.txbase.common.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialogs, shown as they are made.
 */
public final class ProgressDialogUtils {

    private ProgressDialogUtils() {
    }

    /** A spinner with a title and message. */
    public static ProgressDialog showCancelableProgressDialog(Context context, String title, String message,
                                                              boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // The context must be able to hold a window, e.g. an activity; the caller dismisses the
        // returned dialog.
        dialog.show();
        return dialog;
    }

    /** A bar (horizontal) or a spinner at progress out of max. */
    public static ProgressDialog showProgressDialog(Context context, boolean cancelable, boolean horizontal,
                                                    String title, String message, int progress, int max) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(horizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Max and progress are shown only by the horizontal bar; a spinner ignores them.
        dialog.setMax(max);
        dialog.setProgress(progress);
        dialog.show();
        return dialog;
    }

    /** A spinner that can't be cancelled. */
    public static Dialog showIndeterminateDialog(Context context, String title, String message) {
        // Neither the back key nor a touch outside closes it.
        return showCancelableProgressDialog(context, title, message, false);
    }
}
