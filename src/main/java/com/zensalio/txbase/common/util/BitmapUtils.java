package com.zensalio.txbase.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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
        // A data URL keeps only what follows its first comma, e.g. "data:image/png;base64,AAAA"
        // gives "AAAA".
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Null as well when the bytes are not an image the platform can decode.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Saves the picture as a PNG in the pictures folder, under the app's name, and has the gallery
     * take it in; throws when there is none or it can't be written.
     */
    public static File saveToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalStateException("no picture");
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                FilePathUtils.getAppName(context));
        // The result is not checked; a folder that can't be made shows up as a failed write below.
        dir.mkdirs();
        // The millisecond time stamp gives each save a new name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("not encoded");
            }
        } catch (IOException e) {
            throw new IllegalStateException("picture not saved", e);
        }
        // Lets the gallery list the new file; the scan runs in the background and is not awaited.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file;
    }
}
