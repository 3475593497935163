/*
 * Declares the views that code reaches directly on the document viewer screen. These are a file
 * view and the binding of an included toolbar layout, and the subclass constructor sets each one
 * once.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The document viewer screen: its toolbar and the X5 file view.
 */
public abstract class ActivityX5FileviewBinding extends ViewDataBinding {
    @NonNull
    public final com.zensalio.txsystem.common.tbs.X5FileView fileView;
    /**
     * Binding of the included toolbar layout; the toolbar's own views are reached through it, not
     * through this class.
     */
    @NonNull
    public final com.zensalio.tuxun.databinding.AppToolbarBinding toolbarBinding;

    protected ActivityX5FileviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zensalio.txsystem.common.tbs.X5FileView fileView
        , com.zensalio.tuxun.databinding.AppToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileView = fileView;
        this.toolbarBinding = toolbarBinding;
    }
}
