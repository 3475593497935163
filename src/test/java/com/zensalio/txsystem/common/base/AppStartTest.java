/*
 * Tests the application class as Robolectric builds it from the manifest, calling onCreate again
 * after changing manifest meta-data, shared preferences or the reported manufacturer. AppConfig
 * and PushConfig keep their values in static fields, which outlive each onCreate, so
 * forgetSettings clears them before each run. That way every assertion reflects only what that run
 * read. The first test shows that a stored host, token and user take precedence over the manifest.
 * The second switches the manufacturer to check which push service is chosen and what the push
 * callbacks record.
 */
package com.zensalio.txsystem.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessaging;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.receiver.HuaweiPushService;
import com.zensalio.txsystem.receiver.XiaomiPushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.session.UserPrefs;
import config.AppConfig;
import config.AppConfig.PushConfig;

import java.util.Collections;

/** The application as the manifest starts it: settings, the stored session, push per brand. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric instantiates the application named in the manifest, so the cast holds only while
     * that is SystemApplication.
     */
    private final SystemApplication app = (SystemApplication) RuntimeEnvironment.getApplication();

    private Bundle meta() {
        // The live meta-data bundle of the installed package is returned, so puts into it change
        // what the next onCreate reads.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    @Before
    public void forgetSettings() {
        AppConfig.setHost("");
        AppConfig.token = "";
        AppConfig.UserInfo.userUuid = "";
        PushConfig.pushType = null;
        PushConfig.brand = PushConfig.PushBrand.NULL;
    }

    @Test
    public void startReadsTheManifestThenTheStoredSession() {
        // Robolectric has already run onCreate once before the test body, so the context holder
        // and the "importance" notification channel must already exist.
        assertSame(app, AppContextHolder.getContext());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("importance"));

        meta().putString("host", "backend.test:8080");
        meta().putString("com.huawei.hms.client.appid", "appid=10086");
        meta().putString("hikappkey", "hik-key");
        app.onCreate();
        assertEquals("http://backend.test:8080", AppConfig.baseUrl);
        // The appid meta-data reads "appid=10086", and only the part after "appid=" is kept.
        assertEquals("10086", AppConfig.HuaweiConfig.appId);
        assertEquals("hik-key", AppConfig.hikAppKey);

        app.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).edit().putString("HOST_NODE", "saved.test:9090").commit();
        app.getSharedPreferences("TOKEN_ACCESS", Context.MODE_PRIVATE).edit().putString("token_access", "t-1").commit();
        SysUserBean user = new SysUserBean();
        user.setUserUuid("u001");
        user.setDepartmentName("粉尘监测组");
        UserPrefs.saveUser(user);
        // Clearing the statics between writing the session and restarting ensures that the values
        // asserted next come only from the stored preferences.
        forgetSettings();
        app.onCreate();
        assertEquals("http://saved.test:9090", AppConfig.baseUrl); // the stored host wins over the manifest's
        assertEquals("t-1", AppConfig.token);
        assertEquals("u001", AppConfig.UserInfo.userUuid);
        assertEquals("粉尘监测组", AppConfig.UserInfo.departmentName);
    }

    private void startOn(String manufacturer) {
        // The manufacturer string picks the push service; push is switched on in meta-data and
        // statics are reset before each restart.
        ShadowBuild.setManufacturer(manufacturer);
        meta().putBoolean("pushenable", true);
        forgetSettings();
        app.onCreate();
    }

    @Test
    public void pushIsSetUpForThePhonesBrand() {
        startOn("HUAWEI");
        assertEquals(PushConfig.PushType.HUAWEI, PushConfig.pushType);
        assertTrue(HmsMessaging.getInstance(app).isAutoInitEnabled());
        // The brand and the registration id are checked only after the Huawei token callback; the
        // push type alone is set at start.
        new HuaweiPushService().onNewToken("hw-token");
        assertEquals(PushConfig.PushBrand.HUAWEI, PushConfig.brand);
        assertEquals("hw-token", AppConfig.HuaweiConfig.regId);

        startOn("Xiaomi");
        assertEquals(PushConfig.PushType.XIAOMI, PushConfig.pushType);
        new XiaomiPushReceiver().onReceiveRegisterResult(app,
                new MiPushCommandMessage(MiPushClient.COMMAND_REGISTER, 0, Collections.singletonList("mi-id")));
        assertEquals(PushConfig.PushBrand.XIAOMI, PushConfig.brand);
        assertEquals("mi-id", AppConfig.XiaomiConfig.regId);

        startOn("vivo");
        assertEquals(PushConfig.PushType.VIVO, PushConfig.pushType);

        startOn("OPPO");
        // OPPO and any other maker get no push type.
        assertNull(PushConfig.pushType);
        startOn("Google");
        assertNull(PushConfig.pushType);
        // The brand is back at NULL because startOn reset it and no callback ran afterwards.
        assertEquals(PushConfig.PushBrand.NULL, PushConfig.brand);
    }
}
