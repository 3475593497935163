/*
 * Stand-in for Xiaomi's MiPush SDK (a vendor service no registry reachable here serves): keeps
 * the app's keys and whether push is on. No registration id comes, since no MiPush runs here.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static String appId;
    private static String appKey;
    private static boolean enabled = true;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void enablePush(Context context) {
        enabled = true;
    }

    public static void disablePush(Context context) {
        enabled = false;
    }

    /** The id MiPush gave this app, or null before it gave one. */
    public static String getRegId(Context context) {
        // Always null, even after registerPush, unlike MiPush.
        return null;
    }
}
