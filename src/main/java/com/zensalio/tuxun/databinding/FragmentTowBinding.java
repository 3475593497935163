/*
 * Binding base for a layout with no exposed views or variables; it only hands its arguments to
 * ViewDataBinding.
 */
package com.zensalio.tuxun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Home page two.
 */
public abstract class FragmentTowBinding extends ViewDataBinding {

    protected FragmentTowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
