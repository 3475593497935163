package com.zensalio.txsystem.receiver;

import android.os.Build;

/**
 * vivo push: the brand check. The registration id comes through the shell's turnOnPush.
 */
public final class VivoPushReceiver {

    private VivoPushReceiver() {
    }

    public static boolean isVivo() {
        // Matches the manufacturer name in any letter case.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
