/*
 * Binds a TreeNode, a Boolean flag and a check-change listener to a parameter row. The CheckBox
 * shows tertiaryText, follows multiSelect and is enabled when both singleType and the flag are
 * true, and the title is enabled when showChildCount is true and depth is above zero. Setters and
 * five slot observers OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, rereads the inputs behind them, and adds derived bits (0x400/0x800,
 * 0x1000/0x2000) that decide whether depth and the flag are read at all. The param value is
 * stored, but no view reads it.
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

public class ItemTreeSingleparamBindingImpl extends ItemTreeSingleparamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout, held so that its binding tag can be cleared. No bound value is
     * written to it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTreeSingleparamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: the root at index 0, the CheckBox at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTreeSingleparamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 slots: depth, multiSelect, tertiaryText, showChildCount and singleType.
        super(bindingComponent, root, 5
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask of executeBindings (0x2df, 0x282, 0x284, 0x289, 0x2d0,
                // 0x300), so the next pass rewrites every view property.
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
        boolean variableSet = true;
        // Accepts the param, flag, viewModel and checkChangeListener ids. Any other id returns
        // false.
        if (BR.param == variableId) {
            setParam((SelectType) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TreeNode) variable);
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
     * Only stores the value. executeBindings never reads mParam, so there is no bit to mark and no
     * rebind to request.
     */
    public void setParam(@Nullable SelectType Param) {
        this.mParam = Param;
    }
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // 0x40 is part of 0x2d0, so a new flag rereads singleType and, when singleType is
            // true, the flag itself.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TreeNode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every field mask (0x282, 0x284, 0x289, 0x2d0), so a new node rereads and
            // re-registers all five fields. It is not in the listener mask 0x300.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener CheckChangeListener) {
        this.mCheckChangeListener = CheckChangeListener;
        synchronized(this) {
            // 0x100 appears only in 0x300, so a new listener is reinstalled without rereading the
            // node.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.checkChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 is depth (0x1), 1 is multiSelect (0x2), 2 is
        // tertiaryText (0x4), 3 is showChildCount (0x8) and 4 is singleType (0x10).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepth((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMultiSelect((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTertiaryText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowChildCount((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSingleType((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepth(ObservableField<Integer> ViewModelDepth, int fieldId) {
        // Only whole-value notifications (BR._all) mark the bit, and returning true schedules a
        // rebind.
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
    private boolean onChangeViewModelShowChildCount(ObservableField<Boolean> ViewModelShowChildCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleType(ObservableField<Boolean> ViewModelSingleType, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean flag = mFlag;
        TreeNode viewModel = mViewModel;
        CompoundButton.OnCheckedChangeListener checkChangeListener = mCheckChangeListener;
        boolean checkBoxEnabled = false;
        boolean viewModelMultiSelect;
        String viewModelTertiaryTextJavaLangString;
        boolean viewModelShowChildCount;
        boolean viewModelSingleType;

        // 0x2df is every input bit except the listener's 0x100.
        if ((dirtyFlags & 0x2dfL) != 0) {
                if ((dirtyFlags & 0x282L) != 0) {
                    // read viewModel != null ? viewModel.multiSelect : null
                    ObservableField<Boolean> viewModelMultiSelectField = ((viewModel != null) ? (viewModel.multiSelect) : (null));
                    updateRegistration(1, viewModelMultiSelectField);
                    // read safeUnbox(viewModel.multiSelect.get())
                    viewModelMultiSelect = ViewDataBinding.safeUnbox(viewModelMultiSelectField != null ? viewModelMultiSelectField.get() : null);
                } else {
                    viewModelMultiSelect = false;
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    // read viewModel != null ? viewModel.tertiaryText : null
                    ObservableField<String> ViewModelTertiaryText = ((viewModel != null) ? (viewModel.tertiaryText) : (null));
                    updateRegistration(2, ViewModelTertiaryText);
                    // read viewModel.tertiaryText.get()
                    viewModelTertiaryTextJavaLangString = ViewModelTertiaryText != null ? ViewModelTertiaryText.get() : null;
                } else {
                    viewModelTertiaryTextJavaLangString = null;
                }
                // 0x289 stands for depth, showChildCount, the node, or invalidate-all. A change to
                // depth alone still rereads showChildCount, because the title needs both values.
                long showChildCountFlags = dirtyFlags & 0x289L;
                if (showChildCountFlags != 0) {
                        // read viewModel.showChildCount
                        ObservableField<Boolean> viewModelShowChildCountField = ((viewModel != null) ? (viewModel.showChildCount) : (null));
                        updateRegistration(3, viewModelShowChildCountField);
                        viewModelShowChildCount = ViewDataBinding.safeUnbox(viewModelShowChildCountField != null ? viewModelShowChildCountField.get() : null);
                        if (showChildCountFlags != 0) {
                            if (viewModelShowChildCount) {
                                    // 0x800 gates the depth read below, so depth is read and slot
                                    // 0 registered only in a pass where showChildCount is true.
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                } else {
                    viewModelShowChildCount = false;
                }
                // 0x2d0 stands for singleType, the flag, the node, or invalidate-all. A change to
                // the flag alone rereads singleType, because the checkbox's enabled state needs
                // both.
                long singleTypeFlags = dirtyFlags & 0x2d0L;
                if (singleTypeFlags != 0) {
                        // read viewModel != null ? viewModel.singleType : null
                        ObservableField<Boolean> viewModelSingleTypeField = ((viewModel != null) ? (viewModel.singleType) : (null));
                        updateRegistration(4, viewModelSingleTypeField);
                        viewModelSingleType = ViewDataBinding.safeUnbox(viewModelSingleTypeField != null ? viewModelSingleTypeField.get() : null);
                        if (singleTypeFlags != 0) {
                            // 0x2000 is set only when singleType is true, and it gates reading the
                            // flag below.
                            dirtyFlags |= viewModelSingleType ? 0x2000L : 0x1000L;
                        }
                } else {
                    viewModelSingleType = false;
                }
        } else {
            viewModelMultiSelect = false;
            viewModelTertiaryTextJavaLangString = null;
            viewModelSingleType = false;
            viewModelShowChildCount = false;
        }

        // 0x300 means the listener or invalidate-all changed.
        long listenerFlags = dirtyFlags & 0x300L;
        boolean titleViewEnabled;
        if ((dirtyFlags & 0x800L) != 0) {
                // read viewModel != null ? viewModel.depth : null
                ObservableField<Integer> viewModelDepth = ((viewModel != null) ? (viewModel.depth) : (null));
            updateRegistration(0, viewModelDepth);
            // read safeUnbox(viewModel.depth.get()) > 0
            titleViewEnabled = ViewDataBinding.safeUnbox(viewModelDepth != null ? viewModelDepth.get() : null) > 0;
        } else {
            titleViewEnabled = false;
        }
        // read safeUnbox(flag)
        boolean flagValue = (dirtyFlags & 0x2000L) != 0 ? ViewDataBinding.safeUnbox(flag) : false;

        // titleViewEnabled already holds depth > 0 when showChildCount was true. When
        // showChildCount is false, depth was never read and the value is false.
        long titleFlags = dirtyFlags & 0x289L;
        // title is enabled only when showChildCount is set and depth > 0
        if (titleFlags == 0 || !viewModelShowChildCount) {
            titleViewEnabled = false;
        }
        // Example: singleType true and flag TRUE set 0x2000 and flagValue to true, so the box is
        // enabled. A null flag unboxes to false, and singleType false leaves checkBoxEnabled false
        // whatever the flag holds.
        long enabledFlags = dirtyFlags & 0x2d0L;
        if (enabledFlags != 0 && viewModelSingleType) {
            checkBoxEnabled = flagValue;
        }
        // The text and the checked state are written before the listener is installed, so on the
        // first pass the initial state does not reach a new listener.
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, viewModelTertiaryTextJavaLangString);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelMultiSelect);
        }
        if (enabledFlags != 0) {
            this.checkBox.setEnabled(checkBoxEnabled);
        }
        if (listenerFlags != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkChangeListener, null);
        }
        if (titleFlags != 0) {
            // The title's enabled state is written whenever depth, showChildCount, the node or
            // invalidate-all changed.
            this.titleView.setEnabled(titleViewEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.depth
        flag 1 (0x2L): viewModel.multiSelect
        flag 2 (0x4L): viewModel.tertiaryText
        flag 3 (0x8L): viewModel.showChildCount
        flag 4 (0x10L): viewModel.singleType
        flag 6 (0x40L): flag
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): checkChangeListener
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): showChildCount false
        flag 11 (0x800L): showChildCount true
        flag 12 (0x1000L): singleType false
        flag 13 (0x2000L): singleType true
    flag mapping end*/
}
