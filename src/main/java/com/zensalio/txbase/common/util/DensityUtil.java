/*
 * Converts dp to pixels by the display density, rounded to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5, which rounds to 28.
 */
package com.zensalio.txbase.common.util;

import android.content.Context;

/**
 * Screen units.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
