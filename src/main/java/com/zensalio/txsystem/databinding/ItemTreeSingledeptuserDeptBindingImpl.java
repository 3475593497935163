/*
 * Binds a department tree node to a row made of a RelativeLayout container and a TextView label,
 * showing the node's tertiaryText, a right-hand drawable and text color chosen by showChildCount,
 * and whether the container is clickable. Setting the node through setDept or setVariable, or a
 * change in one of its four observed fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and rereads only the fields behind them. Field
 * observers are attached per slot through updateRegistration inside executeBindings, so a field is
 * watched from the first pass that reads it, and onFieldChange maps each slot back to its bit.
 */
package com.zensalio.txsystem.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import app.selector.TreeNode;

public class ItemTreeSingledeptuserDeptBindingImpl extends ItemTreeSingledeptuserDeptBinding {

    /**
     * Both are null: the layout includes no other binding layouts and has no views bound by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects the bound views into a two-element array, with the container at index 0
     * and the label at index 1, as the private constructor casts them.
     */
    public ItemTreeSingledeptuserDeptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTreeSingledeptuserDeptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The tags used to find the bound views are cleared once the views are captured, and
        // setRootTag links this binding to the root view.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views reflect the node, still null at this point, right
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x20 is part of every mask
                // tested in executeBindings, so the next pass rereads every input.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including invalidate-all, is still waiting for executeBindings to
        // consume it.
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
        // The node arrives under the viewModel variable id and is stored through setDept. Any
        // other id returns false, so the caller can tell the variable was not used.
        if (BR.viewModel == variableId) {
            setDept((TreeNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDept(@Nullable TreeNode Dept) {
        this.mDept = Dept;
        synchronized(this) {
            // 0x10 is in every read mask (0x3f, 0x32, 0x3d, 0x34), so a new node rereads all of
            // its fields and moves the slot registrations onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot here must match the slot used in updateRegistration: 0 is dept.userCount (0x1), 1
        // is tertiaryText (0x2), 2 is showChildCount (0x4) and 3 is childCount (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeDeptUserCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeDeptTertiaryText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDeptShowChildCount((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeDeptChildCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeptUserCount(ObservableField<Integer> DeptUserCount, int fieldId) {
        // Only whole-value notifications (BR._all), the id an ObservableField change reports, mark
        // the bit. Returning true tells the base class to schedule a rebind, and any other id
        // returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptTertiaryText(ObservableField<String> DeptTertiaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptShowChildCount(ObservableField<Boolean> DeptShowChildCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptChildCount(ObservableField<Integer> DeptChildCount, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs lands in mDirtyFlags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TreeNode dept = mDept;
        boolean clickable = false;
        String text;
        boolean showChildCount;
        Drawable drawableRight;
        int textColor;

        // 0x3f covers all six input bits. When none of them is set, every output keeps its empty
        // default.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x32 stands for tertiaryText, the node, or invalidate-all, which are the inputs that
            // can change the label text.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> deptTertiaryText = dept != null ? dept.tertiaryText : null;
                // Passing the new field, or null when there is no node, moves slot 1's listener
                // off any previous field.
                updateRegistration(1, deptTertiaryText);
                // read dept.tertiaryText.get()
                text = deptTertiaryText != null ? deptTertiaryText.get() : null;
            } else {
                text = null;
            }
            // 0x3d is userCount, showChildCount, childCount, the node and invalidate-all. A userCount or
            // childCount change also re-reads showChildCount, because showChildCount gates both.
            if ((dirtyFlags & 0x3dL) != 0) {
                ObservableField<Boolean> deptShowChildCount = dept != null ? dept.showChildCount : null;
                updateRegistration(2, deptShowChildCount);
                // read safeUnbox(dept.showChildCount.get())
                showChildCount = ViewDataBinding.safeUnbox(deptShowChildCount != null ? deptShowChildCount.get() : null);
                // 0x34 stands for showChildCount, the node, or invalidate-all. These are the
                // inputs that change the drawable and the color, so the derived bits 0x40/0x80 and
                // 0x400/0x800 are recorded only then.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (showChildCount) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x2000 is set only when showChildCount is true, and it is the gate for reading
                // userCount below.
                if ((dirtyFlags & 0x3dL) != 0) {
                    if (showChildCount) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Both resources are loaded through the label's context, so they follow its theme.
                // When showChildCount is false, the disabled arrow and the disabled gray are used.
                if ((dirtyFlags & 0x34L) != 0) {
                    // read showChildCount ? ic_tree_right : ic_tree_right_disable
                    drawableRight = ((showChildCount) ? (AppCompatResources.getDrawable(label.getContext(), com.zensalio.txsystem.R.drawable.ic_tree_right)) : (AppCompatResources.getDrawable(label.getContext(), com.zensalio.txsystem.R.drawable.ic_tree_right_disable)));
                    // read showChildCount ? tx_system_text_gray : tx_system_text_gray_disable
                    textColor = ((showChildCount) ? (ViewDataBinding.getColorFromResource(label, com.zensalio.txsystem.R.color.tx_system_text_gray)) : (ViewDataBinding.getColorFromResource(label, com.zensalio.txsystem.R.color.tx_system_text_gray_disable)));
                } else {
                    drawableRight = null;
                    textColor = 0;
                }
            } else {
                showChildCount = false;
                drawableRight = null;
                textColor = 0;
            }
        } else {
            text = null;
            showChildCount = false;
            drawableRight = null;
            textColor = 0;
        }

        // userCount is read only in a pass where showChildCount is true. Otherwise slot 0 is not
        // re-registered in this pass.
        long userCountFlags = dirtyFlags & 0x2000L;
        boolean hasUsers;
        if (userCountFlags != 0) {
            ObservableField<Integer> deptUserCount = dept != null ? dept.userCount : null;
            updateRegistration(0, deptUserCount);
            // read safeUnbox(dept.userCount.get()) > 0
            hasUsers = ViewDataBinding.safeUnbox(deptUserCount != null ? deptUserCount.get() : null) > 0;
            if (userCountFlags != 0) {
                if (hasUsers) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            hasUsers = false;
        }

        boolean hasChildren;
        // 0x100 means userCount is not above 0. Only then is childCount read, because a positive userCount
        // already decides the arrow.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableField<Integer> deptChildCount = dept != null ? dept.childCount : null;
            updateRegistration(3, deptChildCount);
            // read safeUnbox(dept.childCount.get()) > 0
            hasChildren = ViewDataBinding.safeUnbox(deptChildCount != null ? deptChildCount.get() : null) > 0;
        } else {
            hasChildren = false;
        }

        // userCount > 0 ? true : childCount > 0
        boolean hasArrow = (dirtyFlags & 0x2000L) != 0 ? (hasUsers ? true : hasChildren) : false;
        // Clickability is written whenever any input behind showChildCount changed. When
        // showChildCount is false, clickable stays false whatever the counts are.
        long clickableFlags = dirtyFlags & 0x3dL;
        if (clickableFlags != 0 && showChildCount) {
            clickable = hasArrow;
        }
        if (clickableFlags != 0) {
            container.setClickable(clickable);
        }
        // The drawable and the color are written together under 0x34, so the arrow and the text
        // color come from the same showChildCount value.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.label, drawableRight);
            this.label.setTextColor(textColor);
        }
        // The text is written only when 0x32 was set, so count-only changes leave the label text
        // alone.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dept.userCount
        flag 1 (0x2L): dept.tertiaryText
        flag 2 (0x4L): dept.showChildCount
        flag 3 (0x8L): dept.childCount
        flag 4 (0x10L): dept
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): showChildCount false, drawable and color
        flag 7 (0x80L): showChildCount true, drawable and color
        flag 8 (0x100L): userCount not > 0
        flag 9 (0x200L): userCount > 0
        flag 10 (0x400L): showChildCount false, drawable and color
        flag 11 (0x800L): showChildCount true, drawable and color
        flag 12 (0x1000L): showChildCount false, clickable
        flag 13 (0x2000L): showChildCount true, clickable
    flag mapping end*/
}
