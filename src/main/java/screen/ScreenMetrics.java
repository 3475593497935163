/*
 * Copies the context's display metrics into static fields of DisplayInfo, which are shared by
 * later readers. A null context leaves those fields unchanged.
 */
package screen;

import android.content.Context;
import android.util.DisplayMetrics;

import display.DisplayInfo;

public class ScreenMetrics {
    public static void initScreenMetrics(Context ctx) {
        if (ctx == null) {
            return;
        }

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        DisplayInfo.density = dm.density;
        DisplayInfo.densityDpi = dm.densityDpi;
        DisplayInfo.screenWidth = dm.widthPixels;
        DisplayInfo.screenHeight = dm.heightPixels;

        // The dp sizes are derived from the pixel sizes stored just above, so those assignments
        // must come first.
        DisplayInfo.screenWidthDp = DisplayInfo.pxToDp(ctx, DisplayInfo.screenWidth);
        DisplayInfo.screenHeightDp = DisplayInfo.pxToDp(ctx, DisplayInfo.screenHeight);
    }
}
