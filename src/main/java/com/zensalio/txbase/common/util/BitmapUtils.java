package com.zensalio.txbase.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

/**
 * Pictures handed over as text, and the gallery.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A picture from Base64 text, with or without a "data:image/...;base64," head; null if none. */
    public static Bitmap decodeBase64Bitmap(String base64) {
        if (StringUtils.isBlank(base64)) {
            return null;
        }
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Adds the picture to the gallery; throws when there is none or it can't be saved. */
    public static void saveToGallery(Context context, Bitmap bitmap) {
        String uri = bitmap == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, "IMG_" + System.currentTimeMillis(), null);
        if (uri == null) {
            throw new IllegalStateException("picture not saved");
        }
    }
}
