/*
 * Helpers for an activity whose pages sit under a bottom navigation. setToolbar installs the
 * toolbar as the action bar without the built-in title, and setHomeUpEnabled toggles the up arrow
 * on its own; unlike BaseActivity.initToolbar, neither attaches a click listener. disableShiftMode
 * keeps the bottom items fixed and labelled, and the nested adapter serves fragments by position
 * in the order they were added.
 */
package com.zensalio.txbase.common.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of pages under a bottom navigation.
 */
public class BaseNavigationActivity extends BaseActivity {

    protected void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // getSupportActionBar may return null, so both toolbar helpers check before using it.
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
    }

    protected void setHomeUpEnabled(boolean enabled) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** Every item keeps its label and place, however many there are. */
    protected void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }

    /** The pages, in the order they are added. */
    public static class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public BaseFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // The position comes from the pager and must be below getCount; fragments added after
            // the adapter is attached show only after notifyDataSetChanged.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
