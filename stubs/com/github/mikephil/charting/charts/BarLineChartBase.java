/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): a chart on an x axis and two value axes;
 * it draws the axes, labels and grid, and maps values into the plot area for its subclasses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Lays out the plot inside the content area, derives the x and y ranges from the data, then draws
 * the grid, axes and series. The drag, scale, pinch-zoom and highlight-per-drag flags are only
 * stored, because the view handles no touches, unlike the library.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private static final int Y_STEPS = 5;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;
    private RectF plot;
    private float xMin;
    private float xMax;
    protected float yMin;
    private float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** Draws the series into the plot area, placed with px and py. */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected RectF insideFrame() {
        return plot;
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (IDataSet<? extends Entry> set : getData().getDataSets()) {
            colors.add(set.getColor(0));
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        plot = contentArea();
        plot.left += dp(axisLeft.isEnabled() ? 32 : 8);
        plot.right -= dp(axisRight.isEnabled() ? 32 : 8);
        plot.top += dp(xAxis.getPosition() == XAxis.XAxisPosition.TOP ? 20 : 8);
        plot.bottom -= dp(xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? (xAxis.getLabelRotationAngle() != 0 ? 40 : 20) : 8);
        findRanges();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(245, 245, 245));
            canvas.drawRect(plot, paint);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawData(canvas);
    }

    /** x from the axis' set bounds or the entries (half a unit either side), y from 0 or below. */
    private void findRanges() {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = 0;
        float maxY = 0;
        for (IDataSet<? extends Entry> set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 0;
        }
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : minX - 0.5f;
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : maxX + 0.5f;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // Both value axes share this one range, which is built from the left axis alone. The
        // library gives the right axis its own range from the sets that depend on it.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : minY;
        yMax = maxY + (maxY - yMin) * axisLeft.getSpaceTop() / 100;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private void drawXAxis(Canvas canvas) {
        float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / xAxis.getLabelCount()));
        float shift = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? plot.bottom : plot.top;
        float labelY = bottom ? axisY + paint.getTextSize() + dp(2) : axisY - dp(4);
        float angle = xAxis.getLabelRotationAngle();
        paint.setColor(Color.GRAY);
        canvas.drawLine(plot.left, axisY, plot.right, axisY, paint);
        paint.setTextAlign(angle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px(v), plot.top, px(v), plot.bottom, paint);
            }
            if (xAxis.isEnabled() && v + shift <= xMax) {
                paint.setColor(Color.DKGRAY);
                canvas.save();
                canvas.rotate(angle, px(v + shift), labelY);
                canvas.drawText(xAxis.label(v + shift), px(v + shift), labelY, paint);
                canvas.restore();
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float x = left ? plot.left : plot.right;
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Always five even steps, ignoring the axis' label count and granularity, which the
        // library uses to space value labels.
        for (int i = 0; i <= Y_STEPS; i++) {
            float value = yMin + (yMax - yMin) * i / Y_STEPS;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, py(value), plot.right, py(value), paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(axis.label(value), left ? x - dp(4) : x + dp(4), py(value) + paint.getTextSize() / 3, paint);
        }
    }
}
