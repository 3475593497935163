/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): a value axis on the left or right, with
 * room left above the highest value.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency side;
    private float spaceTop = 10f;

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    /** The room above the highest value, in percent of the range. */
    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
