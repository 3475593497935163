/*
 * Declares the binding for a parameter row with a CheckBox and a title TextView and four bindable
 * inputs: a Boolean flag, a SelectType param, a check-change listener and a TreeNode. The abstract
 * setters cover the flag, the listener and the node, while setParam is defined on the implementing
 * class.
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

public abstract class ItemTreeSingleparamBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    protected Boolean mFlag;
    @Bindable
    protected SelectType mParam;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mCheckChangeListener;
    @Bindable
    protected TreeNode mViewModel;
    /**
     * The CheckBox and the title are stored once here and stay final. _localFieldCount sizes the
     * observable slots that the subclass registers.
     */
    protected ItemTreeSingleparamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
    }
    public abstract void setFlag(@Nullable Boolean flag);
    public abstract void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener CheckChangeListener);
    public abstract void setViewModel(@Nullable TreeNode ViewModel);
}
