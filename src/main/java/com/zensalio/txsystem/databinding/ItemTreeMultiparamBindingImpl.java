/*
 * Binds one tree row to a TreeNode, a Boolean checked flag and a check-change listener; the row is
 * a LinearLayout holding a check box and a text view. Setters and field callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and writes only the views whose input bits are set. The node's tertiaryText and
 * multiSelect give the check box its text and checked state. singleType with checked decides
 * whether the check box is enabled, and showChildCount with depth decides whether the text view
 * is.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import app.selector.SelectType;
import app.selector.TreeNode;

public class ItemTreeMultiparamBindingImpl extends ItemTreeMultiparamBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * mapBindings works from the tagged views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout from slot 0 of the mapped views; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTreeMultiparamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: slot 0 is the root layout, slot 1 the check box and slot
        // 2 the text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTreeMultiparamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one for each node ObservableField that executeBindings registers
        // under ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because each input mask tested in executeBindings
                // (0x2df, 0x282, 0x284, 0x289, 0x2d0, 0x300) contains 0x200, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x200L;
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
        // BR.node is routed to setDept, and any id this layout does not use returns false.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((SelectType) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.node == variableId) {
            setDept((TreeNode) variable);
        }
        else if (BR.checkChangeListener == variableId) {
            setCheckChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mUser, so it changes no view.
     */
    public void setUser(@Nullable SelectType User) {
        this.mUser = User;
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setDept(@Nullable TreeNode Dept) {
        this.mDept = Dept;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.node);
        super.requestRebind();
    }
    @Override
    public void setCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckChangeListener) {
        this.mCheckChangeListener = CheckChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.checkChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeptDepth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDeptMultiSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDeptTertiaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDeptShowChildCount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDeptSingleType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, as ObservableField.set reports) marks a field, here and
     * in each callback below. Depth sets 0x1 and showChildCount sets 0x8, and both fall inside
     * mask 0x289.
     */
    private boolean onChangeDeptDepth(androidx.databinding.ObservableField<java.lang.Integer> Dept_depth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptMultiSelect(androidx.databinding.ObservableField<java.lang.Boolean> Dept_multiSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptTertiaryText(androidx.databinding.ObservableField<java.lang.String> Dept_tertiaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptSingleType(androidx.databinding.ObservableField<java.lang.Boolean> Dept_singleType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptShowChildCount(androidx.databinding.ObservableField<java.lang.Boolean> Dept_showChildCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change that arrives while views are
            // written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        TreeNode dept = mDept;
        android.widget.CompoundButton.OnCheckedChangeListener checkChangeListener = mCheckChangeListener;
        // These defaults cover a null node or null field: safeUnbox turns a null Boolean into
        // false and a null Integer into 0, so with no node the check box is unchecked and both
        // views are disabled.
        boolean deptMultiSelectBoolean0 = false;
        java.lang.String deptTertiaryTextGet = null;
        boolean deptShowChildCountBoolean0 = false;
        boolean checkedBoolean = false;
        boolean deptSingleTypeBoolean0 = false;
        java.lang.Boolean deptMultiSelectGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> deptMultiSelect = null;
        androidx.databinding.ObservableField<java.lang.String> deptTertiaryText = null;
        boolean viewTextViewEnabledDeptShowChildCount = false;
        boolean checkBoxEnabled = false;
        androidx.databinding.ObservableField<java.lang.Integer> deptDepth = null;
        java.lang.Integer deptDepthGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> deptShowChildCount = null;
        java.lang.Boolean deptShowChildCountGet = null;
        java.lang.Boolean deptSingleTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> deptSingleType = null;

        // 0x2df holds every stored bit except the listener bit 0x100, so a listener-only change
        // skips all node reads.
        if ((dirtyFlags & 0x2dfL) != 0) {

                if ((dirtyFlags & 0x282L) != 0) {

                    if (dept != null) {
                        // read dept.multiSelect
                        deptMultiSelect = dept.multiSelect;
                    }
                    updateRegistration(1, deptMultiSelect);


                    if (deptMultiSelect != null) {
                        // read dept.multiSelect.get()
                        deptMultiSelectGet = deptMultiSelect.get();
                    }


                    deptMultiSelectBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(deptMultiSelectGet);
                }
                if ((dirtyFlags & 0x284L) != 0) {

                    if (dept != null) {
                        // read dept.tertiaryText
                        deptTertiaryText = dept.tertiaryText;
                    }
                    updateRegistration(2, deptTertiaryText);


                    if (deptTertiaryText != null) {
                        // read dept.tertiaryText.get()
                        deptTertiaryTextGet = deptTertiaryText.get();
                    }
                }
                if ((dirtyFlags & 0x289L) != 0) {

                    if (dept != null) {
                        // read dept.showChildCount
                        deptShowChildCount = dept.showChildCount;
                    }
                    updateRegistration(3, deptShowChildCount);


                    if (deptShowChildCount != null) {
                        // read dept.showChildCount.get()
                        deptShowChildCountGet = deptShowChildCount.get();
                    }


                    deptShowChildCountBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(deptShowChildCountGet);
                // The derived bit records which branch applies: only 0x800 (showChildCount true)
                // leads to reading depth, so depth is neither read nor registered in a pass where
                // showChildCount is false.
                if((dirtyFlags & 0x289L) != 0) {
                    if(deptShowChildCountBoolean0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                }
                if ((dirtyFlags & 0x2d0L) != 0) {

                    if (dept != null) {
                        // read dept.singleType
                        deptSingleType = dept.singleType;
                    }
                    updateRegistration(4, deptSingleType);


                    if (deptSingleType != null) {
                        // read dept.singleType.get()
                        deptSingleTypeGet = deptSingleType.get();
                    }


                    deptSingleTypeBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(deptSingleTypeGet);
                // Likewise only 0x2000 (singleType true) leads to unboxing checked; with
                // singleType false, checked is never read and the check box stays disabled.
                if((dirtyFlags & 0x2d0L) != 0) {
                    if(deptSingleTypeBoolean0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                }
        }

        // Example: showChildCount true and depth 2 give 2 > 0, which is true, so the text view is
        // enabled; depth 0 or a null depth unboxes to 0 and gives false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (dept != null) {
                    // read dept.depth
                    deptDepth = dept.depth;
                }
                updateRegistration(0, deptDepth);


                if (deptDepth != null) {
                    // read dept.depth.get()
                    deptDepthGet = deptDepth.get();
                }


                // read dept.depth.get() > 0
                viewTextViewEnabledDeptShowChildCount = androidx.databinding.ViewDataBinding.safeUnbox(deptDepthGet) > 0;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // the text view is only enabled when showChildCount is set and depth > 0
        if (((dirtyFlags & 0x289L) == 0) || !deptShowChildCountBoolean0) {
                viewTextViewEnabledDeptShowChildCount = false;
        }
        // the check box is only enabled in single type mode, following checked
        if (((dirtyFlags & 0x2d0L) != 0) && deptSingleTypeBoolean0) {
                checkBoxEnabled = checkedBoolean;
        }

        // tertiaryText becomes the check box's own text; the separate text view gets only its
        // enabled state from this binding.
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, deptTertiaryTextGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Within a pass the checked state is written before the listener is reattached; on a
            // later pass where only multiSelect changes, the listener already attached receives
            // the change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, deptMultiSelectBoolean0);
        }
        if ((dirtyFlags & 0x2d0L) != 0) {

            this.checkBox.setEnabled(checkBoxEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // A null InverseBindingListener is passed, so no two-way update of checked flows back
            // into the node.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) checkChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x289L) != 0) {

            this.textView.setEnabled(viewTextViewEnabledDeptShowChildCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
