/*
 * Stand-in for Hikvision's video player SDK (a device vendor's player no registry reachable here
 * serves): a rectangle of the play window, as digital zoom takes it.
 */
package com.hikvision.open.hikvideoplayer;

public class CustomRect {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setValue(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
