/*
 * Ties the title TextView to mTitle with two dirty bits, 0x1 for the title and 0x2 for
 * invalidate-all. A title set directly or through setVariable is stored, marks 0x1 and requests a
 * rebind. executeBindings swaps the flags to zero under the lock and copies the title into the
 * view when either bit is present. Views are located by binding tags alone: root FrameLayout in
 * slot 0, title view in slot 1.
 */
package com.zensalio.tuxun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

/**
 * Binds the fragment_four layout.
 */
public class FragmentFourBindingImpl extends FragmentFourBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, only binding tags decide where mapBindings puts each view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the title view's marker tag now that mapBindings has found the view.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, 0x2, over the all-ones initial value, which
                // makes the first pass write the title, even a null one.
                mDirtyFlags = 0x2L;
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
        // Only BR.title is accepted; its value is cast to String, and any other id returns false
        // and changes nothing.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        // The value is written before the dirty bit, so whichever pass sees 0x1 also sees this
        // string.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners first, then schedules the rebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mTitle after the flags are cleared means a title set meanwhile is shown now, and
        // its own bit causes one further, harmless pass.
        java.lang.String title = mTitle;
        // Mask 0x3 matches either bit. For example, flags of 0x1 after setTitle give 0x1 & 0x3 =
        // 0x1, so the text is set; flags of 0 give 0 and the view is left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
