package com.zensalio.txbase.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application context for code that has none at hand. The application sets it first
 * thing, before any other class of the app is used.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context ctx) {
        // Keeps the application context, never an activity's, so holding it statically keeps no
        // screen alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        // Null until init has run; the helpers below then throw NullPointerException.
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /** Whether this is a debuggable build. */
    public static boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
