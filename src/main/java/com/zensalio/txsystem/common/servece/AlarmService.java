/*
 * Five seconds after this service is first started, it shows a long toast warning that another app
 * is covering this one. The toast names the top activity of the foremost running task. The first
 * onStartCommand posts the check to a Handler and then calls stopSelf right away.
 */
package com.zensalio.txsystem.common.servece;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zensalio.txbase.common.util.ToastUtils;

public class AlarmService extends Service {
    /**
     * Set only once, so later onStartCommand calls on the same instance post no further check.
     */
    boolean started = false;
    Handler handler = new Handler();

    Runnable topActivityChecker = new Runnable() {
        @Override
        public void run() {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
            ToastUtils.showLongToastText("一个非系统应用覆盖了您的应用，请注意使用安全：" + taskInfo.topActivity.getShortClassName());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (!started) {
            started = true;
            handler.postDelayed(topActivityChecker, 5000);
            stopSelf();
        }
        return START_STICKY;
    }
}
