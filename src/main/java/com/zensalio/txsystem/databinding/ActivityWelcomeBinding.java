/*
 * Gives the welcome screen direct access to its version text view; with no bindable variables,
 * nothing in this binding writes to tvVersion.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The welcome screen: the app name and its version.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvVersion;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
    }
}
