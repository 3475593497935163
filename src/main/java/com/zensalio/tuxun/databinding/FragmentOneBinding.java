package com.zensalio.tuxun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Home page one; the banner and grid are looked up by id.
 */
public abstract class FragmentOneBinding extends ViewDataBinding {

    /**
     * This holds no view fields. Only the base class state is set up.
     */
    protected FragmentOneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
