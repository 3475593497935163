/*
 * Holds the page's title TextView and a bindable title string. A subclass implements setTitle to
 * store the string and schedule the text update. getTitle returns the stored value, which stays
 * null until a title is set.
 */
package com.zensalio.tuxun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Home page four: its title.
 */
public abstract class FragmentFourBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected java.lang.String mTitle;

    protected FragmentFourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
}
