/*
 * Drives the two list tabs of TestTabActivity against a BackendServer on the stubs data, with user
 * u001 signed in. list(tab) switches the pager, idles the main looper and pulls out the tab
 * fragment's RecyclerView. That list's parent SmartRefreshLayout is used to trigger refresh and
 * load-more. Each wait pairs an item count with the refresh state returning to None, so no
 * assertion runs while a load is still in progress.
 */
package com.zensalio.tuxun.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.txsystem.common.recycler.swipelayout.SwipeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.drawer.DrawerState;
import config.AppConfig;
import server.BackendServer;
import testing.MainLooper;

import java.nio.file.Paths;

/** The undo and do lists of the test tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private BackendServer server;
    private TestTabActivity tabs;

    @Before
    public void openTabs() throws Exception {
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost(server.baseUrl());
        AppConfig.UserInfo.userUuid = "u001";
        tabs = Robolectric.buildActivity(TestTabActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list and the refresh layout of the tab's page. */
    private RecyclerView list(int tab) {
        // Without the idle, the page's fragment may not have its view yet, and getView would give
        // nothing to search.
        ViewPager pager = tabs.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.recycler_view);
    }

    /**
     * This works only for a row that is laid out, because findViewHolderForAdapterPosition gives
     * null for rows without a bound holder.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void undoLoadsPagesRefreshesAndDeletesARow() throws Exception {
        RecyclerView rows = list(0);
        SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
        // The pages hold 10 rows each: 10, then 20, then 25 when the last page brings 5. After
        // that autoLoadMore returns false, and a refresh drops the list back to the first 10.
        MainLooper.runUntil("the first page", () -> rows.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);

        assertTrue(refresh.autoLoadMore());
        MainLooper.runUntil("the second page", () -> rows.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        MainLooper.runUntil("the last page", () -> rows.getAdapter().getItemCount() == 25 && refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore()); // nothing more to load

        refresh.autoRefresh();
        MainLooper.runUntil("the refreshed list", () -> rows.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);

        String first = name(rows, 0);
        SwipeLayout row = (SwipeLayout) rows.findViewHolderForAdapterPosition(0).itemView;
        long t = SystemClock.uptimeMillis();
        // The drag goes down at x 600, moves through 400 to 100 over 60 ms and lifts at 100. That
        // is a 500-pixel leftward swipe that must leave the row's right drawer open, where
        // tv_three removes the row.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 20, 0));
        assertEquals(DrawerState.RIGHTOPEN, row.getState());
        row.findViewById(R.id.tv_three).performClick();
        // The count falling from 10 to 9, together with a different name at position 0, shows that
        // the swiped first row is the one removed.
        MainLooper.runUntil("the row's removal", () -> rows.getAdapter().getItemCount() == 9);
        assertNotEquals(first, name(rows, 0));
    }

    @Test
    public void doRefreshesItsList() throws Exception {
        RecyclerView rows = list(1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
        // This tab is loaded by an explicit refresh. The stub data gives six rows and fixes the
        // name expected in the first one.
        refresh.autoRefresh();
        MainLooper.runUntil("the done list", () -> rows.getAdapter().getItemCount() == 6 && refresh.getState() == RefreshState.None);
        assertEquals("张伟", name(rows, 0));
    }

    @Test
    public void theAddMenuOpensTheForm() {
        // The shadow calls the activity's options-item handler directly, so the toolbar does not
        // need to be shown.
        shadowOf(tabs).clickMenuItem(R.id.item_common_add);
        assertEquals("com.zensalio.tuxun.activity.test.TestAddActivity",
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
