/*
 * Declares the binding contract for a tree row made of one check box. It holds the check box view
 * plus a bindable TreeNode and a bindable check-change listener, whose setters a concrete subclass
 * implements.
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

public abstract class ItemTreeMultiuserBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected TreeNode mItem;
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mCheckChangeListener;
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    protected ItemTreeMultiuserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setItem(@Nullable TreeNode item);
    public abstract void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkChangeListener);
}
