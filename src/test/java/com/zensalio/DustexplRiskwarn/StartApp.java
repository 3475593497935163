/*
 * Boots the manifest's application under Robolectric on a 360×640dp xhdpi screen with native
 * graphics, so views really measure and draw. It looks up this package's launcher activities and
 * brings each one through setup. It then draws the decor view, with any showing dialog centred
 * over a dimmed backdrop, into one bitmap saved as PNG. Last, it walks the visible view trees
 * depth first to print their text.
 */
package com.zensalio.DustexplRiskwarn;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The README's start command: starts the app as Android would (the manifest's Application, then
 * each launcher activity), writes a PNG of each first screen under target/start and prints the
 * text that screen shows. It is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Restricting the query to the app's own package keeps launchers of other installed
        // packages out of the run.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            System.out.println("No launcher activity in the manifest yet.");
            return;
        }
        File dir = new File("target/start");
        dir.mkdirs();
        for (ResolveInfo info : launchers) {
            // asSubclass throws ClassCastException if a launcher entry names a class that is not
            // an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume and makes it visible, so
            // its layout has a size to draw.
            Activity activity = Robolectric.buildActivity(type, new Intent(launch).setClassName(app, type.getName())).setup().get();
            // Runs work posted during startup, such as a dialog shown from a posted runnable,
            // before the capture.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so a view that never laid out
            // still gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            // getShownDialogs keeps dialogs that were dismissed since, hence the isShowing check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) { // a dialog's window lies on top, dimmed below
                if (dialog.isShowing()) {
                    View window = dialog.getWindow().getDecorView();
                    canvas.drawColor(0x99000000);
                    canvas.save();
                    // Centres the dialog window on the bitmap; for example, a 720-pixel bitmap and
                    // a 600-pixel window give a 60-pixel offset.
                    canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                    canvas.restore();
                }
            }
            File png = new File(dir, type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + type.getName() + " -> " + png.getPath());
            printText(root);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("  [dialog]");
                    printText(dialog.getWindow().getDecorView());
                    // Without this, the next launcher's capture would also draw this dialog, since
                    // the shown-dialog list carries over.
                    dialog.dismiss(); // each launcher is shown by itself
                }
            }
        }
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
     * skipped; text prints in depth-first order.
     */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
