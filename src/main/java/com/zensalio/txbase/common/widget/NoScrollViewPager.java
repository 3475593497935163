/*
 * Wraps ViewPager so that swipes are ignored while canScroll is false, which is the default. Both
 * touch hooks check the flag before delegating, and setCanScroll can switch it at any time, taking
 * effect from the next touch event.
 */
package com.zensalio.txbase.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// 1||禁止viewPager左右滑动
public class NoScrollViewPager  extends ViewPager {
    // 2||false - 表示不可以滑动，true-可以滑动
    private boolean canScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While the flag is false, && short-circuits, so ViewPager's own handling never sees the event
     * and the pager returns false, leaving the touch to its children.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 2.1||表示可以滑动才调用ViewGroup的onInterceptTouchEvent方法
        return  (canScroll && super.onInterceptTouchEvent(ev));
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        // 2.2||表示可以滑动才调用ViewGroup的onTouchEvent方法
        return (canScroll && super.onTouchEvent(ev));
    }

    // 3||提供外部方法用来设置ViewPager能否左右滑动
    public void setCanScroll(boolean enabled) {
        canScroll = enabled;
    }
}
