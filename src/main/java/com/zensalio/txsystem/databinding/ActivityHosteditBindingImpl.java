/*
 * Keeps the host edit box and the ObservableField held in mHe in step in both directions. A new
 * field, or a set on the current one, marks bit 0x1 and asks for a pass; executeBindings then
 * copies the value into etHost. On a full pass it also attaches a watcher that writes each edit
 * back into the field. The included toolbar binding is invalidated, checked and run together with
 * this one.
 */
package com.zensalio.txsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

/**
 * Binds the host field to etHost both ways: a new value shows in the view (slot 0 watches the
 * field), and each edit is written back into the field.
 */
public class ActivityHosteditBindingImpl extends ActivityHosteditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the edit box found by its tag, 2 the included app_toolbar
        // binding, and 3 the save button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {com.zensalio.txsystem.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensalio.txsystem.R.id.btn_save, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Inverse Binding Event Handlers
    private InverseBindingListener etHostTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of he.get()
            //         is he.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etHost);
            // The field is read at the moment the text changes, so edits made while no field is
            // set are dropped.
            ObservableField<java.lang.String> he = mHe;
            if (he != null) {
                he.set(callbackArg_0);
            }
        }
    };

    public ActivityHosteditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHosteditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 watches the he field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.zensalio.tuxun.databinding.AppToolbarBinding) bindings[2]
            );
        this.etHost.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding makes its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the 0x5 mask in executeBindings includes it, so a
                // full pass both sets the text and attaches the watcher.
                mDirtyFlags = 0x4L;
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
        // Ids other than he return false, telling the caller the variable was not taken; a value
        // that is not an ObservableField fails the cast.
        if (BR.he == variableId) {
            setHe((ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHe(@Nullable ObservableField<java.lang.String> He) {
        // Moves slot 0's listener from the old field to the new one, so set calls on a replaced
        // field no longer mark this binding.
        updateRegistration(0, He);
        this.mHe = He;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.he);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHe((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHe(ObservableField<java.lang.String> He, int fieldId) {
        // ObservableField reports a set with BR._all; any other id is ignored and returns false,
        // so no pass is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ObservableField<java.lang.String> he = mHe;
        java.lang.String heGet = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read he.get()
                heGet = he != null ? he.get() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value
            // that came from the box itself through the watcher is not written again and does not
            // loop back.
            TextViewBindingAdapter.setText(this.etHost, heGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is set once; it writes every edit back into he.
            TextViewBindingAdapter.setTextWatcher(this.etHost, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etHostTextAttrChanged);
        }
        // The toolbar's own pass runs after this binding's views are set.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): he
        flag 1 (0x2L): null
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
