/*
 * Opens the print screen the way the shell does. Setup clears FileProvider's static cache of
 * roots, starts a BackendServer, and stores the privacy agreement and the host in shared
 * preferences. It then builds ShellMainActivity and sends a print action through the web view's
 * bridge, with a file URL on the server. The intent the shell starts is kept in opened and used to
 * build PrintViewActivity. Setup waits until the plug-in list field is filled and the document
 * fragment sits in fl_container, and the tests then cover printing, plug-in download, a stopped
 * screen and a late download message.
 */
package com.zensalio.txsystem.activity.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zensalio.txsystem.R;
import com.zensalio.txsystem.activity.shell.ShellMainActivity;
import com.zensalio.txsystem.common.jsbridge.BridgeWebView;
import com.zensalio.txsystem.common.servece.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import config.AppConfig;
import server.BackendServer;
import testing.MainLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The print screen as the shell's print action opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrintViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private Intent opened;
    private ActivityController<PrintViewActivity> controller;
    private PrintViewActivity print;

    @Before
    public void openFromTheShell() throws Exception {
        // FileProvider keeps each authority's roots for the process; every test has other folders
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        // Both preference values are written before the shell is built, so on start it goes
        // straight to the stored host instead of asking for agreement or a host first.
        app.getSharedPreferences("Tx_Priority", Context.MODE_PRIVATE).edit().putString("agree", "1").commit();
        app.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).edit().putString("HOST_NODE", server.baseUrl()).commit();
        AppConfig.setHost(server.baseUrl());
        ShellMainActivity shell = Robolectric.buildActivity(ShellMainActivity.class).setup().get();
        BridgeWebView web = shell.findViewById(R.id.webView);
        ((BridgeWebView.Bridge) shadowOf(web).getJavascriptInterface(BridgeWebView.BRIDGE))
                .send("{\"action\":\"print\",\"message\":\"" + server.baseUrl() + "/files/notice.txt\"}", "cb1");
        // Idling runs the bridge message handler, which starts the print screen that is read next.
        shadowOf(Looper.getMainLooper()).idle();
        opened = shadowOf(shell).getNextStartedActivity();
        // The same intent is kept so another test can build a second print screen exactly as the
        // shell opened it.
        controller = Robolectric.buildActivity(PrintViewActivity.class, opened).setup();
        print = controller.get();
        // the binding shows "none installed" before the plug-in list arrives: wait for the list itself
        MainLooper.runUntil("the plug-ins and the document", () -> org.robolectric.util.ReflectionHelpers.getField(print, "beans") != null
                && print.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Invalidating and idling make the options menu prepare again with the current plug-in count
     * before the item's enabled flag is read.
     */
    private boolean printEnabled() {
        print.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = print.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.item_common_print).isEnabled();
    }

    @Test
    public void aDocumentIsPrintedThroughAnInstalledPlugin() throws Exception {
        TextView info = print.findViewById(R.id.tv_printinfo);
        assertEquals("未安装打印插件，点击下载安装", info.getText().toString());
        assertFalse(printEnabled());

        // A package is installed in the shadow package manager and PACKAGE_ADDED is broadcast. The
        // screen must then count one plug-in and enable the print item.
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "demo.print.plugin.a";
        shadowOf(app.getPackageManager()).installPackage(plugin);
        print.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:demo.print.plugin.a")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已安装打印插件 1 个，点击查看", info.getText().toString());
        assertTrue(printEnabled());

        // Printing hands off an ACTION_VIEW intent whose type matches the .txt document and whose
        // content URI comes from the app's fileprovider authority.
        shadowOf(print).clickMenuItem(R.id.item_common_print);
        Intent handOff = shadowOf(print).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handOff.getAction());
        assertEquals("text/plain", handOff.getType());
        assertEquals("com.zensalio.DustexplRiskwarn.fileprovider", handOff.getData().getAuthority());
    }

    @Test
    public void aMissingPluginIsDownloadedAndInstalled() throws Exception {
        String apkUrl = server.baseUrl() + "/app/file/download.action?fileuuid=print-plugin-a.apk";
        // The service is built by hand and registered for bindService, so the bind the screen
        // makes reaches this instance's binder.
        Intent bind = new Intent(print, FileDownloadService.class).putExtra("url", apkUrl);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(print, FileDownloadService.class), service.onBind(bind));

        print.findViewById(R.id.tv_printinfo).performClick();
        RecyclerView plugins = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_print);
        // The popup list is measured and laid out by hand because nothing lays out the popup
        // window, and without a layout the first row would have no view holder.
        plugins.measure(0, 0);
        plugins.layout(0, 0, 1000, 1000);
        plugins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();

        Intent[] install = new Intent[1];
        // Each pass drains every started activity and keeps only the one with the package-archive
        // type, so other starts in the queue do not hide it.
        MainLooper.runUntil("the plug-in's installer", () -> {
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if ("application/vnd.android.package-archive".equals(started.getType())) {
                    install[0] = started;
                }
            }
            return install[0] != null;
        });
        // The saved file's path under external storage keeps the URL's last segment, query
        // included, after topinfo/file.
        assertArrayEquals(Files.readAllBytes(server.files().resolve("print-plugin-a.apk")),
                Files.readAllBytes(Paths.get(android.os.Environment.getExternalStorageDirectory().getPath(),
                        "topinfo/file/download.action?fileuuid=print-plugin-a.apk")));
    }

    @Test
    public void aDocumentThatLoadsAfterTheScreenIsLeftStillShows() throws Exception {
        // The screen is created, started and stopped before the document can arrive, and the
        // document fragment must still be added afterwards.
        PrintViewActivity left = Robolectric.buildActivity(PrintViewActivity.class, opened).create().start().stop().get();
        MainLooper.runUntil("the document", () -> left.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
    }

    @Test
    public void aDownloadMessageLeftAtCloseDoesNotUnbindAgain() {
        // The service connection is declared unbindable. A download is started and a failure
        // message is posted, then the screen is destroyed, after which any further unbind throws
        // IllegalArgumentException. Idling delivers the queued message, and the test passes only
        // if it does not unbind again.
        shadowOf(app).declareComponentUnbindable(new ComponentName(print, FileDownloadService.class));
        print.startDownload(server.baseUrl() + "/app/file/download.action?fileuuid=print-plugin-a.apk");
        print.onMessage("下载失败"); // the service's failure, still queued as the screen closes
        controller.pause().stop().destroy();
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true); // the connection is gone
        shadowOf(Looper.getMainLooper()).idle();
    }
}
