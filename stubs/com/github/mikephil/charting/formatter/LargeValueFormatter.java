/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): axis labels shortened with k, m, b and t
 * (1200 shows as 1.2k).
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Only an axis formatter here, unlike the library's.
 */
public class LargeValueFormatter implements IAxisValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        double shown = value;
        int i = 0;
        while (Math.abs(shown) >= 1000 && i < SUFFIX.length - 1) {
            shown /= 1000;
            i++;
        }
        return format.format(shown) + SUFFIX[i];
    }
}
