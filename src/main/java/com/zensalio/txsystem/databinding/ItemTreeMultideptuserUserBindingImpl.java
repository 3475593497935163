/*
 * Binds a user row whose root view is a single check box to a TreeNode: the node's tertiary text
 * becomes the check box label, its multi-select value the checked state, and checkChangeListener
 * is attached to it. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears the bits and updates only the parts they cover.
 * Bits: 0x1 multi-select, 0x2 tertiary text, 0x4 listener, 0x8 node, 0x10 full refresh.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import app.selector.TreeNode;

public class ItemTreeMultideptuserUserBindingImpl extends ItemTreeMultideptuserUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemTreeMultideptuserUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One bound view: the root itself, the check box at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemTreeMultideptuserUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 multi-select, 1 tertiary text.
    super(bindingComponent, root, 2
        , (CheckBox) bindings[0]
        );
    this.checkBox.setTag(null);
    setRootTag(root);
    // Bit 0x10 is in every mask of executeBindings, so the first pass sets text, checked state and
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.checkChangeListener == variableId) {
      setCheckChangeListener((CompoundButton.OnCheckedChangeListener) variable);
    }
    else if (BR.node == variableId) {
      setNode((TreeNode) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener CheckChangeListener) {
    // Bit 0x4 lies only in the listener mask 0x14, so nothing is re-read from the node.
    this.checkChangeListener = CheckChangeListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.checkChangeListener);
    super.requestRebind();
  }
  @Override
  public void setNode(@Nullable TreeNode Node) {
    // Bit 0x8 lies in masks 0x19 and 0x1a, so a new node re-reads both fields and moves both
    // observers.
    this.node = Node;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.node);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNodeMultiSelect((ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeNodeTertiaryText((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNodeMultiSelect(ObservableField<java.lang.Boolean> NodemultiSelect, int fieldId) {
    // Only a BR._all notification, as ObservableField.set sends, marks the change; returning true
    // lets the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodeTertiaryText(ObservableField<java.lang.String> NodetertiaryText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps changes made during this pass for the next one.
      mDirtyFlags = 0;
    }
    CompoundButton.OnCheckedChangeListener checkChangeListener = this.checkChangeListener;
    TreeNode node = this.node;
    // The listener is set again only when it changed or on a full refresh.
    long listenerFlags = dirtyFlags & 0x14L;
    boolean nodemultiSelect0 = false;
    java.lang.String nodetertiaryTextGetTertiaryText;

    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableField<java.lang.Boolean> nodemultiSelect = null;
        if (node != null) {
          // read Node.multiSelect
          nodemultiSelect = node.multiSelect;
        }
        // Slot 0 now observes the current node's multi-select field, or nothing when the node is
        // null.
        updateRegistration(0, nodemultiSelect);
        // A missing node, field or value unboxes to false, so the check box shows unchecked.
        nodemultiSelect0 = ViewDataBinding.safeUnbox(nodemultiSelect != null ? nodemultiSelect.get() : null);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<java.lang.String> nodetertiaryText = null;
        if (node != null) {
          // read Node.tertiaryText
          nodetertiaryText = node.tertiaryText;
        }
        // Slot 1 likewise follows the node's tertiary text.
        updateRegistration(1, nodetertiaryText);
        if (nodetertiaryText != null) {
          nodetertiaryTextGetTertiaryText = nodetertiaryText.get();
        } else {
          nodetertiaryTextGetTertiaryText = null;
        }
      } else {
        nodetertiaryTextGetTertiaryText = null;
      }
    } else {
      nodetertiaryTextGetTertiaryText = null;
    }

    if ((dirtyFlags & 0x19L) != 0) {
      // Applying the check state before attaching the listener means the first pass does not
      // deliver the initial state to the new listener.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, nodemultiSelect0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // The text goes on the check box itself, the row's only view; a null value clears it.
      TextViewBindingAdapter.setText(this.checkBox, nodetertiaryTextGetTertiaryText);
    }
    if (listenerFlags != 0) {
      // The null inverse listener leaves the check box without two-way binding, so changes reach
      // only checkChangeListener.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, checkChangeListener, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
