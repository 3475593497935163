package display;

import android.content.Context;

/**
 * The screen's size and density, as ScreenMetrics reads them at start.
 */
public final class DisplayInfo {
    public static float density;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenWidthDp;
    public static int screenHeightDp;

    private DisplayInfo() {
    }

    public static int pxToDp(Context context, int px) {
        // Uses the context's density, not the stored one. For example, 300 px at density 2.0 gives
        // 150 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
