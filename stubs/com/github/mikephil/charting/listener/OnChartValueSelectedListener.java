/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): the listener a chart is given for
 * taps on its values. The stand-in handles no touches, so it never calls one.
 */
package com.github.mikephil.charting.listener;

/**
 * Declares neither of the library's onValueSelected or onNothingSelected.
 */
public interface OnChartValueSelectedListener {
}
