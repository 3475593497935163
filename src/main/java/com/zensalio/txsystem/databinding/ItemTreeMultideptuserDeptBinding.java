/*
 * Abstract binding for a department row in a tree: it holds the row's relative layout and text
 * view and its bindable node, and ItemTreeMultideptuserDeptBindingImpl implements setNode and the
 * pass that sets the text and clickability.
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

public abstract class ItemTreeMultideptuserDeptBinding extends ViewDataBinding {
    @Bindable
    protected TreeNode node;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  protected ItemTreeMultideptuserDeptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public abstract void setNode(@Nullable TreeNode node);
}
