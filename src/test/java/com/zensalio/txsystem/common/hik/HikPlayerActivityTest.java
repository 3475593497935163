/*
 * Tests the video screen's own rules, opening HikPlayerActivity with a "hik_url" extra and driving
 * it through the start button, rotation, finish and touch events. Tests that need the stream to
 * load or stop pump the main looper until the screen reaches that state. Two of them read the
 * private playState and player fields by reflection, so those names must stay as they are.
 */
package com.zensalio.txsystem.common.hik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.zensalio.txsystem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import playback.PlaybackState;
import testing.MainLooper;

/** The video screen's own rules: the url check, full screen on rotation, zoom only while playing. */
@RunWith(RobolectricTestRunner.class)
public class HikPlayerActivityTest {

    private static ActivityController<HikPlayerActivity> open(String url) {
        // The URL travels as the "hik_url" extra, and setup() takes the activity through create,
        // start and resume.
        return Robolectric.buildActivity(HikPlayerActivity.class, new Intent().putExtra("hik_url", url)).setup();
    }

    @Test
    public void anEmptyUrlIsNotPlayed() {
        HikPlayerActivity player = open("").get();
        player.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(player.getString(R.string.hik_player_url_empty), ShadowToast.getTextOfLatestToast());
        // The progress bar staying GONE shows that nothing started loading.
        assertEquals(View.GONE, player.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void rotatingGoesFullScreenInThePlayer() {
        ActivityController<HikPlayerActivity> controller = open("rtsp://127.0.0.1/live");
        HikPlayerActivity player = controller.get();
        player.findViewById(R.id.switch_screen_view).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());

        // Robolectric does not rotate by itself: the qualifier switches resources to landscape,
        // and configurationChange delivers the new configuration.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The same instance means the player handled the change itself and was not recreated.
        assertSame(player, controller.get());
        // In landscape the video frame takes the full screen height, and the window gets the
        // fullscreen flag.
        assertEquals(ScreenUtils.getScreenHeight(), player.findViewById(R.id.frame_layout).getLayoutParams().height);
        assertNotEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void leavingWhileTheStreamLoadsStopsIt() throws Exception {
        HikPlayerActivity player = open("rtsp://127.0.0.1/live").get();
        player.findViewById(R.id.start).performClick();
        player.finish(); // back before the stream is up
        // Waits until the load ends in any state other than LOADING, then checks that the player
        // did not go on playing after finish().
        MainLooper.runUntil("the stream's start", () -> ReflectionHelpers.getField(player, "playState") != PlaybackState.LOADING);
        assertFalse(ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(player, "player"), "playing"));
    }

    @Test
    public void digitalZoomNeedsAPlayingStream() {
        HikPlayerActivity player = open("rtsp://127.0.0.1/live").get();
        player.findViewById(R.id.start).performClick();
        // Keep-screen-on on the texture view marks playback; the loop gives up after 5000 ms
        // without failing, and the test continues either way.
        long deadline = System.currentTimeMillis() + 5000;
        while (!player.findViewById(R.id.texture_view).getKeepScreenOn() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        player.onSurfaceTextureDestroyed(null); // the window goes away: the stream stops
        View window = player.findViewById(R.id.frame_layout);
        long t = SystemClock.uptimeMillis(); // a double tap
        // Two taps of 50 ms each, 150 ms apart, fall inside Android's default double-tap timeout
        // of 300 ms, so they count as a double tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有视频在播放", ShadowToast.getTextOfLatestToast());
        // With no stream playing, zoom is refused and the zoom label stays hidden.
        assertEquals(View.GONE, player.findViewById(R.id.digital_scale_text).getVisibility());
    }
}
