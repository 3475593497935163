package com.zensalio.txsystem.common.hik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.hikvision.open.hikvideoplayer.CustomRect;

/**
 * The video's window. A tap is told to the single-tap listener; a double tap asks for digital
 * zoom once it is allowed. While a scale listener is set (zoom on), a pinch scales the picture
 * around the fingers and a drag moves the scaled picture; each change is told as the window's
 * rectangle and the scaled picture's rectangle in the window (never leaving a gap at an edge).
 */
public class PlayWindowContainer extends FrameLayout {
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private SingleTapListener singleTapListener;
    private DigitalZoomListener digitalZoomListener;
    private ScaleChangeListener scaleChangeListener;
    private boolean allowOpenDigitalZoom;
    private float scale = 1;
    private float pictureLeft;
    private float pictureTop;

    public PlayWindowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to see taps, double taps
                // and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (allowOpenDigitalZoom && digitalZoomListener != null) {
                    digitalZoomListener.onDigitalZoom();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Unscaled or unzoomed, a drag is left to others.
                if (scaleChangeListener == null || scale <= 1) {
                    return false;
                }
                // distanceX is the previous point minus the current, so subtracting moves the
                // picture with the finger.
                movePicture(pictureLeft - distanceX, pictureTop - distanceY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleChangeListener == null) {
                    return false;
                }
                float factor = detector.getScaleFactor();
                // The scale builds up across pinches: 2 then 1.5 gives 3.
                scale *= factor;
                if (scale >= 1) {
                    // Keeps the point under the fingers still. Width 1000, left 0, focus 500,
                    // factor 2: left becomes 500 - 500 * 2 = -500, and the content at 500 stays at
                    // 500.
                    movePicture(detector.getFocusX() - (detector.getFocusX() - pictureLeft) * factor,
                            detector.getFocusY() - (detector.getFocusY() - pictureTop) * factor);
                }
                // Below 1 the listener may turn zoom off, which drops it.
                scaleChangeListener.onDigitalScaleChange(scale);
                return true;
            }
        });
    }

    /**
     * An overload, not View's click listener; taps reach it only through the gesture detector.
     */
    public void setOnClickListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    public void setOnDigitalListener(DigitalZoomListener listener) {
        digitalZoomListener = listener;
    }

    /** Set when zoom turns on, null when it turns off; either way the picture starts unscaled. */
    public void setOnScaleChangeListener(ScaleChangeListener listener) {
        scaleChangeListener = listener;
        scale = 1;
        pictureLeft = 0;
        pictureTop = 0;
    }

    public void setAllowOpenDigitalZoom(boolean allow) {
        allowOpenDigitalZoom = allow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so a pinch updates the scale before the same
        // event can scroll.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, to keep getting the rest of each gesture.
        return true;
    }

    /**
     * Only called while scaleChangeListener is set; both callers check it.
     */
    private void movePicture(float left, float top) {
        float width = getWidth() * scale;
        float height = getHeight() * scale;
        // Left stays between the window width minus the scaled width and 0: width 1000 at scale 2
        // gives -1000 to 0, so no gap opens at either edge.
        pictureLeft = Math.min(0, Math.max(getWidth() - width, left));
        pictureTop = Math.min(0, Math.max(getHeight() - height, top));
        CustomRect window = new CustomRect();
        window.setValue(0, 0, getWidth(), getHeight());
        CustomRect picture = new CustomRect();
        picture.setValue(pictureLeft, pictureTop, pictureLeft + width, pictureTop + height);
        scaleChangeListener.onDigitalRectChange(window, picture);
    }

    public interface SingleTapListener {
        void onSingleTap();
    }

    public interface DigitalZoomListener {
        void onDigitalZoom();
    }

    public interface ScaleChangeListener {
        void onDigitalRectChange(CustomRect oRect, CustomRect curRect);

        void onDigitalScaleChange(float scale);
    }
}
