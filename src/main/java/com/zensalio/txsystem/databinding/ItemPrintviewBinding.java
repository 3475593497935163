/*
 * Holds the views of a print plug-in row and the PrintBean the row shows. The subclass stores the
 * bean and schedules the row's two texts to be rewritten from it.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A print plug-in row: its name and whether it is installed.
 */
public abstract class ItemPrintviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvState;
    /**
     * Last bean given to setPrintBean and returned by getPrintBean; it may be null, and then the
     * row shows no name and the uninstalled label.
     */
    @Bindable
    protected com.zensalio.txsystem.bean.PrintBean mPrintBean;

    protected ItemPrintviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContent
        , android.widget.TextView tvName
        , android.widget.TextView tvState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvState = tvState;
    }

    /**
     * Implementations store the bean and schedule a rebind that rewrites the name and state texts.
     */
    public abstract void setPrintBean(@Nullable com.zensalio.txsystem.bean.PrintBean printBean);

    @Nullable
    public com.zensalio.txsystem.bean.PrintBean getPrintBean() {
        return mPrintBean;
    }
}
