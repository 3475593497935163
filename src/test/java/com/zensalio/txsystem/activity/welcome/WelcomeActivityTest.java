/*
 * Tests the welcome launcher under Robolectric against a stub backend that serves the files under
 * stubs/server/data. Each test starts a fresh server and resets AppConfig's host, so the activity
 * only finds what the test writes into HOST_SHARE through storeHost. The activity's background
 * work runs on the main looper, so the tests pump it with MainLooper.runUntil until a named
 * condition holds. Together the tests cover three paths: asking for a host, syncing base data and
 * then going home, and handing a newer version to the update service.
 */
package com.zensalio.txsystem.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zensalio.tuxun.activity.HomeActivity;
import com.zensalio.txsystem.activity.host.HostEditActivity;
import com.zensalio.txsystem.common.servece.UpdateAppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.sync.DeptSyncer;
import app.sync.UserSyncer;
import config.AppConfig;
import param.ParamStore;
import server.BackendServer;
import testing.MainLooper;

import java.nio.file.Paths;

/** The native app's launcher: host, version, base-data sync, then home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so tests read the real address from baseUrl()
        // instead of fixing one.
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost("");
    }

    @After
    public void stopServer() {
        // Stopping after every test frees the port and the stub data for the next test's server.
        server.stop();
    }

    private void storeHost() {
        // The stub's base URL is saved as the stored host node; commit() writes synchronously, so
        // the value is in place before the activity is built and reads it.
        app.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).edit().putString("HOST_NODE", server.baseUrl()).commit();
    }

    @Test
    public void withoutAHostTheHostIsAskedForUntilSet() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowActivity welcome = shadowOf(controller.get());
        ShadowActivity.IntentForResult edit = welcome.getNextStartedActivityForResult();
        // With nothing stored, the first thing the launcher does is start the host editor for a
        // result.
        assertEquals(HostEditActivity.class.getName(), edit.intent.getComponent().getClassName());

        welcome.receiveResult(edit.intent, Activity.RESULT_CANCELED, null); // back without a host
        // A cancelled editor does not let the launcher go on: it starts another request, with code
        // 100, so the user is asked again until a host exists.
        assertEquals(100, welcome.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theBaseDataIsSyncedAndHomeOpens() throws Exception {
        storeHost();
        // The installed versionCode is raised to 2, the version the stub offers as
        // DustexplRiskwarn-2.apk in the update test, so no update dialog stands between sync and
        // home.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // peek leaves the intent queued, so the next line still reads the same started activity.
        MainLooper.runUntil("the home screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainLooper.runUntil("the synced store", () -> new DeptSyncer().findByPid("0").size() == 3
                && new UserSyncer().findByDept("0101").size() == 2 && new ParamStore().findByPid("X20").size() == 4);
        // Today's date as a six-digit yyMMdd number in the default locale, the form the sync code
        // is stored in; -1 below stands for a key not written yet.
        long today = Long.parseLong(new java.text.SimpleDateFormat("yyMMdd", java.util.Locale.getDefault()).format(new java.util.Date()));
        MainLooper.runUntil("the sync code", () -> app.getSharedPreferences("syncCode", Context.MODE_PRIVATE).getLong("syncCodeNode", -1) == today);
    }

    @Test
    public void aNewerVersionIsDownloadedByTheUpdateService() throws Exception {
        storeHost();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The version check runs in the background, so the looper is pumped until the update
        // AlertDialog shows.
        MainLooper.runUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click's follow-up work, which starts the service.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent update = shadowOf(welcome).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), update.getComponent().getClassName());
        // The download URL is the stored host plus /files/ and the apk name the stub reports.
        assertEquals(server.baseUrl() + "/files/DustexplRiskwarn-2.apk", update.getStringExtra("url"));
        assertTrue(welcome.isFinishing());
    }
}
