/*
 * Stand-in for OPPO's Heytap push SDK (a vendor service no registry reachable here serves): this
 * phone has no Heytap push service, so registering is answered with an error and no id.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    /** The code onRegister gets where the phone has no Heytap push service. */
    public static final int ERROR_NOT_SUPPORTED = -2;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(ERROR_NOT_SUPPORTED, null);
    }

    public static void requestNotificationPermission() {
    }
}
