package com.zensalio.tuxun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The app_toolbar layout, which both modules include: a Toolbar holding its title view.
 */
public abstract class AppToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /** The same view as {@link #titleView}. */
    @NonNull
    public final android.widget.TextView title;

    /**
     * The title view and toolbar must come from the inflated layout. title points at the same
     * TextView, so both fields always hold one view.
     */
    protected AppToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.title = titleView;
    }
}
