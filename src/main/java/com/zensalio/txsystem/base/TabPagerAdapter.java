/*
 * Builds a pager adapter whose pages are created in order from the given classes through
 * Fragment.instantiate, with no arguments, and whose tab titles are read once from string resource
 * ids in the constructor; titles and pages match by position only.
 */
package com.zensalio.txsystem.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensalio.txbase.common.base.BaseNavigationActivity;

/**
 * A page per fragment class, each made with its no-argument constructor, titled from the ids.
 */
class TabPagerAdapter extends BaseNavigationActivity.BaseFragmentPagerAdapter {
    private final CharSequence[] titles;

    TabPagerAdapter(FragmentManager manager, Context context, Class<?>[] fragmentClasses, int[] titleIds) {
        super(manager);
        titles = new CharSequence[titleIds.length];
        for (int i = 0; i < titleIds.length; i++) {
            titles[i] = context.getString(titleIds[i]);
        }
        for (Class<?> type : fragmentClasses) {
            addFragment(Fragment.instantiate(context, type.getName()));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects a title for every page; a position at or past titleIds.length throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
