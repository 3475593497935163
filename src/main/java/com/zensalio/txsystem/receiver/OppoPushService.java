package com.zensalio.txsystem.receiver;

import android.os.Build;

/**
 * OPPO push: the brand check. The registration id comes through the shell's register call.
 */
public final class OppoPushService {

    private OppoPushService() {
    }

    public static boolean isOppo() {
        // Matches the manufacturer name in any letter case.
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
