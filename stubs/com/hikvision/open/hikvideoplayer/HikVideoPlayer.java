/*
 * Stand-in for Hikvision's video player SDK (a device vendor's player no registry reachable here
 * serves): the player the factory provides, with the members the app calls.
 */
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public interface HikVideoPlayer {
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    /** Opens a live stream; false when it cannot, with the reason in getLastError(). */
    boolean startRealPlay(String url, HikVideoPlayerCallback callback);

    int getLastError();

    boolean stopPlay();

    boolean openDigitalZoom(CustomRect original, CustomRect current);

    boolean closeDigitalZoom();
}
