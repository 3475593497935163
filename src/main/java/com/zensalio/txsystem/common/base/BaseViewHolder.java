package com.zensalio.txsystem.common.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no binding; its row is the binding's root view.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected BaseViewHolder(B binding) {
        super(binding.getRoot());
    }
}
