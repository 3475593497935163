/*
 * Draws a filled downward arrow across the drawable's bounds with the paint from TintedDrawable,
 * rebuilding its outline only when the bounds size changes.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * A filled arrow whose head points to the bottom edge
 */
public class ArrowDownDrawable extends TintedDrawable {

    private int cachedWidth = 0;
    private int cachedHeight = 0;

    private Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();

        int width = rect.width();
        int height = rect.height();
        if (cachedWidth != width || cachedHeight != height) {
            // Integer math: width 225 gives a shaft 30 wide, and width 100 gives 13.
            int shaftWidth = width * 30 / 225;
            arrowPath.reset();
            // With a shaft of 30, barbOffset is about 21.2 and shaftOffset about 42.4.
            float barbOffset = (float) (shaftWidth * Math.sin(Math.PI / 4));
            float shaftOffset = (float) (shaftWidth / Math.sin(Math.PI / 4));

            // The outline goes from the bottom-center tip to the left barb, up the shaft's left
            // side, across the top edge and back down the right side to the right barb.
            arrowPath.moveTo(width / 2, height);
            arrowPath.lineTo(0, height / 2);
            arrowPath.lineTo(barbOffset, height / 2 - barbOffset);
            arrowPath.lineTo(width / 2 - shaftWidth / 2, height - shaftOffset - shaftWidth / 2);
            arrowPath.lineTo(width / 2 - shaftWidth / 2, 0);
            arrowPath.lineTo(width / 2 + shaftWidth / 2, 0);
            arrowPath.lineTo(width / 2 + shaftWidth / 2, height - shaftOffset - shaftWidth / 2);
            arrowPath.lineTo(width - barbOffset, height / 2 - barbOffset);
            arrowPath.lineTo(width, height / 2);
            arrowPath.close();
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(arrowPath, paint);
    }

}
