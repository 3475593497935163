/*
 * Exposes the views of the image selector layout that the screen drives itself: the commit button,
 * the RecyclerView of images and the included toolbar binding. It declares no bindable variables,
 * so nothing here sets text or data on these views.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The image selector screen: toolbar, the grid of images and the button that hands them back.
 */
public abstract class ActivityMultiImageSelectorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCommit;
    /**
     * Its adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final com.zensalio.tuxun.databinding.AppToolbarBinding toolbarInclude;

    protected ActivityMultiImageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCommit
        , androidx.recyclerview.widget.RecyclerView rvImages
        , com.zensalio.tuxun.databinding.AppToolbarBinding toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.rvImages = rvImages;
        this.toolbarInclude = toolbarInclude;
    }
}
