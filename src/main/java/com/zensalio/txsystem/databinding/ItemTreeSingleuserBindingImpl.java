/*
 * Binds one selectable tree row, shown as a single check box, to a TreeNode and a check-change
 * listener. Three observable fields of the node drive the box: singleType decides whether it is
 * enabled, multiSelect whether it is checked, and tertiaryText its label. Each field and each
 * setter owns one dirty bit. executeBindings takes the bits, re-registers the fields it reads, and
 * writes only the properties whose own bit, the node bit or the full-invalidate bit is set.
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

public class ItemTreeSingleuserBindingImpl extends ItemTreeSingleuserBinding {

    /**
     * The root is the check box itself, so there are no includes and no views found by id, and one
     * slot is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTreeSingleuserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTreeSingleuserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked, one per observed field of the node. Their indices 0 to 2
        // are the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so it refreshes all four box
                // properties and re-registers the fields.
                mDirtyFlags = 0x20L;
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
        // Accepts the listener and node variable ids; any other id leaves state alone and returns
        // false.
        if (BR.checkChangeListener == variableId) {
            setCheckChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TreeNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener CheckChangeListener) {
        this.mCheckChangeListener = CheckChangeListener;
        synchronized(this) {
            // Bit 0x8 only reaches the listener step through mask 0x28, so the box's text, check
            // and enabled state are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checkChangeListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TreeNode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new node sets 0x10, which the masks 0x31, 0x32 and 0x34 all contain, so all three
            // fields are read from it and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which node field changed; the cast follows the type registered
        // at that id. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSingleType((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiSelect((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTertiaryText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSingleType(ObservableField<Boolean> ViewModelSingleType, int fieldId) {
        // A change to the whole field (BR._all) marks bit 0x1, and returning true tells the base
        // class a rebind is needed; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiSelect(ObservableField<Boolean> ViewModelMultiSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTertiaryText(ObservableField<String> ViewModelTertiaryText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener checkChangeListener = mCheckChangeListener;
        TreeNode viewModel = mViewModel;
        long listenerFlags = dirtyFlags & 0x28L;
        boolean viewModelMultiSelect = false;
        boolean viewModelSingleType;
        String viewModelTertiaryTextJavaLangString;

        // 0x37 covers the three field bits, the node bit and full invalidate. The listener bit
        // alone skips all reads and leaves the local values at their defaults.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.singleType
                    ObservableField<Boolean> viewModelSingleTypeField = viewModel != null ? viewModel.singleType : null;
                    // Registers the current field at slot 0 so its changes reach onFieldChange;
                    // passing null, as with a null node, drops the previous registration.
                    updateRegistration(0, viewModelSingleTypeField);
                // read safeUnbox(viewModel.singleType.get())
                viewModelSingleType = ViewDataBinding.safeUnbox(viewModelSingleTypeField != null ? viewModelSingleTypeField.get() : null);
            } else {
                viewModelSingleType = false;
            }
            // A null node, field or value unboxes to false through safeUnbox, so the box ends up
            // unchecked.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.multiSelect
                    ObservableField<Boolean> viewModelMultiSelectField = viewModel != null ? viewModel.multiSelect : null;
                    updateRegistration(1, viewModelMultiSelectField);
                // read safeUnbox(viewModel.multiSelect.get())
                viewModelMultiSelect = ViewDataBinding.safeUnbox(viewModelMultiSelectField != null ? viewModelMultiSelectField.get() : null);
            }
            // For example, a text change marks only 0x4, so only this read and the text step run,
            // and the enabled and checked states keep their last written values.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.tertiaryText
                    ObservableField<String> viewModelTertiaryText = viewModel != null ? viewModel.tertiaryText : null;
                    updateRegistration(2, viewModelTertiaryText);
                    // read viewModel.tertiaryText.get()
                    viewModelTertiaryTextJavaLangString = viewModelTertiaryText != null ? viewModelTertiaryText.get() : null;
            } else {
                viewModelTertiaryTextJavaLangString = null;
            }
        } else {
            viewModelTertiaryTextJavaLangString = null;
            viewModelSingleType = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelMultiSelect);
        }
        // The box is enabled only when singleType holds true; a null node or value disables it.
        if ((dirtyFlags & 0x31L) != 0) {
            this.checkBox.setEnabled(viewModelSingleType);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, viewModelTertiaryTextJavaLangString);
        }
        // Runs when 0x8 or 0x20 is set, replacing the box's check listener; the null argument
        // means no inverse-binding listener is attached.
        if (listenerFlags != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkChangeListener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.singleType
        flag 1 (0x2L): viewModel.multiSelect
        flag 2 (0x4L): viewModel.tertiaryText
        flag 3 (0x8L): checkChangeListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
