/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): the x axis, where its labels go and how
 * far they are turned.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    /**
     * Lacks the library's BOTH_SIDED and inside positions.
     */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** In degrees. */
    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
