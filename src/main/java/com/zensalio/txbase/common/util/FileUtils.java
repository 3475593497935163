package com.zensalio.txbase.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File names, asset text and stream copies.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The part after the last '/' or '\'. */
    public static String getFileName(String path) {
        // With neither separator the index is -1, so the whole string comes back: "a/b\\c.txt" and
        // "c.txt" both give "c.txt".
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }

    /** The UTF-8 text of an asset, or null when there is no such asset. */
    public static String readAssetText(String assetPath) {
        try (InputStream in = AppContextHolder.getContext().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the whole stream into the file, replacing it, and closes the stream. */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Declaring the stream in the try closes it even when the file can't be opened.
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            copy(source, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at the end of the stream; any other count is written and the loop
        // goes on.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
