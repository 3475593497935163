/*
 * Turns mInstalledCount into the message in tvPrintinfo, choosing either a formatted installed
 * string or an uninstalled string. setInstalledCount and invalidateAll mark bits and ask for a
 * pass. executeBindings reads the count once, writes the text if either bit is set and then runs
 * the included title toolbar's pass. Nothing is observed, so only a new setInstalledCount call
 * changes the message.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

/**
 * Binds the activity_print_view layout.
 */
public class ActivityPrintViewBindingImpl extends ActivityPrintViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the print-info text found by tag, 2 the included toolbar
        // layout and 3 the container found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zensalio.txsystem.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensalio.txsystem.R.id.fl_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPrintViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrintViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeTitle);
        this.tvPrintinfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, which on its own also makes the next pass
                // rewrite the message.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.installedCount == variableId) {
            // The value must be a non-null Integer: it is unboxed to int, so null throws a
            // NullPointerException and another type throws a ClassCastException.
            setInstalledCount((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInstalledCount(@Nullable int installedCount) {
        // There is no check that the value changed: even the same count marks bit 0x1 and triggers
        // a pass.
        this.mInstalledCount = installedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.installedCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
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
        int installedCount = mInstalledCount;
        java.lang.String printInfo = null;
        // 0x3 covers the count bit and the full-rebind bit; either one rewrites the text. For
        // example, a count of 2 gives the installed string formatted with 2, while 0 or a negative
        // count gives the uninstalled string, which takes no argument.
        if ((dirtyFlags & 0x3L) != 0) {
            // read installedCount > 0 ? @string/txSystem_printview_installed(installedCount) : @string/txSystem_printview_uninstalled
            printInfo = installedCount > 0
                    ? tvPrintinfo.getResources().getString(com.zensalio.txsystem.R.string.txSystem_printview_installed, installedCount)
                    : tvPrintinfo.getResources().getString(com.zensalio.txsystem.R.string.txSystem_printview_uninstalled);
            // The text is set inside the dirty check, so a pass with no bit set leaves the view
            // alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrintinfo, printInfo);
        }
        // The title toolbar's pass follows, so both are brought up to date together.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): installedCount
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
