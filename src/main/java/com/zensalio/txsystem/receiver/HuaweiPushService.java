/*
 * Detects Huawei and Honor devices, takes the push token HMS issues, and records it in AppConfig
 * along with the Huawei brand. getToken only turns on HMS auto-init; the token then arrives later,
 * through onNewToken. setBadgeNum builds a bundle naming the app's package and launch activity and
 * passes it to the Huawei launcher's badge provider.
 */
package com.zensalio.txsystem.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.HmsMessaging;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.StringUtils;

import config.AppConfig;

/**
 * Huawei push: the brand check, the token HMS gives, and the launcher's badge.
 */
public class HuaweiPushService extends HmsMessageService {
    private static final Uri BADGE = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    public static boolean isBrandHuawei() {
        // Either manufacturer name matches, compared without regard to case.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Asks HMS for the app's token, which it hands to onNewToken. */
    public static void getToken() {
        HmsMessaging.getInstance(AppContextHolder.getContext()).setAutoInitEnabled(true);
    }

    @Override
    public void onNewToken(String token) {
        // A blank token leaves the earlier regId and brand as they were.
        if (StringUtils.isNotBlank(token)) {
            AppConfig.HuaweiConfig.regId = token;
            AppConfig.PushConfig.brand = AppConfig.PushConfig.PushBrand.HUAWEI;
        }
    }

    /** Shows count on the app's icon (0 clears it), where the launcher is Huawei's. */
    public static void setBadgeNum(int count) {
        Context context = AppContextHolder.getContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no class name to badge, so nothing is sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launch.getComponent().getClassName());
        extra.putInt("badgenumber", count);
        try {
            // On launchers without this provider the call throws; the failure is only logged, so
            // callers need no brand check first.
            context.getContentResolver().call(BADGE, "change_badge", null, extra);
        } catch (RuntimeException e) {
            Log.w("HuaweiPushService", "no Huawei launcher badge", e);
        }
    }
}
