package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Waits in tests for work that ends on the main thread (HTTP answers, downloads, rebinds). */
public final class MainLooper {

    private MainLooper() {
    }

    /** Runs the main looper, and its clock, until done holds; fails after 15 s. */
    public static void runUntil(String what, Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // idleFor moves the paused looper clock on 100 ms so delayed posts run; the real sleep
            // gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
