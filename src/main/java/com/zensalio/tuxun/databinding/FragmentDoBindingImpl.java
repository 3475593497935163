/*
 * Binds a layout whose root is the refresh layout itself. The refresh layout is mapped by id to
 * slot 0, the root slot, so no separate root-view field is kept, and the RecyclerView goes to slot
 * 1. With no variables or observed fields, the dirty state is only the invalidate-all bit, set at
 * construction and cleared by an executeBindings that changes no views.
 */
package com.zensalio.tuxun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_do layout.
 */
public class FragmentDoBindingImpl extends FragmentDoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root slot, so mapping the refresh layout's id there makes the root view
        // and the refresh layout the same object.
        sViewsWithIds.put(com.zensalio.DustexplRiskwarn.R.id.refresh_layout, 0);
        sViewsWithIds.put(com.zensalio.DustexplRiskwarn.R.id.recycler_view, 1);
    }

    public FragmentDoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 leaves room for slot 0 and slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list before the refresh layout, hence slot 1 first, slot
        // 0 second.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the marker tag on the root, here the refresh layout, after mapBindings has used
        // it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Drops the all-ones initial flags to bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
