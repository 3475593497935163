/*
 * Binds one tree row to a TreeNode: the node's tertiary text and multi-select value set the check
 * box label and checked state, its single-type value together with the checked variable decides
 * whether the check box is enabled, and its show-child-count and child-count values decide whether
 * the text view is enabled. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits, reads only the node fields tied to
 * them, moves its observers onto those fields and updates only the affected views.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import app.selector.SelectType;
import app.selector.TreeNode;

public class ItemTreeMultideptBindingImpl extends ItemTreeMultideptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Collects the bound views of the inflated row into an array indexed 0 root layout, 1 check box,
   * 2 text view, which the private constructor casts.
   */
  public ItemTreeMultideptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTreeMultideptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five is the number of observable slots, 0 to 4, used by updateRegistration and onFieldChange
    // for child count, multi-select, tertiary text, show child count and single type.
    super(bindingComponent, root, 5
        , (CheckBox) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags that marked these views for lookup; setRootTag then ties the root view to
    // this binding, and invalidateAll schedules the first bind.
    this.checkBox.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // The first pass runs with only the full-refresh bit 0x200, which every mask in
    // executeBindings contains, so each view is set once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops other pending bits, because 0x200 alone already makes
        // executeBindings recompute every view.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit is a recorded change that executeBindings has not yet applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not taken.
    if (BR.item == variableId) {
      setItem((SelectType) variable);
    }
    else if (BR.checked == variableId) {
      setChecked((java.lang.Boolean) variable);
    }
    else if (BR.node == variableId) {
      setNode((TreeNode) variable);
    }
    else if (BR.checkChangeListener == variableId) {
      setCheckChangeListener((CompoundButton.OnCheckedChangeListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The item is never read by executeBindings, so this setter only stores it, with no dirty bit
   * and no rebind request.
   */
  public void setItem(@Nullable SelectType Item) {
    this.item = Item;
  }
  @Override
  public void setChecked(@Nullable Boolean Checked) {
    // Bit 0x40 lies in the single-type mask 0x2d0, so a new checked value makes the next pass
    // re-read single type and recompute whether the check box is enabled.
    this.checked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }
  @Override
  public void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener CheckChangeListener) {
    // Bit 0x100 lies only in the listener mask 0x300, so the next pass just reattaches the
    // listener.
    this.checkChangeListener = CheckChangeListener;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.checkChangeListener);
    super.requestRebind();
  }
  @Override
  public void setNode(@Nullable TreeNode Node) {
    // Bit 0x80 is in every node-field mask, so all node fields are re-read and each observer slot
    // is moved to the new node's field.
    this.node = Node;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.node);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one given to updateRegistration in executeBindings; returning true
    // lets the base class schedule a rebind, false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeNodeChildCount((ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeNodeMultiSelect((ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeNodeTertiaryText((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeNodeShowChildCount((ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeNodeSingleType((ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNodeChildCount(ObservableField<java.lang.Integer> NodechildCount, int fieldId) {
    // Only a whole-object notification, which ObservableField.set reports as BR._all, marks bit
    // 0x1; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodeMultiSelect(ObservableField<java.lang.Boolean> NodemultiSelect, int fieldId) {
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
  private boolean onChangeNodeShowChildCount(ObservableField<java.lang.Boolean> NodeshowChildCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodeSingleType(ObservableField<java.lang.Boolean> NodesingleType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits: 0x1 child count, 0x2 multi-select, 0x4 tertiary text, 0x8 show child count, 0x10
    // single type, 0x40 checked, 0x80 node, 0x100 listener, 0x200 full refresh; 0x400/0x800 and
    // 0x1000/0x2000 are added in this pass for the false/true outcome of show child count and
    // single type.
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a setter that runs during this pass leaves
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean checked = this.checked;
    TreeNode node = this.node;
    CompoundButton.OnCheckedChangeListener checkChangeListener = this.checkChangeListener;
    boolean checkBoxEnabled = false;
    boolean nodemultiSelect0;
    java.lang.String nodetertiaryTextGetTertiaryText;
    boolean nodeshowChildCountGetShowChildCount0;
    boolean nodesingleType0;

    // 0x2df is the union of every bit that needs a node field read; the listener bit 0x100 alone
    // skips all reads.
    if ((dirtyFlags & 0x2dfL) != 0) {
      if ((dirtyFlags & 0x282L) != 0) {
        ObservableField<java.lang.Boolean> nodemultiSelect = null;
        if (node != null) {
          // read Node.multiSelect
          nodemultiSelect = node.multiSelect;
        }
        // Moves the slot-1 observer to the current node's multi-select field, or drops it when
        // there is no node.
        updateRegistration(1, nodemultiSelect);
        // A missing node, field or value unboxes to false, so the check box shows unchecked.
        nodemultiSelect0 = ViewDataBinding.safeUnbox(nodemultiSelect != null ? nodemultiSelect.get() : null);
      } else {
        nodemultiSelect0 = false;
      }
      if ((dirtyFlags & 0x284L) != 0) {
        ObservableField<java.lang.String> nodetertiaryText = null;
        if (node != null) {
          // read Node.tertiaryText
          nodetertiaryText = node.tertiaryText;
        }
        // Slot 2 follows the tertiary text the same way; a missing node or value leaves the text
        // null.
        updateRegistration(2, nodetertiaryText);
        if (nodetertiaryText != null) {
          nodetertiaryTextGetTertiaryText = nodetertiaryText.get();
        } else {
          nodetertiaryTextGetTertiaryText = null;
        }
      } else {
        nodetertiaryTextGetTertiaryText = null;
      }
      if ((dirtyFlags & 0x289L) != 0) {
        ObservableField<java.lang.Boolean> nodeshowChildCount = null;
        if (node != null) {
          // read Node.showChildCount
          nodeshowChildCount = node.showChildCount;
        }
        updateRegistration(3, nodeshowChildCount);
        // Records the outcome as 0x800 for true or 0x400 for false, so the child count is read
        // only when it can matter.
        nodeshowChildCountGetShowChildCount0 = ViewDataBinding.safeUnbox(nodeshowChildCount != null ? nodeshowChildCount.get() : null);
        if((dirtyFlags & 0x289L) != 0) {
          if(nodeshowChildCountGetShowChildCount0) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
      } else {
        nodeshowChildCountGetShowChildCount0 = false;
      }
      // This mask also holds the checked bit 0x40, because the enabled state combines single type
      // with checked.
      if ((dirtyFlags & 0x2d0L) != 0) {
        ObservableField<java.lang.Boolean> nodesingleType = null;
        if (node != null) {
          // read Node.singleType
          nodesingleType = node.singleType;
        }
        updateRegistration(4, nodesingleType);
        // 0x2000 marks single type true, which later lets the checked value through; 0x1000 marks
        // false.
        nodesingleType0 = ViewDataBinding.safeUnbox(nodesingleType != null ? nodesingleType.get() : null);
        if((dirtyFlags & 0x2d0L) != 0) {
          if(nodesingleType0) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }
      } else {
        nodesingleType0 = false;
      }
    } else {
      nodemultiSelect0 = false;
      nodetertiaryTextGetTertiaryText = null;
      nodesingleType0 = false;
      nodeshowChildCountGetShowChildCount0 = false;
    }

    // The listener is reattached only when it changed (0x100) or on a full refresh (0x200).
    long listenerFlags = dirtyFlags & 0x300L;
    // 0x800 and 0x2000 are only set above when the dependent value has to be read
    boolean textViewEnabled;
    if ((dirtyFlags & 0x800L) != 0) {
      ObservableField<java.lang.Integer> nodechildCount = null;
      if (node != null) {
        // read Node.childCount
        nodechildCount = node.childCount;
      }
      // Slot 0 follows the child count only in passes where show child count read true; other
      // passes leave that slot as it was.
      updateRegistration(0, nodechildCount);
      // Example: a null or zero count gives false, a count of 3 gives true.
      textViewEnabled = ViewDataBinding.safeUnbox(nodechildCount != null ? nodechildCount.get() : null) > 0;
    } else {
      textViewEnabled = false;
    }
    boolean checkedValue = (dirtyFlags & 0x2000L) != 0 ? ViewDataBinding.safeUnbox(checked) : false;
    long textViewFlags = dirtyFlags & 0x289L;
    // Either the show-child-count group is not dirty, so the text view is left alone below, or
    // show child count is false, which disables the text view whatever the child count.
    if (textViewFlags == 0 || !nodeshowChildCountGetShowChildCount0) {
      textViewEnabled = false;
    }
    long checkBoxEnabledFlags = dirtyFlags & 0x2d0L;
    // Example: single type true and checked true enables the check box; single type false, or
    // checked false or null, leaves it disabled.
    if (checkBoxEnabledFlags != 0 && nodesingleType0) {
      checkBoxEnabled = checkedValue;
    }

    if ((dirtyFlags & 0x284L) != 0) {
      // The tertiary text goes onto the check box's own label; the text view receives only its
      // enabled state.
      TextViewBindingAdapter.setText(this.checkBox, nodetertiaryTextGetTertiaryText);
    }
    if ((dirtyFlags & 0x282L) != 0) {
      // On the first pass this runs before the listener below is attached, so applying the initial
      // check state does not reach the new listener.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, nodemultiSelect0);
    }
    if (checkBoxEnabledFlags != 0) {
      this.checkBox.setEnabled(checkBoxEnabled);
    }
    if (listenerFlags != 0) {
      // The null inverse listener means no two-way binding: checked changes are reported only
      // through checkChangeListener.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, checkChangeListener, null);
    }
    if (textViewFlags != 0) {
      this.textView.setEnabled(textViewEnabled);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
