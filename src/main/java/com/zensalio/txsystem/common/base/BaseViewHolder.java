package com.zensalio.txsystem.common.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no binding; calls the parent constructor with a null view.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected BaseViewHolder() {
        super(null);
    }
}
