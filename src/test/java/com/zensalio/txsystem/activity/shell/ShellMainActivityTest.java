/*
 * Starts the shell under Robolectric the way the launcher would, with a BackendServer on the stubs
 * data. Setup clears FileProvider's static cache of roots, resets the static AppConfig host,
 * privacy flag and push brand, and grants the storage and camera permissions. startWithHost writes
 * the agreement and the server host to shared preferences before building the activity. ask() and
 * scan() push a JSON action through the web view's bridge and read the reply from the last
 * evaluated script. The tests cover first start, the host form, geolocation, the update download,
 * the bridge actions, file download and its notification, back handling, the Hik player and QR
 * scanning.
 */
package com.zensalio.txsystem.activity.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.EditText;

import com.zensalio.txsystem.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zensalio.txsystem.activity.host.HostEditActivity;
import com.zensalio.txsystem.common.hik.HikPlayerActivity;
import com.zensalio.txsystem.common.jsbridge.BridgeWebView;
import com.zensalio.txsystem.common.qrcode.CaptureActivity;
import com.zensalio.txsystem.common.servece.FileDownloadService;
import com.zensalio.txsystem.common.servece.ForegroundUpdateAppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import config.AppConfig;
import dialog.PrivacyDialog;
import server.BackendServer;
import testing.MainLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The shell as it starts from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws IOException {
        // FileProvider keeps each authority's roots for the process; every test has other folders
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        // AppConfig's fields are static and outlive each test in the process, so they are reset
        // here before any activity reads them.
        AppConfig.setHost("");
        AppConfig.privacyAccepted = false;
        AppConfig.PushConfig.brand = AppConfig.PushConfig.PushBrand.NULL;
        // The permissions are granted up front so no runtime permission request interrupts the
        // flows below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The shell with privacy agreed and a host stored, as on a later start. */
    private ShellMainActivity startWithHost() {
        // These are the same preference names and keys the host form writes, as the host test
        // below confirms.
        app.getSharedPreferences("Tx_Priority", Context.MODE_PRIVATE).edit().putString("agree", "1").commit();
        app.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).edit().putString("HOST_NODE", server.baseUrl()).commit();
        return Robolectric.buildActivity(ShellMainActivity.class).setup().get();
    }

    @Test
    public void firstStartAsksForPrivacyThenTheHost() throws Exception {
        // With no agreement stored, the privacy dialog shows first. Its policy link opens a page
        // whose url extra is a path with no host.
        ShellMainActivity shell = Robolectric.buildActivity(ShellMainActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        privacy.findViewById(R.id.tv_policy).performClick();
        Intent page = shadowOf(shell).getNextStartedActivity();
        assertEquals("/html/policy.html", page.getStringExtra("url"));

        // Agreeing closes the dialog and opens HostEditActivity for a result with request code
        // 100.
        privacy.findViewById(R.id.btn_agree).performClick();
        assertFalse(privacy.isShowing());
        ShadowActivity.IntentForResult hostEdit = shadowOf(shell).getNextStartedActivityForResult();
        assertEquals(100, hostEdit.requestCode);
        assertEquals(HostEditActivity.class.getName(), hostEdit.intent.getComponent().getClassName());
    }

    @Test
    public void aSavedHostLoadsTheIndexPage() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        app.getSharedPreferences("Tx_Priority", Context.MODE_PRIVATE).edit().putString("agree", "1").commit();
        ActivityController<HostEditActivity> hostEdit = Robolectric.buildActivity(HostEditActivity.class).setup();
        // An empty save must toast and keep the form open. A typed URL is stored under
        // HOST_SHARE/HOST_NODE and returns RESULT_OK.
        hostEdit.get().findViewById(R.id.btn_save).performClick(); // nothing typed yet
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务器地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(hostEdit.get().isFinishing());
        ((EditText) hostEdit.get().findViewById(R.id.et_host)).setText(server.baseUrl());
        hostEdit.get().findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(hostEdit.get()).getResultCode());
        assertEquals(server.baseUrl(), app.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).getString("HOST_NODE", ""));

        // A fresh shell reads the stored host and loads the index page below it.
        ShellMainActivity shell = Robolectric.buildActivity(ShellMainActivity.class).setup().get();
        ShadowWebView page = shadowOf((BridgeWebView) shell.findViewById(R.id.webView));
        MainLooper.runUntil("the index page", () -> page.getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "/h5/index.html#/pages/index/index", page.getLastLoadedUrl());
    }

    @Test
    public void onlyTheAppsOwnServerGetsTheLocation() throws Exception {
        ShellMainActivity shell = startWithHost();
        WebChromeClient chrome = shadowOf((BridgeWebView) shell.findViewById(R.id.webView)).getWebChromeClient();
        java.util.Map<String, Boolean> granted = new java.util.HashMap<>();
        // The callback records each origin's allow flag. The server's own origin must be granted
        // and the other origin refused.
        for (String origin : new String[]{server.baseUrl() + "/", "http://elsewhere.test/"}) {
            chrome.onGeolocationPermissionsShowPrompt(origin, (asking, allow, retain) -> granted.put(asking, allow));
        }
        assertEquals(true, granted.get(server.baseUrl() + "/"));
        assertEquals(false, granted.get("http://elsewhere.test/"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        ShellMainActivity shell = startWithHost();
        Intent bind = new Intent(shell, ForegroundUpdateAppService.class).putExtra("url", server.baseUrl() + "/files/DustexplRiskwarn-2.apk");
        // Creating the service must lead the shell to offer the update in an appcompat
        // AlertDialog, which the wait watches for.
        ForegroundUpdateAppService service = Robolectric.buildService(ForegroundUpdateAppService.class, bind).create().get();
        MainLooper.runUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The binder is registered before the positive button is pressed, so the bind that the
        // button triggers reaches this service.
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(shell, ForegroundUpdateAppService.class), binder);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent[] install = new Intent[1];
        MainLooper.runUntil("the installer", () -> {
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    install[0] = started;
                }
            }
            return install[0] != null;
        });
        // The installer intent must carry the package-archive type, and the file at installPath
        // must match the server's apk byte for byte.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(ForegroundUpdateAppService.installPath);
        assertArrayEquals(Files.readAllBytes(server.files().resolve("DustexplRiskwarn-2.apk")), Files.readAllBytes(apk.toPath()));
    }

    /** Sends the page's message through the bridge and answers what the app says back. */
    private static String ask(ShellMainActivity shell, String message) throws Exception {
        ShadowWebView page = shadowOf((BridgeWebView) shell.findViewById(R.id.webView));
        String before = page.getLastEvaluatedJavascript();
        ((BridgeWebView.Bridge) page.getJavascriptInterface(BridgeWebView.BRIDGE)).send(message, "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        String script = page.getLastEvaluatedJavascript();
        if (script == null || script.equals(before)) {
            return null;
        }
        String argument = script.substring(script.indexOf("(\"cb1\",") + 7, script.lastIndexOf(')'));
        return (String) com.alibaba.fastjson.JSON.parse(argument);
    }

    @Test
    public void thePageAsksTheAppThroughTheBridge() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        ShellMainActivity shell = startWithHost();
        // With the brand reset, the push info reports an empty band. Once the Huawei brand and a
        // regId are set, the reply includes that token.
        assertTrue(ask(shell, "{\"action\":\"getpushinfo\"}").contains("\"band\":\"\""));
        AppConfig.PushConfig.brand = AppConfig.PushConfig.PushBrand.HUAWEI;
        AppConfig.HuaweiConfig.regId = "hw-token";
        assertTrue(ask(shell, "{\"action\":\"getpushinfo\"}").contains("hw-token"));

        BridgeWebView web = shell.findViewById(R.id.webView);
        MainLooper.runUntil("the index page", () -> web.getUrl() != null);
        // setuser stores a user and a remark, and getuser from the app's page returns both. After
        // another origin is loaded, the reply still has the user but no longer the remark.
        ask(shell, "{\"action\":\"setuser\",\"message\":\"zhangwei\",\"remark\":\"secret\"}");
        String user = ask(shell, "{\"action\":\"getuser\"}");
        assertTrue(user, user.contains("zhangwei") && user.contains("secret"));
        web.loadUrl("http://elsewhere.test/");
        user = ask(shell, "{\"action\":\"getuser\"}");
        assertTrue(user, user.contains("zhangwei") && !user.contains("secret"));

        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        // The image is sent as a data URL. The shell must toast and leave exactly one file in the
        // pictures folder under the app's directory.
        ask(shell, "{\"action\":\"base64img\",\"message\":\"data:image/png;base64," + png + "\"}");
        assertEquals("图片保存成功，请打开相册查看", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DustexplRiskwarn").listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void aBigFileIsDownloadedThenOpened() throws Exception {
        ShellMainActivity shell = startWithHost();
        String url = server.baseUrl() + "/files/notice.txt";
        Intent bind = new Intent(shell, FileDownloadService.class).putExtra("url", url);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(shell, FileDownloadService.class), service.onBind(bind));

        // The file must be saved under topinfo/file with its own name and opened in
        // X5FileViewActivity, whose file_path extra points at that file.
        ask(shell, "{\"action\":\"bigfile\",\"message\":\"" + url + "\"}");
        MainLooper.runUntil("the document viewer", () -> shadowOf(shell).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(shell).getNextStartedActivity();
        assertEquals("com.zensalio.txsystem.common.tbs.X5FileViewActivity", viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra("file_path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "topinfo/file/notice.txt"), saved);
        assertArrayEquals(Files.readAllBytes(server.files().resolve("notice.txt")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void oneTapOnTheDownloadNotificationPausesIt() throws Exception {
        Intent intent = new Intent(app, FileDownloadService.class).putExtra("url", server.baseUrl() + "/files/missing.txt");
        ServiceController<FileDownloadService> download = Robolectric.buildService(FileDownloadService.class, intent).create();
        // The service is both bound and started. showProgressNotification posts notification 1,
        // and sending its content intent must switch its title to the paused text naming the file.
        download.get().onBind(intent); // bound by a screen, and started as well
        download.startCommand(0, 1);
        download.get().showProgressNotification(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getNotification(1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已暂停下载，点击恢复：missing.txt", shadowOf(shadowOf(manager).getNotification(1)).getContentTitle());
    }

    @Test
    public void backGoesBackInThePageOrExitsOnTheSecondPress() throws Exception {
        ActivityController<ShellMainActivity> controller = Robolectric.buildActivity(ShellMainActivity.class).setup();
        ShellMainActivity shell = controller.get();
        BridgeWebView web = shell.findViewById(R.id.webView);
        web.loadUrl(server.baseUrl() + "/h5/index.html#/pages/report/report");
        // On a page that is not the index with history available, back is consumed and loads
        // javascript:uni.navigateBack().
        shadowOf(web).setCanGoBack(true);
        assertTrue(shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:uni.navigateBack()", shadowOf(web).getLastLoadedUrl());

        web.loadUrl(server.baseUrl() + "/h5/index.html#/pages/index/index");
        // On the index page, the first back only toasts, and a second press with no time in
        // between finishes the shell.
        shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shell.isFinishing());
        shell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shell.isFinishing());
    }

    @Test
    public void theHikPlayerOpensFromThePageAndPlays() throws Exception {
        ShellMainActivity shell = startWithHost();
        // A URL that is not rtsp is refused with the URL-error toast, while an rtsp URL opens the
        // player with a hik_url extra.
        ask(shell, "{\"action\":\"hik_player\",\"message\":\"http://127.0.0.1/live\"}");
        assertEquals(app.getString(R.string.hik_player_url_error), ShadowToast.getTextOfLatestToast());

        String url = "rtsp://127.0.0.1:554/Streaming/Channels/101";
        ask(shell, "{\"action\":\"hik_player\",\"message\":\"" + url + "\"}");
        Intent open = shadowOf(shell).getNextStartedActivity();
        assertEquals(url, open.getStringExtra("hik_url"));
        HikPlayerActivity player = Robolectric.buildActivity(HikPlayerActivity.class, open).setup().get();
        player.findViewById(R.id.start).performClick();
        // Playback counts as started once the texture view keeps the screen on. By then the
        // progress bar and the hint text must both be gone.
        MainLooper.runUntil("the stream", () -> player.findViewById(R.id.texture_view).getKeepScreenOn());
        assertEquals(View.GONE, player.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.result_hint_text).getVisibility());
    }

    /** Starts a scan from the page, lets the screen do what scan does, and answers its result. */
    private String scan(java.util.function.Consumer<CaptureActivity> scan) throws Exception {
        ShellMainActivity shell = startWithHost();
        // The scan action has no immediate reply, so the bridge answers only after the capture
        // result returns.
        assertNull(ask(shell, "{\"action\":\"qrcode_scan\"}"));
        ShadowActivity.IntentForResult started = shadowOf(shell).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        scan.accept(capture);
        MainLooper.runUntil("the scan's end", capture::isFinishing);
        ShadowWebView page = shadowOf((BridgeWebView) shell.findViewById(R.id.webView));
        // The capture screen's result code and intent are handed back to the shell's pending
        // request 101, and the reply is parsed the same way as in ask.
        shadowOf(shell).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String script = page.getLastEvaluatedJavascript();
        return (String) com.alibaba.fastjson.JSON.parse(script.substring(script.indexOf("(\"cb1\",") + 7, script.lastIndexOf(')')));
    }

    @Test
    public void aScannedQrCodeGoesToThePage() throws Exception {
        String text = "https://example.com/device?id=42";
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 240);
        // An NV21 frame of 320 by 240 is 76800 luminance bytes followed by 38400 colour bytes,
        // 115200 in all. Filling everything with 128 sets the colour plane.
        byte[] nv21 = new byte[320 * 240 * 3 / 2]; // luminance, then a grey colour plane
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < 320 * 240; i++) {
            // Byte i is pixel x = i % 320, y = i / 320. It is 0 where the QR matrix is set and 255
            // elsewhere.
            nv21[i] = (byte) (code.get(i % 320, i / 320) ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters frame = camera.getParameters();
        // The preview size is set to the frame's size so the decoder reads the bytes with the
        // right width and height.
        frame.setPreviewSize(320, 240);
        camera.setParameters(frame);
        assertEquals(text, scan(capture -> capture.onPreviewFrame(nv21, camera)));
    }

    @Test
    public void aCancelledScanAnswersEmpty() throws Exception {
        // Cancelling ends the capture screen without a code, and the page receives an empty
        // string.
        assertEquals("", scan(capture -> capture.findViewById(R.id.tv_cancel).performClick()));
    }
}
