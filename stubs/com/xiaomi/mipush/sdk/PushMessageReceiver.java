/*
 * Stand-in for Xiaomi's MiPush SDK (a vendor service no registry reachable here serves): the
 * receiver MiPush reports command results to.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    /**
     * Dispatches nothing, unlike MiPush's receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
