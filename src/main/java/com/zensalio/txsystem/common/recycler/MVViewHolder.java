package com.zensalio.txsystem.common.recycler;

import androidx.databinding.ViewDataBinding;

/**
 * A row whose layout is a data-binding one, with its binding.
 */
public class MVViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B binding;

    public MVViewHolder(B binding) {
        // The holder's view is the binding's root, so both always share one view tree.
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
