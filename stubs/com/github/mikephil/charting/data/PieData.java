/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): the one set of slices of a pie chart.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public void setDataSet(PieDataSet dataSet) {
        getDataSets().clear();
        addDataSet(dataSet);
    }

    public PieDataSet getDataSet() {
        // Null when empty; the library's get(0) throws.
        return getDataSets().isEmpty() ? null : getDataSetByIndex(0);
    }
}
