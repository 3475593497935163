/*
 * Binds a single check box, which is also the layout root, to a TreeNode and a check-change
 * listener: multiSelect sets its checked state and tertiaryText its text. Setters and the two
 * field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, then rereads only the fields whose bits are set.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import app.selector.TreeNode;

public class ItemTreeMultiuserBindingImpl extends ItemTreeMultiuserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTreeMultiuserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapped view: slot 0 is the root, which is the check box itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTreeMultiuserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for multiSelect and 1 for tertiaryText.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each of the masks 0x1b, 0x19, 0x1a and 0x14, so this one bit
                // refreshes the checked state, the text and the listener.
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
        // The variable id is BR.node but the setter is setItem; any other unknown id returns
        // false.
        if (BR.node == variableId) {
            setItem((TreeNode) variable);
        }
        else if (BR.checkChangeListener == variableId) {
            setCheckChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TreeNode Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.node);
        super.requestRebind();
    }
    @Override
    public void setCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckChangeListener) {
        this.mCheckChangeListener = CheckChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMultiSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemTertiaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, as ObservableField.set reports, marks the field; other ids return false and
     * schedule nothing.
     */
    private boolean onChangeItemMultiSelect(androidx.databinding.ObservableField<java.lang.Boolean> Item_multiSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTertiaryText(androidx.databinding.ObservableField<java.lang.String> Item_tertiaryText, int fieldId) {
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
            // Zeroing under the same lock means a change that arrives during the pass sets a fresh
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener checkChangeListener = mCheckChangeListener;
        java.lang.String itemTertiaryTextGet = null;
        TreeNode item = mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> itemMultiSelect = null;
        java.lang.Boolean itemMultiSelectGet = null;
        boolean itemMultiSelectBoolean0 = false;
        androidx.databinding.ObservableField<java.lang.String> itemTertiaryText = null;

        // Both fields are read from item together when any node-related bit is set, then each is
        // registered and unwrapped only if its own mask matches. Example: after tertiaryText.set
        // alone, dirty is 0x2, so 0x1a matches but 0x19 does not, and only the text is reread and
        // written.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (item != null) {
                    // read item.multiSelect
                    itemMultiSelect = item.multiSelect;
                    // read item.tertiaryText
                    itemTertiaryText = item.tertiaryText;
                }


                if ((dirtyFlags & 0x19L) != 0) {
                    updateRegistration(0, itemMultiSelect);


                    if (itemMultiSelect != null) {
                        // read item.multiSelect.get()
                        itemMultiSelectGet = itemMultiSelect.get();
                    }


                    // safeUnbox turns a null item or null field into false, so the check box shows
                    // unchecked.
                    itemMultiSelectBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(itemMultiSelectGet);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    updateRegistration(1, itemTertiaryText);


                    if (itemTertiaryText != null) {
                        // read item.tertiaryText.get()
                        itemTertiaryTextGet = itemTertiaryText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemMultiSelectBoolean0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemTertiaryTextGet);
        }
        // The listener is reapplied, with a null inverse listener, only on invalidateAll or
        // setCheckChangeListener, never on a node change.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) checkChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
