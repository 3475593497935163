/*
 * Exposes the container of the chart layout so code can reach it without a lookup, set once by the
 * subclass constructor.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A chart page: the container the chart is shown in.
 */
public abstract class FragmentMpchartBinding extends ViewDataBinding {
    /**
     * Found by id and annotated non-null.
     */
    @NonNull
    public final android.widget.FrameLayout chartContainer;

    protected FragmentMpchartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout chartContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartContainer = chartContainer;
    }
}
