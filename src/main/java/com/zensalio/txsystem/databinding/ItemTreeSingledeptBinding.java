/*
 * Declares the binding contract for a tree row with a check box and a label TextView. It holds a
 * bindable selection type, checked flag, TreeNode and check-change listener for a concrete
 * subclass to apply to those views.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selector.SelectType;
import app.selector.TreeNode;

public abstract class ItemTreeSingledeptBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView label;
    /**
     * mUser has no abstract setter here, unlike the other three bindable fields, so a subclass
     * declares its own.
     */
    @Bindable
    protected SelectType mUser;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected TreeNode mDept;
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mCheckChangeListener;
    protected ItemTreeSingledeptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.label = label;
    }
    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setDept(@Nullable TreeNode dept);
    public abstract void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkChangeListener);
}
