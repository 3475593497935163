/*
 * Stand-in for Huawei's HMS push SDK (a vendor service no registry reachable here serves): the
 * service HMS hands new tokens to.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** HMS gives the app's push token here. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
