/*
 * Callback that receives a titled bitmap, plus a separate completion signal.
 */
package screen;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, String title);
    void onFinish();
}
