/*
 * Downloads an APK from the "url" extra, shows progress in a notification and starts the system
 * installer once the file is complete. onBind and onStartCommand both register the receiver and
 * build a Downloader. On Android 10 and above it writes to the app's external Downloads directory,
 * below that to topinfo/file. Notification taps broadcast updateAction to DownloadReceiver, which
 * pauses, resumes, rebuilds after failure, or installs after success, depending on the shared
 * state. onProgress reports percent to an UpdateListener and, when the byte count reaches the
 * total size, calls installApk, which records the path in the static installPath and stops the
 * service.
 */
package com.zensalio.txsystem.common.servece;

import download.DownloadCallback;
import download.Downloader;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txbase.common.util.StringUtils;
import app.notify.NotificationHelper;

import java.io.File;
import java.util.UUID;

public class ForegroundUpdateAppService extends Service implements DownloadCallback {

    private String url;
    private String fileName;
    private String saveDir;
    /**
     * Total size from onStart. It is both the completion target in onProgress and the divisor for
     * the percent.
     */
    private int fileLength;
    private Downloader downloader;
    /**
     * Chooses the action for a notification tap and the label in updateProgress. It is set by the
     * receiver and by onProgress.
     */
    private DownloadState state = DownloadState.DOWNLOADING;
    private DownloadReceiver downloadReceiver;
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Last computed percent, reused when the receiver redraws the notification on pause or resume.
     */
    private int percent;
    /**
     * Computed when the class loads, so AppContextHolder needs a context first. The pending
     * intents and the receiver filter share it so taps reach DownloadReceiver.
     */
    public static final String updateAction = AppContextHolder.getContext().getPackageName() + ".UpdateAppService";
    /**
     * Static and empty until installApk sets it to the full path of the downloaded APK.
     */
    public static String installPath = "";

    private UpdateListener listener;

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
     * Lets a bound client reach this instance to call setListener.
     */
    public class DownloadBinder extends Binder {
        public ForegroundUpdateAppService getService() {
            return ForegroundUpdateAppService.this;
        }
    }

    public interface UpdateListener {
        void onProgress(int percent);
    }

    /**
     * 通过URL获取文件名
     *
     * @param urlString 下载链接
     * @return 文件名称
     */
    private String getFileName(String urlString) {
        if (StringUtils.isNotBlank(urlString)) {
            // Text after the last slash, e.g. "x/y/app.apk" gives "app.apk". A url with no slash
            // is returned whole.
            return urlString.substring(urlString.lastIndexOf("/") + 1);
        }
        return "";
    }

    /**
     * 创建每个通知对应的PendingIntent
     */
    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(updateAction);
        // A random request code keeps each notification's PendingIntent distinct.
        int requestCode = UUID.randomUUID().hashCode();
        // Android 12 and later require an explicit mutability flag, so IMMUTABLE is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 安装apk
     */
    private void installApk() {
        Log.i("FUpdateAppService","installApk");
        // The Android 10+ directory comes from getAbsolutePath with no trailing separator, while
        // the older one ends in "/". The check joins either form, e.g. ".../Download" + "/" +
        // "app.apk".
        installPath = downloader.getSaveDir();
        String separator = File.separator;
        if (!installPath.endsWith(separator)) {
            installPath += separator;
        }
        installPath += fileName;
        File file = new File(installPath);
        Log.i("FUpdateAppService","installApk:"+installPath);
        Log.i("FUpdateAppService","installApk:"+file.exists());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //从Service启动Activity需要此flag
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容android7.0，不能使用fileUri，因为android7.0以上不允许暴露fileUri，使用FileProvider共享文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //第一个参数是context,第二个参数是authority，对应在AndroidManifest.xml里添加的provider，第三个是文件
            Uri contentUri = FileProvider.getUriForFile(AppContextHolder.getContext(), FilePathUtils.getFileProviderAuthority(), file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0, a plain file Uri is handed to the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // Stopping triggers onDestroy, which unregisters the receiver. The downloader is already
        // marked finished, so it is not cancelled.
        stopSelf();
    }


    /**
     * 注册广播
     */
    private void registerDownloadReceiver() {
        if (downloadReceiver != null) {
            // Removing the old receiver keeps repeated bind or start calls from leaving two
            // receivers that would each act on one tap.
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(updateAction);
        registerReceiver(downloadReceiver, filter);
    }

    private final class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(updateAction)) {
                switch (state) {
                    case DOWNLOADING:
                        // Cancels the transfer, shows the paused label at the last percent and
                        // sets PAUSE so the next tap resumes.
                        downloader.cancel();
                        NotificationHelper.getInstance().show(ForegroundUpdateAppService.this, "已暂停下载，点击恢复：" + fileName, percent, createPendingIntent());
                        state = DownloadState.PAUSE;
                        break;
                    case PAUSE:
                        try {
                            // The state is flipped before start so progress during the restart
                            // shows the downloading label.
                            state = DownloadState.DOWNLOADING;
                            showProgressNotification(percent);
                            downloader.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            NotificationHelper.getInstance().cancel(ForegroundUpdateAppService.this);
                            stopSelf();
                        }
                        break;
                    case FAIL:
                        // Rebuilds the downloader for the same url and directory. It is not
                        // started here.
                        downloader = new Downloader(url, saveDir, ForegroundUpdateAppService.this);
                        state = DownloadState.DOWNLOADING;
                        showProgressNotification(percent);
                        break;
                    case SUCCESS:
                        //下载完毕后，点击通知安装
                        installApk();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        registerDownloadReceiver();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");
        fileName = getFileName(url);
        //保存文件路径:Android 10及以上为应用外部下载目录，否则为sd卡/topinfo/file/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The app-specific external Downloads directory needs no storage permission on Android
            // 10 and above.
            saveDir = getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            saveDir = Environment.getExternalStorageDirectory() + "/topinfo/file/";
        }
        // Built but not started. The transfer begins in onStart.
        downloader = new Downloader(url, saveDir, this);
        Log.i("FUpdateAppService","onBind-->"+url);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("FUpdateAppService","onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only an unfinished download. A completed one was marked finished in onProgress.
        if (downloader != null && !downloader.isFinished()) {
            downloader.cancel();
        }
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("FUpdateAppService","onStartCommand");
        registerDownloadReceiver();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");
        fileName = getFileName(url);
        //保存文件路径:Android 10及以上为应用外部下载目录，否则为sd卡/topinfo/file/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveDir = getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            saveDir = Environment.getExternalStorageDirectory() + "/topinfo/file/";
        }
        downloader = new Downloader(url, saveDir, this);
        // Not sticky: a restart after the service is killed would bring no intent and no url.
        return START_NOT_STICKY;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(int fileSize) {
        try {
            fileLength = fileSize;
            // Shows 0% before starting. Any exception from start stops the service.
            showProgressNotification(0);
            downloader.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    @Override
    public void onProgress(int progress) {
        updateProgress(progress);
        // On an exact match with the total size: set SUCCESS, mark finished, show 100%, then
        // launch the installer. installApk has already called stopSelf by the time the
        // notification is cancelled.
        if (progress == fileLength) {
            //下载完成
            state = DownloadState.SUCCESS;
            downloader.setFinished(true);
            showProgressNotification(100);
            installApk();
            NotificationHelper.getInstance().cancel(this);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * 显示通知
     *
     * @param progress
     */
    public void showProgressNotification(int progress) {
        NotificationHelper.getInstance().show(this, "正在下载：" + fileName, progress, createPendingIntent());
    }


    /**
     * 更新进度
     *
     * @param progress 进度值
     */
    public void updateProgress(int progress) {
        // For fileLength 8000 and progress 2000: 8000/2000 = 4.0, 100/4.0 = 25, truncated to an
        // int.
        percent = (int) (100 / ((double) fileLength / progress));
        // Keeps the paused label for progress that arrives after a pause.
        String message = state == DownloadState.PAUSE ? "已暂停下载，点击恢复：" : "正在下载：";
        NotificationHelper.getInstance().show(this, message + fileName, percent, createPendingIntent());
        if (listener != null) {
            listener.onProgress(percent);
        }
    }

}
