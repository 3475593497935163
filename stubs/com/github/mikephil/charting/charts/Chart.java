/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): the chart view. It keeps the data and the
 * styles it is given and draws them plainly with a Canvas, at once (animations are recorded, not
 * played); it handles no touches.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, legend and style settings, and draws either a no-data text or the subclass's
 * chart followed by the legend. Unlike the library, it never draws the description, never calls
 * the selection listener and ignores the touch and drag settings.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private T data;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef;
    private boolean highlightPerTapEnabled = true;
    private Entry[] highlighted;
    private int animationMillis;
    private Easing.EasingOption animationEasing;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        // Only asks for a redraw, since ranges and legend are worked out on each draw here,
        // whereas the library recomputes them in this call.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Room kept free around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** The entries shown as selected; null selects none. */
    public void highlightValues(Entry[] entries) {
        // Kept and redrawn, but no highlight is ever drawn; the library takes Highlight objects
        // rather than entries.
        highlighted = entries;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        // The duration and easing are only kept, and the chart is drawn at once in full, whereas
        // the library animates the y values over the duration.
        animationMillis = durationMillis;
        animationEasing = easing;
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the data into the view; called only when there is data. */
    protected abstract void drawChart(Canvas canvas);

    /** The legend's colours and names, one pair per line. */
    protected abstract void legendEntries(List<Integer> colors, List<String> labels);

    /** Where a legend drawn inside the chart sits. */
    protected RectF insideFrame() {
        return contentArea();
    }

    /** The view less the extra offsets and, when it is drawn outside, the legend. */
    protected RectF contentArea() {
        RectF area = new RectF(dp(extraOffsets[0]), dp(extraOffsets[1]),
                getWidth() - dp(extraOffsets[2]), getHeight() - dp(extraOffsets[3]));
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            RectF box = legendBox();
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    area.right = Math.min(area.right, box.left);
                } else {
                    area.left = Math.max(area.left, box.right);
                }
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top = Math.max(area.top, box.bottom);
            } else {
                area.bottom = Math.min(area.bottom, box.top);
            }
        }
        return area;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            // A fixed text, where the library shows a text that setNoDataText can change.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    /** Where the legend goes, from its alignment, orientation, offsets and text size. */
    private RectF legendBox() {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        legendEntries(colors, labels);
        paint.setTextSize(dp(legend.getTextSize()));
        float line = paint.getTextSize() + dp(legend.getYEntrySpace()) + dp(2);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (String label : labels) {
            float item = itemWidth(label);
            width = vertical ? Math.max(width, item) : width + item + dp(legend.getXEntrySpace());
        }
        float height = vertical ? line * labels.size() : line;
        RectF frame = legend.isDrawInsideEnabled() ? insideFrame() : new RectF(0, 0, getWidth(), getHeight());
        float left = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? frame.right - dp(legend.getXOffset()) - width : frame.left + dp(legend.getXOffset());
        float top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? frame.top + dp(legend.getYOffset()) : frame.bottom - dp(legend.getYOffset()) - height;
        return new RectF(left, top, left + width, top + height);
    }

    private float itemWidth(String label) {
        return paint.getTextSize() + dp(4) + paint.measureText(label);
    }

    private void drawLegend(Canvas canvas) {
        RectF box = legendBox();
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        legendEntries(colors, labels);
        float size = paint.getTextSize();
        float x = box.left;
        float y = box.top;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y, x + size, y + size, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(labels.get(i), x + size + dp(4), y + size - dp(1), paint);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += size + dp(legend.getYEntrySpace()) + dp(2);
            } else {
                x += itemWidth(labels.get(i)) + dp(legend.getXEntrySpace());
            }
        }
    }
}
