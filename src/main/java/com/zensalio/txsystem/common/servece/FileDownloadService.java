/*
 * Downloads the file named by the "url" extra into topinfo/file on external storage, shows its
 * progress in a notification and reports messages, percent and file path to a DownloadListener.
 * Both onBind and onStartCommand register the receiver, read the url and build a Downloader with
 * this service as its callback. Taps on the notification broadcast downloadAction back to
 * DownloadReceiver, which acts on the shared state field: pause, resume, rebuild after failure, or
 * stop after success. onStart records the total size and starts the download. onProgress turns
 * each byte count into a percent and marks SUCCESS when the count reaches that size.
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
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.StringUtils;
import app.notify.NotificationHelper;

import java.util.UUID;

public class FileDownloadService extends Service implements DownloadCallback {

    private String url;
    private String fileName;
    private String saveDir;
    /**
     * Total size given to onStart. onProgress compares against it to detect completion, and
     * updateProgress divides by it to get the percent.
     */
    private int fileLength;
    private Downloader downloader;
    private String filePath;//保存文件路径

    /**
     * Decides what a notification tap does in DownloadReceiver and which label updateProgress
     * shows. It is changed by the receiver and by onProgress.
     */
    private DownloadState state = DownloadState.DOWNLOADING;

    private DownloadReceiver downloadReceiver;
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Last percent from updateProgress (0 to 100), reused when the receiver redraws the paused or
     * resumed notification.
     */
    private int percent;
    /**
     * Built when the class loads, so AppContextHolder must already hold a context by then. The
     * pending intents and the receiver filter share this action, which routes notification taps
     * back to DownloadReceiver.
     */
    public static final String downloadAction = AppContextHolder.getContext().getPackageName() + ".FileDownloadService";

    private DownloadListener listener;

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
     * Gives a bound client this service instance so it can call setListener.
     */
    public class DownloadBinder extends Binder {
        public FileDownloadService getService() {
            return FileDownloadService.this;
        }
    }

    public interface DownloadListener {

        /**
         * 提示消息
         *
         * @param message
         */
        void onMessage(String message);
        /**
         * 更新进度监听器
         *
         * @param percent  下载百分比
         * @param filePath 下载文件路径
         */
        void onProgress(int percent, String filePath);
    }

    /**
     * 通过URL获取文件名
     *
     * @param urlString 下载链接
     * @return 文件名称
     */
    private String getFileName(String urlString) {
        if (StringUtils.isNotBlank(urlString)) {
            // Keeps the text after the last slash, so "a/b/c.pdf" gives "c.pdf". With no slash,
            // lastIndexOf is -1 and the whole string is returned.
            return urlString.substring(urlString.lastIndexOf("/") + 1);
        }
        return "";
    }

    /**
     * 创建每个通知对应的PendingIntent
     */
    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(downloadAction);
        // A random request code gives each notification its own PendingIntent instead of reusing
        // one that matches on the same action.
        int requestCode = UUID.randomUUID().hashCode();
        // Android 12 (S) and later require a mutability flag on PendingIntents, so IMMUTABLE is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(AppContextHolder.getContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(AppContextHolder.getContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 注册广播
     */
    private void registerDownloadReceiver() {
        // Drops the previous receiver first. If repeated bind or start calls left two receivers,
        // one tap would toggle the state twice.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(downloadAction);
        registerReceiver(downloadReceiver, filter);
    }

    private final class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(downloadAction)) {
                switch (state) {
                    case DOWNLOADING:
                        // Pausing cancels the transfer, shows the paused label at the last percent
                        // and sets PAUSE so the next tap resumes.
                        downloader.cancel();
                        NotificationHelper.getInstance().show(FileDownloadService.this, "已暂停下载，点击恢复：" + fileName, percent, createPendingIntent());
                        state = DownloadState.PAUSE;
                        break;
                    case PAUSE:
                        try {
                            // The state is set before start so progress arriving during the
                            // restart carries the downloading label.
                            state = DownloadState.DOWNLOADING;
                            showProgressNotification(percent);
                            downloader.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            NotificationHelper.getInstance().cancel(FileDownloadService.this);
                            stopSelf();
                        }
                        break;
                    case FAIL:
                        // Replaces the downloader with a fresh one for the same url and directory,
                        // without calling start here.
                        downloader = new Downloader(url, saveDir, FileDownloadService.this);
                        state = DownloadState.DOWNLOADING;
                        showProgressNotification(percent);
                        break;
                    case SUCCESS:
                        // After success, a tap redraws the notification and then stops the
                        // service.
                        showProgressNotification(percent);
                        stopSelf();
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Same setup as onStartCommand. The binding intent must carry extras with a "url" entry.
        registerDownloadReceiver();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");
        fileName = getFileName(url);
        //保存文件路径:sd卡/topinfo/file/
        saveDir = Environment.getExternalStorageDirectory() + "/topinfo/file/";
        //下载文件路径 sd卡/topinfo/file/文件名
        filePath = saveDir + fileName;
        // Built but not started here. The transfer begins in the onStart callback.
        downloader = new Downloader(url, saveDir, this);
        Log.i("FileDownloadService", "onBind-->" + url);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("FileDownloadService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only an unfinished download. onProgress marks it finished on completion, so a
        // completed download is left alone.
        if (downloader != null && !downloader.isFinished()) {
            downloader.cancel();
        }
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("FileDownloadService", "onStartCommand");
        registerDownloadReceiver();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");
        fileName = getFileName(url);
        //保存文件路径:sd卡/topinfo/file/
        saveDir = Environment.getExternalStorageDirectory() + "/topinfo/file/";
        //下载文件路径 sd卡/topinfo/file/文件名
        filePath = saveDir + fileName;
        downloader = new Downloader(url, saveDir, this);
        // Not sticky: a restart after the service is killed would bring no intent and no url.
        return START_NOT_STICKY;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(int fileSize) {
        try {
            fileLength = fileSize;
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
        // Completion is an exact match of the byte count with fileLength. It marks the download
        // finished so onDestroy won't cancel it, shows 100% and then removes the notification.
        if (progress == fileLength) {
            //下载完成
            state = DownloadState.SUCCESS;
            downloader.setFinished(true);
            showProgressNotification(100);
            NotificationHelper.getInstance().cancel(this);
        }
    }

    @Override
    public void onMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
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
        // For fileLength 2000 and progress 500: 2000/500 = 4.0, 100/4.0 = 25. The cast truncates
        // toward zero.
        percent = (int) (100 / ((double) fileLength / progress));
        // Progress that arrives after a pause keeps the paused label instead of switching back to
        // downloading.
        String message = state == DownloadState.PAUSE ? "已暂停下载，点击恢复：" : "正在下载：";
        NotificationHelper.getInstance().show(this, message + fileName, percent, createPendingIntent());
        if (listener != null) {
            listener.onProgress(percent, filePath);
        }
    }

}
