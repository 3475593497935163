/*
 * Builds a tabbed screen from the subclass's answers. onCreate sets the shared layout and toolbar,
 * fills a ViewPager through TabPagerAdapter from the fragment classes and tab title ids, and links
 * the TabLayout to it. The two arrays are paired by index, and each page change is passed on to
 * onTabPositionSelected.
 */
package com.zensalio.txsystem.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txsystem.R;

/**
 * A titled screen of tabs, one per fragment class.
 */
public abstract class BaseTabActivity extends BaseActivity {

    @NonNull
    protected abstract Class<?>[] getFragmentClasses();

    public abstract int[] getTabTitleResIds();

    public abstract int getTitleResId();

    /**
     * Called for later page changes, but not for the first page shown at creation.
     */
    protected abstract void onTabPositionSelected(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txsystem_tab_activity);
        initToolbar(findViewById(R.id.toolbar));
        // All four abstract methods run inside this onCreate, so a subclass must answer them
        // before its own code after super.onCreate has set anything up.
        setTextRes(findViewById(R.id.tv_title), getTitleResId());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, getFragmentClasses(), getTabTitleResIds()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabPositionSelected(position);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
