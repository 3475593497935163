/*
 * Exercises the home screen under Robolectric, using a BackendServer started for each test on the
 * stubs data folder. Setup points AppConfig at that server, signs in user u001, registers
 * Picasso's content provider and builds HomeActivity through setup(). It then keeps the bottom
 * navigation and the page pager in fields, and teardown stops the server. Tests that depend on
 * server answers wait with MainLooper.runUntil on a condition. badge() reads what the badge on a
 * given navigation item shows.
 */
package com.zensalio.tuxun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;
import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.txsystem.common.badgeview.QBadgeView;
import com.zensalio.txsystem.common.banner.LoopViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import banner.BannerItem;
import config.AppConfig;
import server.BackendServer;
import testing.MainLooper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen for the signed-in user u001, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackendServer server;
    private HomeActivity home;
    private BottomNavigationView nav;
    private ViewPager pager;

    @Before
    public void openHome() throws Exception {
        // The server has to be running before setHost, because baseUrl comes from it and the
        // activity built below requests its counts from that host.
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost(server.baseUrl());
        AppConfig.UserInfo.userUuid = "u001";
        // Picasso gets its context from this provider, so it is registered before the activity
        // that loads banner images is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nav = home.findViewById(R.id.bottom_nav);
        pager = home.findViewById(R.id.pager);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Looks up the item's view by its menu item id and scans only its direct children for a
     * QBadgeView. It returns the text when the badge is visible, "" when it is hidden, and null
     * when the item has no badge view, so an assertion for "" fails on a missing badge.
     */
    private String badge(int item) {
        ViewGroup itemView = nav.findViewById(nav.getMenu().getItem(item).getItemId());
        for (int i = 0; i < itemView.getChildCount(); i++) {
            if (itemView.getChildAt(i) instanceof QBadgeView) {
                QBadgeView badge = (QBadgeView) itemView.getChildAt(i);
                return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        return null;
    }

    @Test
    public void badgesShowTheUsersCountsAndPagesFollowTheNavigation() throws Exception {
        // Once item 1 shows 25 the count load has been applied, so the other badges are read
        // without waiting. Item 2 must carry a hidden badge, not a missing one.
        MainLooper.runUntil("the badges", () -> "25".equals(badge(1)));
        assertEquals("3", badge(0));
        assertEquals("", badge(2));
        assertEquals("1", badge(4));

        // Items count from zero, so item three maps to pager index 2. The reverse direction is
        // checked too: moving the pager to page 4 must check item five and uncheck item three.
        nav.findViewById(R.id.item_three).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertTrue(nav.getMenu().findItem(R.id.item_five).isChecked());
        assertFalse(nav.getMenu().findItem(R.id.item_three).isChecked());
    }

    @Test
    public void pageOneShowsTheBannerAndTheGrid() throws Exception {
        RecyclerView grid = home.findViewById(R.id.rv_grid);
        // Rows are read by child index, so the wait needs at least three children bound and row 1
        // already showing 5 before rows 0 and 2 are read.
        MainLooper.runUntil("the grid counts", () -> grid.getChildCount() >= 3
                && ((TextView) grid.getChildAt(1).findViewById(R.id.tv_grid_count)).getText().toString().equals("5"));
        assertEquals("42", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_grid_count)).getText().toString());
        assertEquals("17", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_grid_count)).getText().toString());

        // getNextStartedActivity takes the intent off the queue, so the second check sees only
        // what the second click started.
        grid.getChildAt(2).performClick();
        assertEquals("com.zensalio.tuxun.activity.test.TestTabActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(1).performClick();
        assertEquals("com.zensalio.txsystem.common.mpchart.ChartTabActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ViewPager banner = home.findViewById(R.id.viewPager);
        // The first banner page counts as shown only once its ImageView has a drawable, that is,
        // after the image load finishes.
        MainLooper.runUntil("the banner images", () -> banner.getChildCount() > 0
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        int first = banner.getCurrentItem();
        // The wait ends on the first change of the current item. The next assertion then requires
        // a step of exactly one, with the second indicator dot activated.
        MainLooper.runUntil("the next banner", () -> banner.getCurrentItem() != first); // it turns every 5 s
        assertEquals(first + 1, banner.getCurrentItem());
        assertTrue(((ViewGroup) home.findViewById(R.id.indicators)).getChildAt(1).isActivated());
    }

    /**
     * Builds count items titled new0, new1 and so on, all sharing one drawable. The titles appear
     * in the click toast that the next test checks.
     */
    private static List<BannerItem> banners(int count) {
        List<BannerItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BannerItem item = new BannerItem();
            item.title = "new" + i;
            item.imageResId = R.drawable.banner_d;
            items.add(item);
        }
        return items;
    }

    @Test
    public void newBannersReplaceTheShownOnesAtAnyCount() throws Exception {
        ViewPager banner = home.findViewById(R.id.viewPager);
        MainLooper.runUntil("the banner", () -> banner.getChildCount() > 0);
        LoopViewPagerAdapter adapter = (LoopViewPagerAdapter) banner.getAdapter();
        // After idling, clicking each child page must toast a title that starts with "new", which
        // shows the views were rebound to the new items.
        adapter.setBanners(banners(4)); // as many as before
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("onBannerItemClick new"));
        }

        // The list then shrinks while a later position is selected. After moving to item 2, the
        // second indicator must be the active one.
        banner.setCurrentItem(4); // the fourth banner, then only two are left
        adapter.setBanners(banners(2));
        banner.setCurrentItem(2);
        assertTrue(((ViewGroup) home.findViewById(R.id.indicators)).getChildAt(1).isActivated());
        adapter.setBanners(new ArrayList<>()); // none left
        // Six seconds covers at least one auto-turn period, so the auto-turn runs with an empty
        // list, and the pager must end up with no children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void backTwiceExits() {
        // The clock is not advanced between the two presses, so the second one falls inside the
        // exit window and finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aFailedCountLoadClearsTheBadges() throws Exception {
        // The error callback goes to a second activity that is only created, so it arrives before
        // that activity is ever resumed and must not throw. The home screen then gets the same
        // error after its badges load, and all five items must show a hidden badge.
        Robolectric.buildActivity(HomeActivity.class).create().get().onNaviStatiError(-1, "timeout"); // before its first resume
        MainLooper.runUntil("the badges", () -> "25".equals(badge(1)));
        home.onNaviStatiError(-1, "timeout");
        for (int i = 0; i < 5; i++) {
            assertEquals("", badge(i));
        }
    }
}
