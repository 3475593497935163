package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The banner: its pages and the row of page indicators.
 */
public abstract class BannerBinding extends ViewDataBinding {
    /**
     * This binding only exposes the row and adds no indicator views to it.
     */
    @NonNull
    public final android.widget.LinearLayout indicators;
    /**
     * Exposed as is. No adapter is set here.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout indicators
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicators = indicators;
        this.viewPager = viewPager;
    }
}
