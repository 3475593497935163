/*
 * Checks the image-preview path end to end. Opening one image attachment through FileOpener must
 * start ImagePreviewActivity with the path in "bundle_urls". Routing to the preview with two
 * comma-joined paths must build a pager whose indicator follows the page. Tapping a loaded image
 * must slide the bottom bar down by its own height, and a second tap must bring it back. The
 * images are real PNG files in external storage. Picasso decodes them on its own threads, so the
 * test alternates advancing the paused main looper with short real sleeps.
 */
package com.zensalio.txsystem.common.imgpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;
import com.zensalio.txsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fileview.FileOpener;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import router.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Before
    public void startPicasso() {
        // Android creates the manifest's providers as the app starts; Robolectric only on demand
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Writes a 40x30 PNG filled with one color to the external storage root and returns the file,
     * so the two pages show different files.
     */
    private static File image(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets time pass on the main looper while Picasso decodes on its threads. */
    private static void idle(int times) throws InterruptedException {
        // Each round moves the main looper's clock on 100 ms and runs what falls due, then sleeps
        // 20 ms of real time so Picasso's threads can progress; idle(10) gives 1 s of looper time
        // and 200 ms of real time.
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void tap(View view) throws InterruptedException {
        // Down and up at the same point, 50 ms apart, form a short tap; the idle afterwards lets
        // the bar's animation reach its end on looper time.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle(10);
    }

    @Test
    public void anImageAttachmentOpensThePagerWhoseBarFollowsPagesAndTaps() throws Exception {
        File a = image("a.png", 0xFFE53935), b = image("b.png", 0xFF1E88E5);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FileOpener.openAttachment(page, a.getPath(), null);
        // Under Robolectric the activity is not launched; its intent is queued on the
        // application's shadow and read back here.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(a.getPath(), opened.getStringExtra("bundle_urls"));

        // The route builds the preview's intent in the same way, with both paths joined by a
        // comma; the activity is then built by hand from that intent.
        Router.getInstance().build("/txsystem/common/imgpreview/imgpreviewaty")
                .withString("bundle_urls", a.getPath() + "," + b.getPath()).navigate();
        Intent both = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, both).setup().get();
        TextView indicator = preview.findViewById(R.id.tv_indicate);
        assertEquals("1/2", indicator.getText().toString());
        ViewPager pager = preview.findViewById(R.id.pager);
        // The indicator is checked right after setCurrentItem with no looper idling, so it must be
        // updated during that call.
        pager.setCurrentItem(1);
        assertEquals("2/2", indicator.getText().toString());

        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", and the
        // item id defaults to the position, so this is the second page's fragment.
        ImageViewTouch image = preview.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.image_view);
        // Polls for at most 100 rounds (about 10 s of looper time) until Picasso has set a
        // drawable.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            idle(1);
        }
        assertNotNull("the image is shown", image.getDrawable());
        View bar = preview.findViewById(R.id.fl_botoom);
        tap(image);
        // A tap hides the bar by translating it down by its full height; the 0.5 tolerance absorbs
        // float rounding.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.5f);
        tap(image);
        assertEquals(0f, bar.getTranslationY(), 0.5f);
    }
}
