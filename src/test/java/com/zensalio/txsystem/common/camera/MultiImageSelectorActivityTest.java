/*
 * Tests the multi-image selector through three callers: a web page's file input inside the shell,
 * ImagePicker with a slot limit, and ListConfig's camera cell. A fake MediaStore provider answers
 * with three empty files created in external storage, listed as c, b, a, so grid positions map to
 * known entries in images. selector() builds the selector from the intent the caller started, and
 * tap() clicks a grid cell; both idle the main looper so the grid is laid out and toasts are
 * posted. Results go back to the caller by hand through receiveResult or onResult, since nothing
 * delivers them between activities built separately.
 */
package com.zensalio.txsystem.common.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.activity.shell.ShellMainActivity;
import com.zensalio.txsystem.common.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.gallery.ImagePicker;
import app.gallery.ListConfig;
import app.melmetor.FileChooserClient;
import config.AppConfig;
import server.BackendServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The list is shared by reference with the fake provider, so paths added in setUp after
     * registration are still seen by its queries.
     */
    private final List<String> images = new ArrayList<>();

    /** MediaStore's images, as the device's media provider answers them. */
    public static class MediaProvider extends ContentProvider {
        List<String> images;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row holds only the path, so the selector's query must ask for exactly one
            // column; MatrixCursor.addRow throws when the counts differ. Selection and sort order
            // are ignored, so rows come back in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : images) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Both providers are installed by hand: Picasso's so the grid can load thumbnails, and the
        // fake one under MediaStore.AUTHORITY so media queries reach it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY).images = images;
        // Created in the order c, b, a, so with a camera cell at 0, grid position 1 is
        // images.get(0) and position 3 is images.get(2).
        for (String name : new String[]{"c.jpg", "b.jpg", "a.jpg"}) {
            File image = new File(Environment.getExternalStorageDirectory(), name);
            // Each test gets its own storage, so the files are new each time and createNewFile
            // returns true.
            assertTrue(image.createNewFile());
            images.add(image.getPath());
        }
    }

    /** The selector the last startActivityForResult opened, after its grid is laid out. */
    private static MultiImageSelectorActivity selector(IntentForResult started) {
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent).setup().get();
        // Idling lets the grid load and lay out its rows; before that,
        // findViewHolderForAdapterPosition has no holder to return.
        shadowOf(Looper.getMainLooper()).idle();
        return selector;
    }

    private static void tap(MultiImageSelectorActivity selector, int position) {
        RecyclerView grid = selector.findViewById(R.id.rv_images);
        // A cell with no view holder would fail here, which is why selector() idles first.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling after the click runs what the click posts, such as the limit toast and the
        // counter update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWebFileChooserGetsTheTwoChosenImages() throws Exception {
        BackendServer server = new BackendServer(Paths.get("stubs/server/data"), 0);
        try {
            AppConfig.setHost("");
            // The shell is started with agree already stored as "1" and the stub host saved, so it
            // opens its web view against the stub.
            app.getSharedPreferences("Tx_Priority", Context.MODE_PRIVATE).edit().putString("agree", "1").commit();
            app.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).edit().putString("HOST_NODE", server.baseUrl()).commit();
            ShellMainActivity shell = Robolectric.buildActivity(ShellMainActivity.class).setup().get();
            BridgeWebView web = shell.findViewById(R.id.webView);
            // A one-slot array lets the callback lambda store the chosen URIs, since a captured
            // local must stay effectively final.
            Uri[][] chosen = new Uri[1][];
            ((FileChooserClient) shadowOf(web).getWebChromeClient()).onShowFileChooser(web, uris -> chosen[0] = uris, new Accept("image/*"));

            IntentForResult started = shadowOf(shell).getNextStartedActivityForResult();
            assertEquals(ListConfig.REQUEST, started.requestCode);
            MultiImageSelectorActivity selector = selector(started);
            tap(selector, 1); // 0 is the camera
            // Together with the tap before it, this picks images 0 and 2 in that order.
            tap(selector, 3);
            Button commit = selector.findViewById(R.id.btn_commit);
            // The counter shows two chosen out of at most nine on this path.
            assertEquals("完成(2/9)", commit.getText().toString());
            commit.performClick();
            // The shell gets the selector's own result code and intent, just as the system would
            // deliver them.
            shadowOf(shell).receiveResult(started.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
            // The page receives file URIs in the order the images were tapped.
            assertArrayEquals(new Uri[]{Uri.fromFile(new File(images.get(0))), Uri.fromFile(new File(images.get(2)))}, chosen[0]);
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePickerOffersOnlyTheFreeSlots() {
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        String[] picked = new String[1];
        ImagePicker picker = new ImagePicker(form, new ImagePicker.PickerCallback() {
            @Override
            public void onPhotoTaken(String fpath) {
            }

            @Override
            public void onSelected(String paths) {
                picked[0] = paths;
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With a maximum of 3 and 2 slots already used, 3 - 2 = 1 image can be chosen, so the
        // second tap below gets the limit toast.
        picker.openPicker(3, 2);
        IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        MultiImageSelectorActivity selector = selector(started);
        tap(selector, 0); // no camera cell
        tap(selector, 1);
        assertEquals(app.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());
        selector.findViewById(R.id.btn_commit).performClick();
        picker.onResult(started.requestCode, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The single chosen path reaches onSelected as the whole string.
        assertEquals(images.get(0), picked[0]);
    }

    @Test
    public void theCameraCellAnswersThePhotoTaken() throws Exception {
        // FileProvider keeps the roots it first saw, and each Robolectric test has storage of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Started with no slots used; here grid position 0 is the camera cell.
        new ListConfig(page).start(0);
        MultiImageSelectorActivity selector = selector(shadowOf(page).getNextStartedActivityForResult());
        tap(selector, 0);
        // No installed app handles image capture yet, so tapping the camera cell only shows a
        // toast.
        assertEquals(app.getString(R.string.msg_no_camera), ShadowToast.getTextOfLatestToast());

        ComponentName cameraApp = new ComponentName("com.android.camera", "com.android.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit activity intents resolve only to filters with the DEFAULT category, so the fake
        // camera declares it.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        tap(selector, 0);
        IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        // The selector decides where the photo goes and puts that URI into the capture intent.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A null result intent is enough because the photo's location is already known from
        // EXTRA_OUTPUT.
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        String path = shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result").get(0);
        // The returned path names the same file as the URI handed to the camera.
        assertEquals(photo.getLastPathSegment(), new File(path).getName());
    }

    /** What a page's file input asks for. */
    private static class Accept extends WebChromeClient.FileChooserParams {
        private final String type;

        Accept(String type) {
            this.type = type;
        }

        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{type};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }
}
