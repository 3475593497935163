/*
 * Follows a sideways drag on a FrameLayout row. Once the finger passes the touch slop the gesture
 * is taken from the children, and the top child's translationX then follows the finger, kept
 * between minus the bottom child's width and 0. On release the row snaps fully open or closed, and
 * state records which. At least one child is needed; with only one child, content and actions are
 * the same view.
 */
package com.zensalio.txsystem.common.recycler.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.drawer.DrawerState;

/**
 * A list row whose content (its last child) swipes left to uncover the actions (its first child,
 * at the right edge). Let go past half the actions' width and the row stays open.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * This is how many pixels a finger must move before a press becomes a swipe.
     */
    private final int touchSlop;
    private DrawerState state = DrawerState.CLOSE;
    private float downX;
    /**
     * This is the content's translation at the down event, so a drag on an open row carries on
     * from where the row sits.
     */
    private float startX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private int actionsWidth() {
        return getChildAt(0).getWidth();
    }

    public DrawerState getState() {
        return state;
    }

    public void close() {
        content().setTranslationX(0);
        state = DrawerState.CLOSE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startX = content().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the swipe starts, the enclosing list can no longer take over the
                    // gesture, for example as a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // When this returns true, the rest of the gesture comes to onTouchEvent, and the children
        // get ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = startX + event.getX() - downX;
                // The translation is kept within -actionsWidth and 0. With actions 200px wide, a
                // drag 300px left from closed stops at -200, and any drag right stops at 0.
                content().setTranslationX(Math.max(-actionsWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With actions 200px wide, letting go at -120 opens the row fully to -200, while
                // letting go at -80 closes it.
                if (content().getTranslationX() < -actionsWidth() / 2f) {
                    content().setTranslationX(-actionsWidth());
                    state = DrawerState.RIGHTOPEN;
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                // Every event is consumed, including a down that no child took, so the moves that
                // follow still reach this method.
                return true;
        }
    }
}
