/*
 * Draws twelve capsule-shaped spokes around the center, each more opaque than the one before, and
 * turns the whole set in 30-degree steps. start() registers this drawable as the animator's update
 * listener. Each update snaps the animated value to a multiple of 30, stores it as the rotation
 * and redraws. stop() removes the listeners and cancels the animator. As in the arrow, the spoke
 * path is cached per bounds size.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * A vector image for the loading spinner icon,
 * rotated in 30 degree steps while it is running.
 */
public class SpinnerDrawable extends TintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected int cachedWidth = 0;
    protected int cachedHeight = 0;

    protected Path spokePath = new Path();

    protected int rotation = 0;

    protected ValueAnimator animator;

    /**
     * Creates a spinner drawable
     */
    public SpinnerDrawable() {
        // The value climbs 357 per second, so after snapping, the rotation advances about twelve
        // 30-degree steps a second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();

        int width = rect.width();
        int height = rect.height();

        // Width 200 gives a thickness of 10, and widths under 40 still get 1.
        int spokeThickness = Math.max(1, width / 20);

        if (cachedWidth != width || cachedHeight != height) {
            spokePath.reset();
            // With thickness t, the spoke lies on the horizontal center line from x = width - 6t
            // to width: two circles of radius t joined by a rectangle.
            spokePath.addCircle(width - spokeThickness, height / 2, spokeThickness, Path.Direction.CW);
            spokePath.addRect(width - spokeThickness * 5, height / 2 - spokeThickness, width - spokeThickness, height / 2 + spokeThickness, Path.Direction.CW);
            spokePath.addCircle(width - spokeThickness * 5, height / 2, spokeThickness, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha rises 85, 102, 119 and so on, and is capped at 255 for the last two spokes.
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            // The rotation comes before each draw, so the first spoke sits 30 degrees past the
            // current rotation.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value down, so 47 becomes 30 and 61 becomes 60.
        rotation = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps the listener from being added twice to a running animator.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
