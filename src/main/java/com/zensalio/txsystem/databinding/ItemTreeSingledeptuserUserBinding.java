/*
 * Declares the binding for a user row that holds a single CheckBox with two bindable inputs, a
 * check-change listener and a TreeNode, whose setters a concrete subclass implements.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selector.TreeNode;

public abstract class ItemTreeSingledeptuserUserBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mCheckChangeListener;
    @Bindable
    protected TreeNode mViewModel;
    /**
     * _localFieldCount is passed through to ViewDataBinding and sizes the observable-field slots
     * that the subclass registers.
     */
    protected ItemTreeSingledeptuserUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener CheckChangeListener);
    public abstract void setViewModel(@Nullable TreeNode ViewModel);
}
