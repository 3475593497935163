/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): one point of a series, at x with value y,
 * carrying the caller's object.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
