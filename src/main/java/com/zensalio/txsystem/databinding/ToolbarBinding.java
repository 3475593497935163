/*
 * Holds typed references to the toolbar layout's Toolbar and its title TextView; the generated
 * subclass finds these views in the inflated layout and passes them to this constructor.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar layout: a Toolbar holding its title view.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvToolbartitle;
    /** The same view as {@link #tvToolbartitle}. */
    @NonNull
    public final android.widget.TextView tvTitle;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvToolbartitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvToolbartitle = tvToolbartitle;
        // tvTitle gets the same object as tvToolbartitle, so a change made through either name
        // acts on one view.
        this.tvTitle = tvToolbartitle;
    }
}
