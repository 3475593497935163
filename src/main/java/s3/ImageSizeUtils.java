package s3;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** The size an image is decoded to for showing it on the screen. */
public class ImageSizeUtils {

    /**
     * The screen's size, but no bigger than the image at path where that is a readable local file,
     * so small images are not blown up.
     */
    public static Point getImageSize(String path, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Point size = new Point(metrics.widthPixels, metrics.heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read. No pixels are decoded, and only outWidth and outHeight are
        // filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable or missing file leaves the bounds non-positive, and the screen size is
        // kept. Each side is capped on its own: an 800x600 image on a 1080x1920 screen gives
        // 800x600.
        if (options.outWidth > 0 && options.outHeight > 0) {
            size.set(Math.min(size.x, options.outWidth), Math.min(size.y, options.outHeight));
        }
        return size;
    }
}
