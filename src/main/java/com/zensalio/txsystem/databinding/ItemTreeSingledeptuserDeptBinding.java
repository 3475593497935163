/*
 * Declares the binding contract for a tree row with a RelativeLayout container and a label
 * TextView, bound to one TreeNode through the abstract setDept.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selector.TreeNode;

public abstract class ItemTreeSingledeptuserDeptBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView label;
    /**
     * The only bindable variable, visible to subclasses and written through setDept.
     */
    @Bindable
    protected TreeNode mDept;
    protected ItemTreeSingledeptuserDeptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
    public abstract void setDept(@Nullable TreeNode dept);
}
