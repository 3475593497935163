/*
 * Holds the sign-in layout's name box, password box, login button and included toolbar for the
 * screen to reach directly. It also holds the user bean whose name and password the subclass
 * writes into the two boxes. Only the subclass implements setUser; getUser hands back the bean
 * last set.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The sign-in screen: the name and password, filled in from a stored user.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.EditText etUserPwd;
    @NonNull
    public final com.zensalio.tuxun.databinding.AppToolbarBinding toolbarInclude;
    /**
     * Null until setUser is called; with a null user both boxes are given null text on the next
     * pass.
     */
    @Bindable
    protected com.zensalio.txsystem.bean.SysUserBean mUser;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , android.widget.EditText etUserName
        , android.widget.EditText etUserPwd
        , com.zensalio.tuxun.databinding.AppToolbarBinding toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etUserName = etUserName;
        this.etUserPwd = etUserPwd;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setUser(@Nullable com.zensalio.txsystem.bean.SysUserBean user);

    @Nullable
    public com.zensalio.txsystem.bean.SysUserBean getUser() {
        return mUser;
    }
}
