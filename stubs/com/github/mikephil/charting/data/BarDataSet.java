/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): a series of bars.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
