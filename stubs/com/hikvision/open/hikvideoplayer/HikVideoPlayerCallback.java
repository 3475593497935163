/*
 * Stand-in for Hikvision's video player SDK (a device vendor's player no registry reachable here
 * serves): how the player tells the app what became of a stream.
 */
package com.hikvision.open.hikvideoplayer;

import androidx.annotation.NonNull;

public interface HikVideoPlayerCallback {
    void onPlayerStatus(@NonNull Status status, int errorCode);

    enum Status {
        SUCCESS, FAILED, EXCEPTION
    }
}
