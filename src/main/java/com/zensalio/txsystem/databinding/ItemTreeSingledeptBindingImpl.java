/*
 * Binds a tree row to a TreeNode, a Boolean checked flag and a check-change listener; the row is a
 * LinearLayout with a check box and a label. Each setter or observable-field callback ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later swaps those bits out under the
 * lock and updates only the views whose inputs changed. The check box text and checked state come
 * from tertiaryText and multiSelect, the check box's enabled state from singleType with checked,
 * and the label's enabled state from showChildCount with depth.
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

public class ItemTreeSingledeptBindingImpl extends ItemTreeSingledeptBinding  {

    /**
     * Both are null since the layout has no included layouts and no views bound by id alone;
     * mapBindings relies on the tagged views.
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
     * Root LinearLayout taken from mapped slot 0, held only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTreeSingledeptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three tagged views, with slot 0 the root, slot 1 the check box and slot 2 the
        // label, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTreeSingledeptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, matching the ids 0 to 4 that executeBindings registers for the
        // node's ObservableFields.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices: 0x200 sits in every input mask executeBindings
                // tests (0x2df, 0x282, 0x284, 0x289, 0x2d0, 0x300), so it forces a full refresh.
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
        // BR.node maps to setDept; an id this layout does not know returns false.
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
     * Stores mUser with no dirty bit and no rebind, and executeBindings never reads it, so no view
     * depends on it.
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
     * As in every callback below, only BR._all, which ObservableField.set reports, marks the
     * field. Depth (0x1) and showChildCount (0x8) both belong to mask 0x289, which governs the
     * label.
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
            // Copying and clearing in one locked step keeps a change made mid-pass as a new bit
            // for the following pass rather than dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        TreeNode dept = mDept;
        android.widget.CompoundButton.OnCheckedChangeListener checkChangeListener = mCheckChangeListener;
        // These defaults handle a null node or null field: safeUnbox gives false for a null
        // Boolean and 0 for a null Integer, so without a node the check box is unchecked and both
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

        // 0x2df is every stored bit except listener bit 0x100, so a pass triggered only by the
        // listener skips the node entirely.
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
                // The chosen derived bit steers later steps: 0x800, set only when showChildCount
                // is true, is what triggers reading depth, so a false showChildCount leaves depth
                // unread and unregistered.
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
                // In the same way 0x2000, set only when singleType is true, is what triggers
                // unboxing checked; otherwise checked is ignored and the check box is disabled.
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

        // Example: showChildCount true with depth 3 gives 3 > 0, so the label is enabled; depth 0,
        // or a null depth unboxed to 0, yields false.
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
        // the label is only enabled when showChildCount is set and depth > 0
        if (((dirtyFlags & 0x289L) == 0) || !deptShowChildCountBoolean0) {
                viewTextViewEnabledDeptShowChildCount = false;
        }
        // the check box is only enabled in single type mode, following checked
        if (((dirtyFlags & 0x2d0L) != 0) && deptSingleTypeBoolean0) {
                checkBoxEnabled = checkedBoolean;
        }

        // The check box itself carries tertiaryText as its text; the label only has its enabled
        // state bound.
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, deptTertiaryTextGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The checked mark is written before the listener is set within a pass; later, when
            // only multiSelect changes, the listener already attached sees that change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, deptMultiSelectBoolean0);
        }
        if ((dirtyFlags & 0x2d0L) != 0) {

            this.checkBox.setEnabled(checkBoxEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null InverseBindingListener, user toggles are not written back into the node.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) checkChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x289L) != 0) {

            this.label.setEnabled(viewTextViewEnabledDeptShowChildCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
