/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): values shown as percentages with one
 * decimal (12.5 shows as "12.5 %").
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Values only; the library's also formats axes.
 */
public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format.format(value) + " %";
    }
}
