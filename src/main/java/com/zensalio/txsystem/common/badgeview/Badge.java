package com.zensalio.txsystem.common.badgeview;

import android.view.View;

/**
 * A small count shown on a corner of another view.
 */
public interface Badge {
    /** Shows this badge on target, which must be a ViewGroup such as a FrameLayout. */
    Badge bindTarget(View target);

    /** Gravity within the target, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    /**
     * With isDpValue the padding is in dp and converted; otherwise in pixels.
     */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * The offset moves the badge in from the edges its gravity pins it to; isDpValue as for the
     * padding.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int number);
}
