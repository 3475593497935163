/*
 * Abstract binding for a user row whose only view is a check box, holding the bindable check
 * listener and node; ItemTreeMultideptuserUserBindingImpl implements the setters and the pass that
 * sets the check box's text, checked state and listener.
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

public abstract class ItemTreeMultideptuserUserBinding extends ViewDataBinding {
  @Bindable
  protected CompoundButton.OnCheckedChangeListener checkChangeListener;

  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected TreeNode node;

  protected ItemTreeMultideptuserUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkChangeListener);

  public abstract void setNode(@Nullable TreeNode node);
}
