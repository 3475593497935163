/*
 * Stand-in for Hikvision's video player SDK (a device vendor's player no registry reachable here
 * serves): keeps the key the app starts it with, and provides players that keep the surface, url
 * and zoom they are given. With no decoder here, a player takes any rtsp:// url as playing and
 * answers SUCCESS through the callback; it renders nothing.
 */
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public final class HikVideoPlayerFactory {
    private static String appKey;

    private HikVideoPlayerFactory() {
    }

    public static void initLib(String key, boolean printLog) {
        appKey = key;
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new Player();
    }

    private static final class Player implements HikVideoPlayer {
        /** The error for a url that is not an rtsp stream. */
        private static final int ERROR_URL = 0x1;
        private SurfaceTexture surfaceTexture;
        private String url;
        private boolean playing;
        private int lastError;
        private CustomRect zoomOriginal;
        private CustomRect zoomCurrent;

        @Override
        public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        @Override
        public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
            if (url == null || !url.startsWith("rtsp://")) {
                lastError = ERROR_URL;
                return false;
            }
            this.url = url;
            playing = true;
            lastError = 0;
            callback.onPlayerStatus(HikVideoPlayerCallback.Status.SUCCESS, 0);
            return true;
        }

        @Override
        public int getLastError() {
            return lastError;
        }

        @Override
        public boolean stopPlay() {
            boolean wasPlaying = playing;
            playing = false;
            return wasPlaying;
        }

        @Override
        public boolean openDigitalZoom(CustomRect original, CustomRect current) {
            zoomOriginal = original;
            zoomCurrent = current;
            return playing;
        }

        @Override
        public boolean closeDigitalZoom() {
            zoomOriginal = null;
            zoomCurrent = null;
            return playing;
        }
    }
}
