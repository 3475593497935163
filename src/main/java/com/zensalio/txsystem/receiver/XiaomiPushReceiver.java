/*
 * Detects Xiaomi devices and records the MiPush registration id in AppConfig, together with the
 * Xiaomi brand. The id comes by either of two paths: getRegId reads the id MiPushClient already
 * holds, and onReceiveRegisterResult takes it from a successful register command. Both paths pass
 * through setRegId, which ignores blank ids.
 */
package com.zensalio.txsystem.receiver;

import android.content.Context;
import android.os.Build;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.StringUtils;

import config.AppConfig;

/**
 * Xiaomi push: the brand check and the registration id MiPush gives.
 */
public class XiaomiPushReceiver extends PushMessageReceiver {

    public static boolean isBrandXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Takes the id MiPush already gave, if it has. */
    public static void getRegId() {
        setRegId(MiPushClient.getRegId(AppContextHolder.getContext()));
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Only a register command with result code 0 and at least one argument carries the id, and
        // the id is its first argument.
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand()) && message.getResultCode() == 0
                && message.getCommandArguments() != null && !message.getCommandArguments().isEmpty()) {
            setRegId(message.getCommandArguments().get(0));
        }
    }

    private static void setRegId(String regId) {
        // A null or blank id changes nothing, so an id and brand recorded earlier stay in place.
        if (StringUtils.isNotBlank(regId)) {
            AppConfig.XiaomiConfig.regId = regId;
            AppConfig.PushConfig.brand = AppConfig.PushConfig.PushBrand.XIAOMI;
        }
    }
}
