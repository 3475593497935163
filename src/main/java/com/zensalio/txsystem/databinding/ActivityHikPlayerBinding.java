package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The video player screen; its views are looked up by id.
 */
public abstract class ActivityHikPlayerBinding extends ViewDataBinding {

    /**
     * Declares no view fields and no variables; only the root is bound.
     */
    protected ActivityHikPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
