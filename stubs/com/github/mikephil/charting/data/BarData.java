/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): the bar series of a bar chart and the
 * width of a bar, in x units.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.8f;

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the i-th bar of every series side by side in the group that starts at fromX + i *
     * groupWidth, where a group is groupSpace plus each series' bar and barSpace.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Fewer than two series pass here; the library throws.
        float groupWidth = groupSpace + getDataSetCount() * (barWidth + barSpace);
        for (int s = 0; s < getDataSetCount(); s++) {
            IBarDataSet set = getDataSetByIndex(s);
            float offset = groupSpace / 2 + s * (barWidth + barSpace) + barSpace / 2 + barWidth / 2;
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + offset);
            }
        }
    }
}
