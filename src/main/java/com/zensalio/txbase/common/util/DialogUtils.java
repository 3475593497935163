/*
 * Builds and shows an AlertDialog in one call each, using the platform's OK and Cancel strings. No
 * method returns the dialog, so callers can act only through the click listeners.
 */
package com.zensalio.txbase.common.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's plain dialogs.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** A message with OK and Cancel. */
    public static void showDialogWithListeners(Context context, boolean cancelable, int messageRes,
                                               DialogInterface.OnClickListener ok,
                                               DialogInterface.OnClickListener cancel) {
        // Either button closes the dialog even with a null listener; cancelable false also stops
        // the back key and outside taps from dismissing it.
        new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, cancel)
                .show();
    }

    /** A list to pick from; the listener may be null. */
    public static void showListDialog(Context context, boolean cancelable, String[] items,
                                      DialogInterface.OnClickListener listener) {
        // The listener receives the picked index as which, and the dialog closes after a pick.
        new AlertDialog.Builder(context).setCancelable(cancelable).setItems(items, listener).show();
    }

    /** A message with OK. */
    public static void showSimpleDialog(Context context, String message) {
        // Left cancelable by default, and OK only dismisses.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
