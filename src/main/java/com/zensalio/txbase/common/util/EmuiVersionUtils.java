package com.zensalio.txbase.common.util;

import java.lang.reflect.Method;

/**
 * The version of Huawei's EMUI system, where the phone runs it.
 */
public final class EmuiVersionUtils {
    /** ro.build.hw_emui_api_level of EMUI 10. */
    private static final int EMUI_10_API = 21;

    private EmuiVersionUtils() {
    }

    public static boolean isEmuiApiAtLeast10() {
        try {
            // SystemProperties is hidden from apps, so it is reached by reflection; any failure,
            // the default "0" or a non-numeric value counts as below EMUI 10.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            String level = (String) get.invoke(null, "ro.build.hw_emui_api_level", "0");
            return Integer.parseInt(level.trim()) >= EMUI_10_API;
        } catch (Exception e) {
            return false;
        }
    }
}
