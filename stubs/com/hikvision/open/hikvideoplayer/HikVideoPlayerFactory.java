/*
 * Stand-in for Hikvision's video player SDK (a device vendor's player no registry reachable here
 * serves): keeps the key the app starts it with.
 */
package com.hikvision.open.hikvideoplayer;

public final class HikVideoPlayerFactory {
    private static String appKey;

    private HikVideoPlayerFactory() {
    }

    public static void initLib(String key, boolean printLog) {
        appKey = key;
    }
}
