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

/**
 * Base binding for the multi-param tree row. It exposes the check box and text view, and holds the
 * bindable select type, checked flag, listener and node.
 */
public abstract class ItemTreeMultiparamBinding extends ViewDataBinding {
  @Bindable
  protected SelectType mUser;

  @Bindable
  protected Boolean mChecked;

  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckChangeListener;

  @Bindable
  protected TreeNode mDept;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observable slots the implementing subclass may register.
   */
  protected ItemTreeMultiparamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = textView;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkChangeListener);

  public abstract void setDept(@Nullable TreeNode dept);
}
