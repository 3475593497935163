package com.zensalio.txbase.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

/**
 * Names and paths of the app and of the files it is handed.
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    public static String getPackageName() {
        // Needs AppContextHolder to be initialised first.
        return AppContextHolder.getContext().getPackageName();
    }

    /** The authority of the app's FileProvider, as the manifest declares it. */
    public static String getFileProviderAuthority() {
        return getPackageName() + ".fileprovider";
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * A file path for the uri: a file uri's own path; for content, the file it names, or else a
     * copy in the app's cache. Null when the content cannot be read.
     */
    public static String getPath(Uri uri) {
        // A file uri already holds the path; no lookup is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                // The _data column is used only when it names a file this app can read; otherwise
                // the content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = display >= 0 ? cursor.getString(display) : null;
            }
        } catch (RuntimeException e) {
            name = null;
        }
        File copy = new File(AppContextHolder.getContext().getCacheDir(),
                name != null ? FileUtils.getFileName(name) : FileUtils.getFileName(uri.getPath()));
        try {
            // Failure to open or write the content gives null.
            FileUtils.writeStreamToFile(resolver.openInputStream(uri), copy);
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
