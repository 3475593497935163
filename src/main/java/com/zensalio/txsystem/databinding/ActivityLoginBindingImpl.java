/*
 * Copies the name and password of the SysUserBean in mUser into the two edit boxes, one way only.
 * setUser and invalidateAll each set a dirty bit and ask for a pass, and executeBindings writes
 * both boxes whenever either bit is set, then runs the included toolbar's pass. Nothing is
 * watched, so edits in the boxes never reach the bean. Changes made inside the bean after setUser
 * show only once setUser or invalidateAll runs again.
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
 * Binds the activity_login layout.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 and 2 the name and password boxes found by tag, 3 the included
        // toolbar, and 4 the login button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {3},
            new int[] {com.zensalio.txsystem.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensalio.txsystem.R.id.btn_login, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.zensalio.tuxun.databinding.AppToolbarBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etUserName.setTag(null);
        this.etUserPwd.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of another type fails the cast.
        if (BR.user == variableId) {
            setUser((com.zensalio.txsystem.bean.SysUserBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zensalio.txsystem.bean.SysUserBean user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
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
        com.zensalio.txsystem.bean.SysUserBean user = mUser;
        // 0x3 covers the user bit and the full-rebind bit. For example, setUser alone leaves 0x1,
        // and 0x1 & 0x3 is nonzero, so both boxes are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // read user.userName, user.userPwd
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, user != null ? user.getUserName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserPwd, user != null ? user.getUserPwd() : null);
        }
        // Runs after the boxes are set, so the toolbar's views are brought up to date in the same
        // pass.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
