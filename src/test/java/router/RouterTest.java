package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import lifecycle.ActivityStack;

/** Screens opened by path, from the newest activity, and the app's exit. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void opensTheScreenOfAPathWithItsExtras() {
        Router.getInstance().build("/app/test/tabaty").withString("url", "a.pdf").withInt("file_source", 2).navigate();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zensalio.tuxun.activity.test.TestTabActivity", started.getComponent().getClassName());
        assertEquals("a.pdf", started.getStringExtra("url"));
        assertEquals(2, started.getIntExtra("file_source", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0); // no activity was live

        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("hik_url", "rtsp://camera");
        Router.getInstance().build("/txsystem/common/hikplayer").withBundle(bundle).withBoolean("b", true).navigate();
        Intent fromLive = shadowOf(live).getNextStartedActivity();
        assertEquals("rtsp://camera", fromLive.getStringExtra("hik_url"));
        assertTrue(fromLive.getBooleanExtra("b", false));

        Router.getInstance().build("/no/such/screen").navigate();
        assertNull(shadowOf(live).getNextStartedActivity());

        Router.getInstance().build("/txsystem/host/editaty").navigateForResult(live, 100);
        ShadowActivity.IntentForResult forResult = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(100, forResult.requestCode);
        assertEquals("com.zensalio.txsystem.activity.host.HostEditActivity", forResult.intent.getComponent().getClassName());

    }

    @Test
    public void finishAllEndsEveryLiveActivity() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(second, ActivityStack.getInstance().top());
        ActivityStack.getInstance().finishAll(second);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
