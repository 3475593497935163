/*
 * Holds the views of the host-edit layout that the screen reaches directly, and the observable
 * host value that the binding subclass keeps in step with etHost. Setting the value goes through
 * setHe, which only the subclass implements, while getHe returns the field last given.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zensalio.tuxun.databinding.AppToolbarBinding;

/**
 * The host-edit screen: the server address, edited both ways through the he field, and its save
 * button.
 */
public abstract class ActivityHosteditBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etHost;
    @NonNull
    public final AppToolbarBinding toolbarInclude;
    /**
     * Null until setHe is called; while null, the edit box is given no text and edits are not
     * stored anywhere.
     */
    @Bindable
    protected ObservableField<String> mHe;

    protected ActivityHosteditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave
        , EditText etHost
        , AppToolbarBinding toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etHost = etHost;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setHe(@Nullable ObservableField<String> he);

    @Nullable
    public ObservableField<String> getHe() {
        return mHe;
    }
}
