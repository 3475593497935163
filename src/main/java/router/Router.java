/*
 * Maps route paths to activity class names and starts those activities. init must run first: it
 * stores the Application and fills the static route table that every Postcard reads when it builds
 * its Intent. A caller takes the shared Router, calls build(path), chains with-calls into the
 * Postcard's Bundle, and ends with navigate or navigateForResult. Both of those go through the
 * private intent method, which gives null for an unknown path, so the start is skipped after a
 * warning.
 */
package router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zensalio.txbase.common.util.ToastUtils;

import lifecycle.ActivityStack;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's screens by path. init registers which activity each path names; build(path)
 * gives a postcard that collects the extras and opens it.
 */
public final class Router {
    private static final String TAG = "Router";
    private static final Router INSTANCE = new Router();
    /**
     * Holds full activity class names keyed by path, and only init fills it, so before init every
     * lookup misses.
     */
    private static final Map<String, String> ROUTES = new HashMap<>();
    /**
     * navigate uses this as its context when no activity is live, so init must have run before
     * such a call.
     */
    private static Application app;
    /**
     * Both switches are static and stay off until turned on; they change only logging and the
     * toast, never routing.
     */
    private static boolean log;
    private static boolean debug;

    private Router() {
    }

    public static void openLog() {
        log = true;
    }

    /** Says in a toast when a path names no screen. */
    public static void openDebug() {
        debug = true;
    }

    /**
     * Calling it again only puts the same class names back under the same paths.
     */
    public static void init(Application application) {
        app = application;
        ROUTES.put("/txsystem/host/editaty", "com.zensalio.txsystem.activity.host.HostEditActivity");
        ROUTES.put("/txsystem/shell/webview", "com.zensalio.txsystem.activity.shell.WebPageActivity");
        ROUTES.put("/txsystem/print/viewaty", "com.zensalio.txsystem.activity.print.PrintViewActivity");
        ROUTES.put("/txsystem/common/hikplayer", "com.zensalio.txsystem.common.hik.HikPlayerActivity");
        ROUTES.put("/txsystem/common/imgpreview/imgpreviewaty", "com.zensalio.txsystem.common.imgpreview.ImagePreviewActivity");
        ROUTES.put("/txsystem/common/tbs/x5fileviewaty", "com.zensalio.txsystem.common.tbs.X5FileViewActivity");
        ROUTES.put("/txsystem/common/qrcode/captureaty", "com.zensalio.txsystem.common.qrcode.CaptureActivity");
        ROUTES.put("/txsystem/common/camera/multiimgselectaty", "com.zensalio.txsystem.common.camera.MultiImageSelectorActivity");
        ROUTES.put("/txsystem/common/mpchart/tabaty", "com.zensalio.txsystem.common.mpchart.ChartTabActivity");
        ROUTES.put("/app/test/tabaty", "com.zensalio.tuxun.activity.test.TestTabActivity");
        ROUTES.put("/app/test/addaty", "com.zensalio.tuxun.activity.test.TestAddActivity");
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    /**
     * Each call gives a fresh Postcard with its own empty Bundle; the Router itself keeps nothing
     * per navigation.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Where a screen is going, with what. */
    public static final class Postcard {
        private final String path;
        private final Bundle extras = new Bundle();

        private Postcard(String path) {
            this.path = path;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Postcard withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        /**
         * Every entry of bundle is copied in, and a key set by an earlier with-call is replaced.
         */
        public Postcard withBundle(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }

        /** Opens the screen from the newest activity, or as a new task when none is live. */
        public void navigate() {
            Activity top = ActivityStack.getInstance().top();
            // An activity starts the screen in its own task; the application context has no task,
            // which is why the flag below is added only in that case.
            Context context = top != null ? top : app;
            Intent intent = intent(context);
            if (intent == null) {
                return;
            }
            if (top == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Opens the screen for a result that comes back to activity's onActivityResult. */
        public void navigateForResult(Activity activity, int requestCode) {
            Intent intent = intent(activity);
            if (intent != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        }

        private Intent intent(Context context) {
            // For example, build("/app/test/addaty") finds the test add activity's class name
            // here, while a path that init did not put gives null.
            String activity = ROUTES.get(path);
            if (activity == null) {
                Log.w(TAG, "no screen at " + path);
                if (debug) {
                    ToastUtils.showShortToastText("no screen at " + path);
                }
                return null;
            }
            // Only the found case depends on log; a missing path above is warned every time.
            if (log) {
                Log.i(TAG, path + " -> " + activity + " " + extras);
            }
            // The component is this app's package with the mapped class name, and the extras are
            // copied in, so with-calls made afterwards on the same Postcard do not change an
            // Intent already started.
            return new Intent().setClassName(context, activity).putExtras(extras);
        }
    }
}
