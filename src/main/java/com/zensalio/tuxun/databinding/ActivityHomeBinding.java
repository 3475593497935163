/*
 * Typed handle on the home layout's views: the bottom navigation, the pager and the nested toolbar
 * binding, each set once through the protected constructor.
 */
package com.zensalio.tuxun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The home screen: toolbar, the pages and the bottom navigation.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    @NonNull
    public final com.zensalio.txbase.common.widget.NoScrollViewPager pager;
    /**
     * A binding of its own, not a view; the toolbar's views are reached through its fields.
     */
    @NonNull
    public final AppToolbarBinding toolbarInclude;

    /**
     * _localFieldCount is how many observable fields the binding watches; it goes straight to
     * ViewDataBinding.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNav
        , com.zensalio.txbase.common.widget.NoScrollViewPager pager
        , AppToolbarBinding toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.pager = pager;
        this.toolbarInclude = toolbarInclude;
    }
}
