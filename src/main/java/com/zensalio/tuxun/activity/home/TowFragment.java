/*
 * Defines a home tab that holds two child tabs. It hands BaseTabFragment a list of fragment
 * classes and a matching list of title resource ids.
 */
package com.zensalio.tuxun.activity.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.activity.test.DoFragment;
import com.zensalio.tuxun.activity.test.UndoFragment;
import com.zensalio.txsystem.base.BaseTabFragment;

/**
 * 首页2
 */
public class TowFragment extends BaseTabFragment {

    /**
     * Kept in the same order as tabFragments, so index 0 of each describes the undo tab and index
     * 1 the do tab.
     */
    private final int[] tabTitleIds = {R.string.app_home_two_undo, R.string.app_home_two_do};

    private final Class<?>[] tabFragments = {UndoFragment.class, DoFragment.class};

    public TowFragment() {
    }

    public static TowFragment newInstance() {
        Bundle args = new Bundle();
        TowFragment fragment = new TowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected Class<?>[] getFragmentClasses() {
        return tabFragments;
    }

    @Override
    public int[] getTabTitleResIds() {
        return tabTitleIds;
    }
}
