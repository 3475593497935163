/*
 * Binds a department row to a TreeNode: the node's tertiary text becomes the text view's text, and
 * the row layout is clickable when the node has children or, failing that, users. setNode and the
 * observable callbacks set bits in mDirtyFlags and request a rebind; executeBindings snapshots the
 * bits, reads only the node fields they cover, moves its observers onto them and updates the
 * layout and text. Bits: 0x1 user count, 0x2 child count, 0x4 tertiary text, 0x8 node, 0x10 full
 * refresh, with 0x20/0x40 added for no children/children.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import app.selector.TreeNode;

public class ItemTreeMultideptuserDeptBindingImpl extends ItemTreeMultideptuserDeptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemTreeMultideptuserDeptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views: index 0 the root relative layout, 1 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTreeMultideptuserDeptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 user count, 1 child count, 2 tertiary text.
    super(bindingComponent, root, 3
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x10, which every mask in executeBindings contains.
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
    // Node is this layout's only variable, so any other id returns false.
    if (BR.node == variableId) {
      setNode((TreeNode) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNode(@Nullable TreeNode Node) {
    this.node = Node;
    synchronized(this) {
      // Bit 0x8 lies in both masks 0x1b and 0x1c, so a new node refreshes both clickability and
      // text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.node);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNodeUserCount((ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeNodeChildCount((ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeNodeTertiaryText((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNodeUserCount(ObservableField<java.lang.Integer> NodeuserCount, int fieldId) {
    // Only BR._all, the id ObservableField.set reports, marks a change; returning true lets the
    // base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodeChildCount(ObservableField<java.lang.Integer> NodechildCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodeTertiaryText(ObservableField<java.lang.String> NodetertiaryText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock keeps changes made during this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TreeNode node = this.node;
    boolean clickable = false;
    boolean hasChildren;
    java.lang.String nodetertiaryTextGetTertiaryText;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x1b covers both counts and the node, because clickability depends on child count and user
      // count.
      if ((dirtyFlags & 0x1bL) != 0) {
        ObservableField<java.lang.Integer> nodechildCount = null;
        if (node != null) {
          // read Node.childCount
          nodechildCount = node.childCount;
        }
        updateRegistration(1, nodechildCount);
        // A missing node, field or value unboxes to 0, so the node counts as having no children.
        hasChildren = ViewDataBinding.safeUnbox(nodechildCount != null ? nodechildCount.get() : null) > 0;
        if((dirtyFlags & 0x1bL) != 0) {
          if(hasChildren) {
                // The outcome is recorded as 0x40 or 0x20 so the user count is read only when
                // there are no children.
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
      } else {
        hasChildren = false;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableField<java.lang.String> nodetertiaryText = null;
        if (node != null) {
          // read Node.tertiaryText
          nodetertiaryText = node.tertiaryText;
        }
        updateRegistration(2, nodetertiaryText);
        if (nodetertiaryText != null) {
          nodetertiaryTextGetTertiaryText = nodetertiaryText.get();
        } else {
          nodetertiaryTextGetTertiaryText = null;
        }
      } else {
        nodetertiaryTextGetTertiaryText = null;
      }
    } else {
      hasChildren = false;
      nodetertiaryTextGetTertiaryText = null;
    }
    // the user count is only read when the node has no children (flag 0x20)
    boolean hasUsers;
    if ((dirtyFlags & 0x20L) != 0) {
      ObservableField<java.lang.Integer> nodeuserCount = null;
      if (node != null) {
        // read Node.userCount
        nodeuserCount = node.userCount;
      }
      // Slot 0 follows the user count only in passes where the node had no children.
      updateRegistration(0, nodeuserCount);
      hasUsers = ViewDataBinding.safeUnbox(nodeuserCount != null ? nodeuserCount.get() : null) > 0;
    } else {
      hasUsers = false;
    }
    long clickableFlags = dirtyFlags & 0x1bL;
    if (clickableFlags != 0) {
      // Example: child count 2 gives true without reading users; child count 0 with user count 3
      // gives true; both 0 or null gives false.
      clickable = hasChildren ? true : hasUsers;
    }

    if (clickableFlags != 0) {
      this.rootLayout.setClickable(clickable);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // A null text from a missing node or field clears the text view.
      TextViewBindingAdapter.setText(this.textView, nodetertiaryTextGetTertiaryText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
