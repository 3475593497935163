/*
 * Shows toasts on the main thread whatever thread calls. Each call posts to a Handler on the main
 * looper, which also keeps every access to the shared current toast on one thread. Resource ids
 * are resolved through AppContextHolder, so its init must have run first.
 */
package com.zensalio.txbase.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread. With cancelPrevious set, a new toast replaces the one still showing.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Checked when a posted toast runs, not when it was requested.
     */
    private static boolean cancelPrevious;
    /**
     * The last toast made, or null after cancelToast; touched only inside runnables on the main
     * thread.
     */
    private static Toast current;

    private ToastUtils() {
    }

    public static void setCancelPrevious(boolean cancel) {
        cancelPrevious = cancel;
    }

    public static void showShortToastText(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(AppContextHolder.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToastText(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(AppContextHolder.getString(resId), Toast.LENGTH_LONG);
    }

    public static void cancelToast() {
        // Being posted, this runs after any show already queued, so it cancels that toast too.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                    current = null;
                }
            }
        });
    }

    private static void show(final String text, final int duration) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Without cancelPrevious the older toast is left to finish but is no longer
                // tracked, so cancelToast reaches only the newest.
                if (cancelPrevious && current != null) {
                    current.cancel();
                }
                current = Toast.makeText(AppContextHolder.getContext(), text, duration);
                current.show();
            }
        });
    }
}
