/*
 * Base for dialogs that rise from the bottom of the screen: a subclass supplies a layout and binds
 * its views, and may override the hooks for outside-touch cancel, dim level, tag and height.
 * onCreate applies the bottom dialog style, onCreateView inflates the layout and hands it to
 * bindViews, and onStart sizes and anchors the window once it exists.
 */
package com.zensalio.txsystem.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zensalio.txsystem.R;

/**
 * 从底部显示
 */
public abstract class BaseBottomDialog extends DialogFragment {
    public void showIn(FragmentManager manager) {
        this.show(manager, getDialogTag());
    }

    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * 绑定view
     */
    public abstract void bindViews(View view);

    /**
     * 是否点击外部取消
     */
    public boolean isTouchOutsideCancelable() {
        return true;
    }

    /**
     * 设置dialog阴影
     */
    public float getDimAmount() {
        return 0.2f;
    }

    /**
     * 设置dialogTag(默认)
     */
    public String getDialogTag() {
        return "base_bottom_dialog";
    }

    /**
     * 窗口高度
     *
     * @return 默认 ViewGroup.LayoutParams.MATCH_PARENT
     */
    public int getWindowHeight() {
        // MATCH_PARENT is -1, so with this default onStart falls back to WRAP_CONTENT; only a
        // positive pixel height is applied as given.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built; the same flag drives both
        // back-key cancel here and outside-touch cancel in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        setCancelable(isTouchOutsideCancelable());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //设置点击外部是否可以取消
        getDialog().setCanceledOnTouchOutside(isTouchOutsideCancelable());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here because it exists by this point; width always fills the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (getWindowHeight() > 0) {
            lp.height =  getWindowHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
