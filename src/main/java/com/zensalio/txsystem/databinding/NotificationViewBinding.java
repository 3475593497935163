/*
 * Holds the five views of the notification layout, a button, a progress bar and three text views,
 * so code can write to them without lookups. The subclass constructor sets each one once, and each
 * is declared non-null.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The download notification: app name, message, progress and its button.
 */
public abstract class NotificationViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNotification;
    @NonNull
    public final android.widget.ProgressBar pbNotificationProgress;
    @NonNull
    public final android.widget.TextView tvNotificationAppName;
    @NonNull
    public final android.widget.TextView tvNotificationMessage;
    @NonNull
    public final android.widget.TextView tvNotificationPercent;

    /**
     * Arguments arrive in the same order as the fields, so a subclass must pass the views in that
     * order. Swapping two of the text views would still compile but would show text in the wrong
     * place.
     */
    protected NotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNotification
        , android.widget.ProgressBar pbNotificationProgress
        , android.widget.TextView tvNotificationAppName
        , android.widget.TextView tvNotificationMessage
        , android.widget.TextView tvNotificationPercent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNotification = btnNotification;
        this.pbNotificationProgress = pbNotificationProgress;
        this.tvNotificationAppName = tvNotificationAppName;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationPercent = tvNotificationPercent;
    }
}
