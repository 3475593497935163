/*
 * Stand-in for the data-binding adapters library's ImageViewBindingAdapter (androidx.databinding,
 * which no registry reachable here serves).
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
