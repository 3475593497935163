/*
 * Downloads an APK from the "url" extra shown in a custom RemoteViews notification with a percent
 * label, a progress bar and a pause/resume button, then launches the installer when done. The
 * service can only be started, not bound. onStartCommand registers the receiver, picks the save
 * directory and builds the Downloader. onStart records the size and calls showNotification, which
 * creates notificationManager, notification and remoteViews. The receiver, onProgress and
 * updateNotification all reuse those three objects, so showNotification must run before any of
 * them. Button taps broadcast updateAction, and the receiver toggles only between DOWNLOADING and
 * PAUSE.
 */
package com.zensalio.txsystem.common.servece;

import download.DownloadCallback;
import download.Downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.R;

import java.io.File;
import java.util.UUID;

public class UpdateAppService extends Service implements DownloadCallback {

    private String fileName;
    private int fileLength;
    /**
     * Every notify and cancel uses this one id, so each update replaces the same notification.
     */
    private int notificationId = 100;
    /**
     * Set in onStartCommand; it calls onStart and onProgress back on this service.
     */
    private Downloader downloader;
    private DownloadState state = DownloadState.DOWNLOADING;
    private NotificationManager notificationManager;
    /**
     * Built once in showNotification. Updates change remoteViews and then re-post this same
     * object.
     */
    private Notification notification;
    private RemoteViews remoteViews;
    private DownloadReceiver downloadReceiver;
    /**
     * Action of the button's broadcast and of the receiver's filter, so button taps reach this
     * service.
     */
    private final String updateAction = AppContextHolder.getContext().getPackageName() + ".UpdateAppService";
    /**
     * Static and empty until installApk sets it to the downloaded APK's path.
     */
    public static String installPath = "";

    /**
     * 下载状态
     */
    private enum DownloadState {
        DOWNLOADING,
        PAUSE,
        FAIL,
        SUCCESS
    }

    /**
     * 通过URL获取文件名
     *
     * @param urlString 下载链接
     * @return 文件名称
     */
    private String getFileName(String urlString) {
        if (StringUtils.isNotBlank(urlString)) {
            // Text after the last slash, e.g. "x/y/app.apk" gives "app.apk". With no slash the
            // whole url is kept.
            return urlString.substring(urlString.lastIndexOf("/") + 1);
        }
        return "";
    }

    /**
     * 创建PendingIntent
     */
    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(updateAction);
        // A random request code keeps each PendingIntent distinct from earlier ones for the same
        // action.
        int requestCode = UUID.randomUUID().hashCode();
        // Android 12 and later require a mutability flag, so IMMUTABLE is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(AppContextHolder.getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(AppContextHolder.getContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private final class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(updateAction)) {
                // A new PendingIntent is attached to the button on each tap, replacing the one
                // from the previous state.
                PendingIntent pendingIntent = createPendingIntent();
                switch (state) {
                    case DOWNLOADING:
                        // Cancels the transfer, relabels the button and message with the paused
                        // strings, re-posts and sets PAUSE.
                        downloader.cancel();
                        remoteViews.setTextViewText(R.id.btn_notification, AppContextHolder.getString(R.string.txSystem_updateapp_down));
                        remoteViews.setTextViewText(R.id.tv_notification_message, AppContextHolder.getString(R.string.txSystem_updateapp_pauseing));
                        remoteViews.setOnClickPendingIntent(R.id.btn_notification, pendingIntent);
                        notificationManager.notify(notificationId, notification);
                        state = DownloadState.PAUSE;
                        break;
                    case PAUSE:
                        try {
                            // The state becomes DOWNLOADING before the labels change and start
                            // runs. A failure removes the notification and stops the service.
                            state = DownloadState.DOWNLOADING;
                            remoteViews.setTextViewText(R.id.btn_notification, AppContextHolder.getString(R.string.txSystem_updateapp_pause));
                            remoteViews.setTextViewText(R.id.tv_notification_message, AppContextHolder.getString(R.string.txSystem_updateapp_downing));
                            remoteViews.setOnClickPendingIntent(R.id.btn_notification, pendingIntent);
                            notificationManager.notify(notificationId, notification);
                            downloader.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            notificationManager.cancel(notificationId);
                            stopSelf();
                        }
                        break;
                    // In FAIL or SUCCESS a tap does nothing.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 安装apk
     */
    private void installApk() {
        // Plain concatenation relies on the save directory ending in a separator, e.g.
        // ".../Download/" + "app.apk".
        installPath = downloader.getSaveDir() + fileName;
        File file = new File(installPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容android7.0，不能使用fileUri，因为android7.0以上不允许暴露fileUri，使用FileProvider共享文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //第一个参数是context,第二个参数是authority，对应在AndroidManifest.xml里添加的provider，第三个是文件
            Uri contentUri = FileProvider.getUriForFile(AppContextHolder.getContext(), FilePathUtils.getFileProviderAuthority(), file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // Stopping leads to onDestroy, which unregisters the receiver. The finished downloader is
        // not cancelled.
        stopSelf();
    }

    /**
     * 注册广播
     */
    private void registerDownloadReceiver() {
        // Dropping the old receiver stops a second start from leaving two receivers that would
        // both toggle on one tap.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(updateAction);
        registerReceiver(downloadReceiver, filter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind. The service runs only through startService with
        // a "url" extra.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloader != null && !downloader.isFinished()) {
            downloader.cancel();
        }
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        registerDownloadReceiver();
        // The start intent must carry extras with a "url" entry.
        Bundle bundle = intent.getExtras();
        String url = bundle.getString("url");
        fileName = getFileName(url);
        //保存文件路径:Android 10及以上为应用外部下载目录，否则为sd卡/topinfo/file/
        String saveDir = Environment.getExternalStorageDirectory() + "/topinfo/file/";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and above, a separator is appended so installApk's concatenation
            // yields a valid path.
            saveDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
        }
        // Built but not started. The transfer begins in onStart.
        downloader = new Downloader(url, saveDir, this);
        // Not sticky: a restart after the service is killed would bring no intent and no url.
        return START_NOT_STICKY;
    }

    @Override
    public void onStart(int fileSize) {
        try {
            // fileLength is set before showNotification because the progress bar uses it as its
            // maximum.
            fileLength = fileSize;
            showNotification(fileName);
            downloader.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the notification and stops the service if building it or starting the
            // download throws.
            notificationManager.cancel(notificationId);
            stopSelf();
        }
    }

    @Override
    public void onProgress(int progress) {
        updateNotification(progress);
        // Completion is an exact match with fileLength. The button becomes an install label, the
        // final post plays the default sound, then the installer opens and the notification is
        // removed.
        if (progress == fileLength) {
            //下载完成
            state = DownloadState.SUCCESS;
            downloader.setFinished(true);
            remoteViews.setTextViewText(R.id.btn_notification, AppContextHolder.getString(R.string.txSystem_updateapp_install));
            remoteViews.setTextViewText(R.id.tv_notification_message, AppContextHolder.getString(R.string.txSystem_updateapp_downfinish));
            // Only the final post carries the default sound. Earlier updates use the notification
            // as built.
            notification.defaults = Notification.DEFAULT_SOUND;
            notificationManager.notify(notificationId, notification);
            installApk();
            // installApk has already called stopSelf by the time this cancel runs.
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * 显示通知
     *
     * @param appName 应用程序名称
     */
    public void showNotification(String appName) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0 and above, a notification posts only if a channel with this id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "importance");
        builder.setTicker(AppContextHolder.getString(R.string.txSystem_updateapp_downing));
        //不可移除
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_txsystem_download);
        // Together with setOngoing, the notification stays until notificationManager.cancel
        // removes it.
        builder.setAutoCancel(false);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_view);
        //设置通知栏标题
        remoteViews.setTextViewText(R.id.tv_notification_appName, appName);
        remoteViews.setTextViewText(R.id.tv_notificationPercent, "0%");
        remoteViews.setTextViewText(R.id.btn_notification, AppContextHolder.getString(R.string.txSystem_updateapp_pause));
        // The bar's maximum is the raw byte total, not 100, so updateNotification passes the raw
        // progress.
        remoteViews.setProgressBar(R.id.pb_notificationProgress, fileLength, 0, false);
        //点击通知事件
        PendingIntent pendingIntent = createPendingIntent();
        remoteViews.setOnClickPendingIntent(R.id.btn_notification, pendingIntent);
        builder.setContent(remoteViews);
        // Kept in a field so later updates re-post this object after changing remoteViews.
        notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 更新通知栏进度
     *
     * @param progress 进度值
     */
    public void updateNotification(int progress) {
        // For fileLength 4000 and progress 1000: 4000/1000 = 4.0, 100/4.0 = 25, shown as "25%".
        int percent = (int) (100 / ((double) fileLength / progress));
        remoteViews.setTextViewText(R.id.tv_notificationPercent, percent + "%");
        // Raw progress against the raw total moves the bar to the same fraction as the percent
        // label.
        remoteViews.setProgressBar(R.id.pb_notificationProgress, fileLength, progress, false);
        notificationManager.notify(notificationId, notification);
    }

}
