/*
 * Stand-in for the Android Support Library's ExifInterface (com.android.support:exifinterface,
 * which no registry reachable here serves): Picasso 2.71828 reads a local image's orientation with
 * it, as builds with Jetifier would rewrite. It hands on to the platform's ExifInterface.
 */
package android.support.media;

import java.io.IOException;

public class ExifInterface extends android.media.ExifInterface {
    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
