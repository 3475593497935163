/*
 * Exposes the print screen layout's container, included title toolbar and print-info text view,
 * plus the installed plug-in count that drives the text. The count is set only through
 * setInstalledCount, which the subclass implements and which also asks for a rebind;
 * getInstalledCount returns the stored value.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The print screen: toolbar, the line about the installed print plug-ins, and the document.
 */
public abstract class ActivityPrintViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final ToolbarBinding includeTitle;
    @NonNull
    public final android.widget.TextView tvPrintinfo;
    /**
     * Starts at 0 as an int, so before any set the text shows the not-installed string.
     */
    @Bindable
    protected int mInstalledCount;

    protected ActivityPrintViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , ToolbarBinding includeTitle
        , android.widget.TextView tvPrintinfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.includeTitle = includeTitle;
        this.tvPrintinfo = tvPrintinfo;
    }

    public abstract void setInstalledCount(@Nullable int installedCount);

    @Nullable
    public int getInstalledCount() {
        return mInstalledCount;
    }
}
