/*
 * Exposes the grid view of the camera photo layout, set once by the subclass constructor.
 */
package com.zensalio.txsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A grid of photos.
 */
public abstract class CameraPhotoBinding extends ViewDataBinding {
    /**
     * Found by id in the layout and annotated non-null, so it is present after construction.
     */
    @NonNull
    public final android.widget.GridLayout glPhotos;

    protected CameraPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridLayout glPhotos
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glPhotos = glPhotos;
    }
}
