package com.zensalio.txsystem.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A BaseQuickAdapter whose row layout is a data-binding one: convert sets the row's binding
 * variables, which are bound at once.
 */
public abstract class BaseMVQuickAdapter<T, B extends ViewDataBinding, VH extends MVViewHolder<B>> extends BaseQuickAdapter<T, VH> {

    public BaseMVQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This always builds a plain MVViewHolder. So VH must be MVViewHolder itself, or the unchecked
     * cast fails later, where the holder is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected VH createViewHolder(ViewGroup parent) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        return (VH) new MVViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Bindings run now rather than on the next frame, so the row is measured with its new
        // values.
        holder.getBinding().executePendingBindings();
    }
}
