/*
 * Exposes the grid view of the camera-photo layout as a public final field, so callers can fill it
 * with photo and attachment views; subclasses find the grid and pass it in through the
 * constructor.
 */
package com.zensalio.tuxun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The add form's grid of photos and attachments.
 */
public abstract class AppCameraPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridLayout glPhoto;

    protected AppCameraPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridLayout glPhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glPhoto = glPhoto;
    }
}
