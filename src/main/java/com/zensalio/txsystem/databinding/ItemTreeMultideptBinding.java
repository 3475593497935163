/*
 * Abstract binding for a tree row: it holds the row's check box and text view and its bindable
 * item, checked flag, listener and node, and ItemTreeMultideptBindingImpl implements the setters
 * and the pass that writes node values into the views.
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

public abstract class ItemTreeMultideptBinding extends ViewDataBinding {
  @Bindable
  protected SelectType item;

  @Bindable
  protected Boolean checked;

  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener checkChangeListener;

  @Bindable
  protected TreeNode node;

  @NonNull
  public final TextView textView;

  /**
   * The subclass passes views it has already located, and the local field count is how many
   * observables it can watch, five in ItemTreeMultideptBindingImpl.
   */
  protected ItemTreeMultideptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.textView = textView;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setCheckChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener checkChangeListener);

  public abstract void setNode(@Nullable TreeNode node);
}
