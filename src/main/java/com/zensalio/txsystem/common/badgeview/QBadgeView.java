/*
 * Implements Badge as a TextView that adds itself to the target ViewGroup with FrameLayout params
 * built from the stored gravity and offset. Gravity and offset can be set before or after binding:
 * they are always stored, and they are applied to live params only once the badge has a parent.
 * The number sets both the text and the visibility, and the view stays GONE until a nonzero number
 * arrives.
 */
package com.zensalio.txsystem.common.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red badge with a white count, laid over a corner of its target.
 */
public class QBadgeView extends TextView implements Badge {
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 10dp radius on a box at least 8dp square draws a round dot when there is no text and a
        // pill when there is.
        background.setCornerRadius(dp(10));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) dp(8));
        setMinHeight((int) dp(8));
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View target) {
        // Detaching from any earlier parent lets one badge move between targets; adding a view
        // that already has a parent throws IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) target).addView(this, layoutParams());
        return this;
    }

    private FrameLayout.LayoutParams layoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // The same offset goes on opposite sides, so it pushes the badge inward from whichever
        // edges the gravity picks.
        params.setMargins(offsetX, offsetY, offsetX, offsetY);
        return params;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        if (getParent() != null) {
            setLayoutParams(layoutParams());
        }
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = (int) (isDpValue ? dp(padding) : padding);
        setPadding(px, 0, px, 0);
        return this;
    }

    @Override
    public Badge setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = (int) (isDpValue ? dp(x) : x);
        offsetY = (int) (isDpValue ? dp(y) : y);
        if (getParent() != null) {
            setLayoutParams(layoutParams());
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // For example, 150 shows "99+", 7 shows "7", and -1 shows empty text, which with the
        // minimum size draws a plain dot.
        setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }
}
