/*
 * Exposes the file view of the fragment viewer layout so code can reach it without a lookup; the
 * subclass constructor sets it once.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The document viewer as a fragment: the X5 file view.
 */
public abstract class FragmentX5FileviewBinding extends ViewDataBinding {
    /**
     * Found by id in the layout and annotated non-null.
     */
    @NonNull
    public final com.zensalio.txsystem.common.tbs.X5FileView fileView;

    protected FragmentX5FileviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zensalio.txsystem.common.tbs.X5FileView fileView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileView = fileView;
    }
}
