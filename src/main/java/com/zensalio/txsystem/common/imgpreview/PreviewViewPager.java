/*
 * A ViewPager that lets a zoomable ImageViewTouch pan horizontally before the pager takes the drag
 * as a page swipe.
 */
package com.zensalio.txsystem.common.imgpreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports a child as scrollable when the zoomed image can still move by dx. The pager then
     * leaves the gesture to the image and changes pages only at the image's edge.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ImageViewTouch) {
            ImageViewTouch imageView = (ImageViewTouch) v;
            return imageView.canScroll(dx) || super.canScroll(v, checkV, dx, x, y);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

}
