/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): a pie of slices, with a hole, a centre
 * text, and each slice's label and value (as a share of the whole when percent values are on).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * Splits the circle among the entries by their share of the total and trims each slice by the
 * slice space. It then covers the centre with a translucent ring and a hole, and writes each
 * slice's label with its value beneath, plus the centre text. Example: values 1 and 3 sweep 90 and
 * 270 degrees from the start angle.
 */
public class PieChart extends Chart<PieData> {
    private static final float HOLE_RADIUS = 50f;
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float transparentCircleRadius = 55f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float radius) {
        transparentCircleRadius = radius;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet set = getData().getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getEntryForIndex(i).getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = getData().getDataSet();
        if (set == null) {
            return;
        }
        RectF area = contentArea();
        float radius = Math.min(area.width(), area.height()) / 2;
        float cx = area.centerX();
        float cy = area.centerY();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total > 0 ? set.getEntryForIndex(i).getValue() / total * 360 : 0;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, start + gap / 2, Math.max(0, sweep - gap), true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            paint.setColor(holeColor);
            // The hole is fixed at half the radius here; the library lets setHoleRadius change it.
            canvas.drawCircle(cx, cy, radius * HOLE_RADIUS / 100, paint);
        }
        drawSliceTexts(canvas, set, total, cx, cy, radius * 0.78f);
        if (drawCenterText) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            // Drawn as one line of plain text, so line breaks and spans are lost, where the
            // library lays the centre text out over lines with its styling.
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    /** Each slice's label and, below it, its value, halfway along the slice at the given radius. */
    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius) {
        IValueFormatter formatter = getData().getValueFormatter();
        paint.setTextAlign(Paint.Align.CENTER);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = total > 0 ? entry.getValue() / total * 360 : 0;
            double middle = Math.toRadians(start + sweep / 2);
            float x = cx + (float) Math.cos(middle) * radius;
            float y = cy + (float) Math.sin(middle) * radius;
            float value = usePercentValues && total > 0 ? entry.getValue() / total * 100 : entry.getValue();
            paint.setColor(entryLabelColor);
            paint.setTextSize(dp(entryLabelTextSize));
            canvas.drawText(entry.getLabel(), x, y, paint);
            paint.setColor(getData().getValueTextColor());
            paint.setTextSize(dp(getData().getValueTextSize()));
            canvas.drawText(formatter != null ? formatter.getFormattedValue(value, entry, 0) : String.valueOf(value),
                    x, y + paint.getTextSize() + dp(2), paint);
            start += sweep;
        }
    }
}
