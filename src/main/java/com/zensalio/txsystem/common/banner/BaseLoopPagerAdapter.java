package com.zensalio.txsystem.common.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Looping banner adapter: with N > 1 data items the pager holds N + 2 pages, a copy of the last
 * item at page 0 and a copy of the first at page N + 1. For N = 3 the pages are [c, a, b, c, a].
 */
public abstract class BaseLoopPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, View.OnTouchListener, Runnable {
    /**
     * 自动滚动间隔,默认5秒
     */
    private int autoScrollInterval = 5000;

    private boolean autoScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * View列表，用于View复用
     */
    private final List<View> views = new LinkedList<>();

    /**
     * Mirrors the pager pages, not the data: size is 0, 1 or getDataCount() + 2. Views is kept the
     * same length so that a page position indexes both lists.
     */
    private final List items = new ArrayList<>();
    // 剩余需要强制刷新（返回POSITION_NONE）的项数
    private int pendingRefreshCount;

    private final ViewPager viewPager;

    public BaseLoopPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Touches pause auto-scroll on down and resume it on up or cancel; this replaces any touch
        // listener already set on the pager.
        viewPager.setOnTouchListener(this);
    }

    private void scheduleNext() {
        handler.postDelayed(this, autoScrollInterval);
    }

    /**
     * 视图来自于对象
     */
    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 加载项
     */
    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps a page position to a data index. With one data item only page 0 exists, and
        // getDataCount() - 1 gives 0.
        int dataIndex = 0;
        if (position == 0) { // 如果是第一项
            dataIndex = getDataCount() - 1;
        } else if (position == items.size() - 1) { // 如果是最后一项
            dataIndex = 0; //最后一项对应第一个数据项
        } else if (position > 0 && position < items.size() - 1) {
            dataIndex = position - 1; //此处需要减一，因为第一个添加的对象是最后一个数据项
        }
        // Each page position owns one view, created once and bound again on later instantiations;
        // createView is given the cached view, or null the first time.
        views.set(position, createView(dataIndex, views.get(position), container));
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * 销毁项
     */
    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public abstract int getDataCount();

    public abstract Object getItem(int position);

    public void startAutoScroll() {
        if (!autoScrolling) {
            scheduleNext();
            autoScrolling = true;
        }
    }

    public void stopAutoScroll() {
        if (autoScrolling) {
            handler.removeCallbacks(this);
            autoScrolling = false;
        }
    }

    @Override
    public final int getCount() {
        // Page count, not data count; getDataCount() is the number of real items.
        return items.size();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // After a data change every page reports POSITION_NONE once, so the pager drops and
        // rebuilds all pages. The countdown is pageCount calls, not per object.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        int dataCount = getDataCount();
        // With no data the pages and views are dropped; auto-scroll state is unchanged, and the
        // next step finds no page to move to.
        if (dataCount <= 0) {
            items.clear();
            views.clear();
            super.notifyDataSetChanged();
            return;
        }
        if (dataCount == 1) {
            // Lists are rebuilt only when the count changes. A change of content at the same count
            // keeps the old items and the cached views, which instantiateItem binds again.
            if (dataCount != items.size()) {
                items.clear();
                items.add(getItem(0));
            }
            if (dataCount != views.size()) {
                views.clear();
                views.add(null);
            }
        } else if (dataCount > 1) {
            // 首尾各多加一项，用于循环滚动
            if (dataCount + 2 != items.size()) {
                items.clear();
                items.add(getItem(dataCount - 1));
                for (int i = 0; i < dataCount; i++) {
                    items.add(getItem(i));
                }
                items.add(getItem(0));
            }
            if (dataCount + 2 != views.size()) {
                views.clear();
                for (int i = 0; i < items.size(); i++) {
                    views.add(null);
                }
            }
        }
        super.notifyDataSetChanged();
        // Set after super.notifyDataSetChanged(), which is what calls getItemPosition during the
        // pager's data-set check: the next change's check then counts down from this page count,
        // which covers every page the pager holds by then.
        pendingRefreshCount = getCount();
        // A fresh loop list starts on the duplicate at page 0; moving to page 1 shows the first
        // real item. Skipped when there is a single page.
        if (viewPager.getCurrentItem() == 0 && pendingRefreshCount != 1) { // 确保位置在正确的项
            viewPager.setCurrentItem(1, false);
        }
        // Restart so the next automatic step is a full interval after the change.
        stopAutoScroll();
        startAutoScroll();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // When scrolling settles on a duplicate edge page, jump without animation to the matching
        // real page: page 0 goes to N, page N + 1 to 1. Needs more than 3 pages, so N ≥ 2.
        if (state == ViewPager.SCROLL_STATE_IDLE && items.size() > 3) {
            if (viewPager.getCurrentItem() == 0) {
                viewPager.setCurrentItem(items.size() - 2, false);
            } else if (viewPager.getCurrentItem() == items.size() - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Edge duplicates are not reported; page p maps to data index p - 1.
        if (position > 0 && position < items.size() - 1) {
            onItemSelected(position - 1);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        // Returns false so the pager still handles the touch and can swipe.
        return false;
    }

    @Override
    public final void run() {
        // Only advances from a real page, and only then reschedules; on an edge page or a single
        // page the loop stops until restarted.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem > 0 && currentItem < items.size() - 1) {
            currentItem++;
            // Reaching the trailing duplicate wraps to page 1 instead, so the animated scroll here
            // never lands on an edge page. For N = 3: 3 → 4 would be the duplicate, so it becomes
            // 1.
            if (currentItem == items.size() - 1) {
                currentItem = 1;
            }
            viewPager.setCurrentItem(currentItem, true);
            scheduleNext();
        }
    }

    /**
     * Position is a data index in [0, getDataCount()); convertView is the cached view for that
     * page, or null.
     */
    public abstract View createView(int position, View convertView, ViewGroup parent);

    /**
     * Position is a data index; only called for real pages.
     */
    public abstract void onItemSelected(int position);
}
