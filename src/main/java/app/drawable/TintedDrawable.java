package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Subclasses draw with this shared paint, so setColor, setAlpha and setColorFilter apply to every
 * later draw.
 */
public abstract class TintedDrawable extends Drawable {
    protected Paint paint;

    /**
     * Base class of any image that can be drawn with a tint
     */
    protected TintedDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // default tint color is a light grey
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since alpha and the color filter can change after
        // creation.
        return PixelFormat.TRANSLUCENT;
    }
}
