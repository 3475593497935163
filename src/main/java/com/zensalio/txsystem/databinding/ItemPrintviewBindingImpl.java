/*
 * Fills a print plug-in row from a PrintBean: the name text and an installed or uninstalled label.
 * Setting the bean marks bit 0x1 and invalidateAll marks 0x2, and each schedules a rebind.
 * executeBindings takes and clears the bits and, if either is set, reads the bean and writes both
 * text views. The bean is not observed, so changes inside it show only after it is set again or
 * the binding is invalidated.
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
 * Binds the item_printview layout.
 */
public class ItemPrintviewBindingImpl extends ItemPrintviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content row is found by id, into slot 3; the two text views reach slots 1 and 2
        // through their binding tags, which are cleared below.
        sViewsWithIds.put(com.zensalio.txsystem.R.id.ll_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPrintviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPrintviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale, and the mask 0x3 in executeBindings covers
                // it.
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
        // Only the printBean variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.printBean == variableId) {
            setPrintBean((com.zensalio.txsystem.bean.PrintBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrintBean(@Nullable com.zensalio.txsystem.bean.PrintBean printBean) {
        this.mPrintBean = printBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's printBean property before scheduling the rebind
        // that writes the views.
        notifyPropertyChanged(BR.printBean);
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
        com.zensalio.txsystem.bean.PrintBean printBean = mPrintBean;
        java.lang.String printBeanName = null;
        java.lang.String state = null;
        // 0x3 matches either bit: a new bean (0x1) or a full invalidate (0x2). With neither set,
        // the views keep their old text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read printBean.name
            printBeanName = printBean != null ? printBean.getName() : null;
            // read printBean.installed ? @string/txSystem_printview_state_installed : @string/txSystem_printview_state_uninstalled
            state = tvState.getResources().getString(printBean != null && printBean.isInstalled()
                    ? com.zensalio.txsystem.R.string.txSystem_printview_state_installed
                    : com.zensalio.txsystem.R.string.txSystem_printview_state_uninstalled);
            // With a null bean the name is set to null, and the state shows the uninstalled string
            // because null counts as not installed. For example, a bean whose isInstalled returns
            // true gets the installed string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, printBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, state);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): printBean
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
