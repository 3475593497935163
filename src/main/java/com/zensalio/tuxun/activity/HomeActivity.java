/*
 * Home screen that pages through five fragments in a ViewPager kept in step with a bottom
 * navigation bar, under a toolbar from the included app_toolbar layout. A presenter loads per-tab
 * counts and reports back through the NaviStatiView callbacks, which set or clear one badge per
 * menu item. Badges are created on the first resume, and until then setting a count does nothing.
 * The back key is consumed: a first press arms a two-second window, and a second press inside it
 * finishes every activity through ActivityStack.
 */
package com.zensalio.tuxun.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.activity.home.FiveFragment;
import com.zensalio.tuxun.activity.home.FourFragment;
import com.zensalio.tuxun.activity.home.OneFragment;
import com.zensalio.tuxun.activity.home.ThreeFragment;
import com.zensalio.tuxun.activity.home.TowFragment;
import com.zensalio.tuxun.databinding.ActivityHomeBinding;
import com.zensalio.tuxun.databinding.AppToolbarBinding;
import com.zensalio.txbase.common.base.BaseNavigationActivity;
import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txsystem.bean.NaviStatiBean;
import com.zensalio.txsystem.common.badgeview.QBadgeView;
import com.zensalio.txsystem.common.badgeview.Badge;

import java.util.Timer;
import java.util.TimerTask;

import contract.NaviStatiView;
import lifecycle.ActivityStack;
import presenter.NaviStatiPresenter;

public class HomeActivity extends BaseNavigationActivity implements NaviStatiView {

    /**
     * Set in onCreate before any init method runs, since they all read views from it.
     */
    private ActivityHomeBinding binding;

    private ViewPager viewPager;
    private BottomNavigationView bottomNav;
    /**
     * Null until the first page selection, which is why onPageSelected falls back to item 0.
     */
    private MenuItem currentMenuItem;
    /**
     * Badge i belongs to menu item i and to pager page i.
     */
    private Badge badges[];
    private TextView toolbarTitle;

    /**
     * Set by the first back press and cleared by the timer thread two seconds later; onStop also
     * reads it.
     */
    private static Boolean backPressed = false;// 是否按下返回键
    private NaviStatiPresenter presenter;

    // >>>>> parent
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initToolbar, initBottomNav and setupViewPager all read fields
        // of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The presenter gets this activity as its view, so load results come back through
        // onNaviStatiLoaded or onNaviStatiError.
        presenter = new NaviStatiPresenter(this);
        initToolbar();
        initBottomNav();
        setupViewPager();
        requestNaviStati();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but the null guard in initBadges builds the badges only once.
        initBadges();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // If the activity stops within two seconds of a back press, any toast still showing
        // through ToastUtils is cancelled.
        if (backPressed) {
            ToastUtils.cancelToast();
        }
    }

    // >>>>> function
    private void handleBackPress() {
        // The first press only sets the flag, shows a toast and starts the timer.
        if (!backPressed) {
            backPressed = true;
            ToastUtils.showShortToastText("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            // A second back press within 2000 ms exits. The timer resets the flag after that and
            // then ends its thread, so a later press starts over.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressed = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // A second press while the flag is set shows a toast containing the app name, then
            // finishes all activities.
            ToastUtils.showShortToastText(FilePathUtils.getAppName(HomeActivity.this) + "\u5df2\u7ecf\u9000\u51fa");
            exitApp();
        }
    }

    private void requestNaviStati() {
        presenter.loadNaviStati();
    }
    private void exitApp() {
        ActivityStack.getInstance().finishAll(this);
    }
    private void clearBadges() {
        // Each badge is cleared, so a failed load shows no counts; before the first resume there
        // are no badges yet.
        if (badges == null) {
            return;
        }
        // Index i matches the menu position used by setBadgeCount.
        for (int i = 0; i < badges.length; i++) {
            this.setBadgeCount(i, 0);
        }
    }

    // >>>>> View or Event
    public void initBottomNav() {
        bottomNav = binding.bottomNav;
        // 取消 BottomNavigation 动画
        disableShiftMode(bottomNav);
        // 设置 事件 监听
        bottomNav.setOnNavigationItemSelectedListener(new NavItemSelectedListener());
    }
    public void initBadges() {
        if (badges == null) {
            // The array is sized to the menu item count, and each badge is bound to the view whose
            // id equals its menu item's id, anchored at the top end.
            badges = new Badge[bottomNav.getMenu().size()];
            for (int i = 0; i < bottomNav.getMenu().size(); i++) {
                int itemId = bottomNav.getMenu().getItem(i).getItemId();
                View actionView = bottomNav.findViewById(itemId);
                badges[i] = new QBadgeView(AppContextHolder.getContext());
                badges[i].bindTarget(actionView).setBadgeGravity(GravityCompat.END | Gravity.TOP);
                badges[i].setBadgePadding(6, true);
                badges[i].setGravityOffset(16, 4, true);
            }
        }
    }
    public void initToolbar() {
        AppToolbarBinding toolbarInclude = binding.toolbarInclude;
        Toolbar toolbar = toolbarInclude.toolbar;
        toolbarTitle = toolbarInclude.titleView;
        setToolbar(toolbar);
        setTextRes(toolbarTitle, R.string.app_home_title);
        setHomeUpEnabled(true);
    }
    public void setupViewPager() {
        viewPager = binding.pager;
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // Pages are added in the order One to Five, giving positions 0 to 4, which the item-id
        // branches in NavItemSelectedListener and the badge indices rely on.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(OneFragment.newInstance());
        adapter.addFragment(TowFragment.newInstance());
        adapter.addFragment(ThreeFragment.newInstance());
        adapter.addFragment(FourFragment.newInstance());
        adapter.addFragment(FiveFragment.newInstance());
        viewPager.setAdapter(adapter);
    }
    /**
     * Index must lie between 0 and the menu size minus 1; before initBadges has run, the call has
     * no effect.
     */
    public void setBadgeCount(int index, int count) {
        if (badges == null) {
            return;
        }
        badges[index].setBadgeNumber(count);
    }

    // >>>>> NaviStatiView
    @Override
    public void onNaviStatiLoaded(final NaviStatiBean entity) {
        // A null result leaves the badges as they are; counts 0 to 4 go to badges 0 to 4, so the
        // menu needs at least five items.
        if (entity != null) {
            setBadgeCount(0, entity.getCount0());
            setBadgeCount(1, entity.getCount1());
            setBadgeCount(2, entity.getCount2());
            setBadgeCount(3, entity.getCount3());
            setBadgeCount(4, entity.getCount4());
        }
    }
    @Override
    public void onNaviStatiError(int code, String msg) {
        // On any load error every badge is set to 0.
        clearBadges();
    }

    // >>>>> inner class
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Do nothing.
        }

        @Override
        public void onPageSelected(int position) {
            // Change selected item.
            if (currentMenuItem != null) {
                currentMenuItem.setChecked(false);
            } else {
                // On the first selection nothing is stored yet, so item 0 is the one unchecked.
                bottomNav.getMenu().getItem(0).setChecked(false);
            }
            currentMenuItem = bottomNav.getMenu().getItem(position);
            currentMenuItem.setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing.
        }
    }
    private final class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Change view pager item.
            int itemId = item.getItemId();
            if (itemId == R.id.item_one) {
                viewPager.setCurrentItem(0);
            } else if (itemId == R.id.item_tow) {
                viewPager.setCurrentItem(1);
            } else if (itemId == R.id.item_three) {
                viewPager.setCurrentItem(2);
            } else if (itemId == R.id.item_four) {
                viewPager.setCurrentItem(3);
            } else if (itemId == R.id.item_five) {
                viewPager.setCurrentItem(4);
            }
            return false;

        }
    }

}
