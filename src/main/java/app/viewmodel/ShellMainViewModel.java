/*
 * Drives the shell's startup for an UpdateView: make sure a server host is known, then check for
 * an app update. It also offers helpers for APK download, opening files, QR scanning and clearing
 * the cache. checkHost uses AppConfig.host, falls back to HOST_NODE in the HOST_SHARE preferences,
 * and opens the host editor when both are blank. checkVersion shows a dialog and fetches the
 * version XML. The callback either shows the update dialog or reports 404, 405 or 406 and loads
 * the index page.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.okhttp.Request;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;

import version.VersionInfo;
import version.VersionUtil;
import http.HttpClient.ResponseCallback;
import config.AppConfig;
import service.VersionService;
import app.service.VersionServiceImpl;
import router.Router;
import app.fileview.FileOpener;
import update.UpdateView;

import java.io.File;
import java.io.IOException;

public class ShellMainViewModel {
    private UpdateView view;
    private VersionService model;

    public ShellMainViewModel(@NonNull UpdateView updateView) {
        view = updateView;
        model = new VersionServiceImpl();
        init();
    }

    /**
     * 检查是否本地配置了IP地址并按机制进行
     */
    public void checkHost() {
        Log.i("ShellMainVM", "checkHost");
        if (StringUtils.isBlank(AppConfig.host)) {
            SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE);
            // A blank stored value is written into AppConfig too.
            AppConfig.setHost(sharedPreferences.getString("HOST_NODE", ""));
            // A host restored from preferences goes on to the version check like one already set.
            if (StringUtils.isBlank(AppConfig.host)) {
                view.openEditHostPage();
            } else {
                checkVersion();
            }
        } else {
            checkVersion();
        }
    }

    /**
     * 检查APP版本更新并按机制进行
     */
    public void checkVersion() {
        Log.i("ShellMainVM", "checkVersion");
        view.showCheckingVersionDialog();
        model.fetchVersionXml(new ShellVersionCallback());
    }

    /**
     * APP文件的下载
     *
     * @param fileUrl APP网络地址
     */
    public void downloadApk(String fileUrl) {
        // A blank URL only raises a toast, and the view is not asked to download.
        if (StringUtils.isBlank(fileUrl)) {
            ToastUtils.showShortToastText("下载地址有误！");
            return;
        }
        view.startFileDownload(fileUrl);
    }

    /**
     * 在缺少IP的情况下的响应机制
     */
    public void onHostMissing() {
        view.loadIndexPage();
    }

    /**
     * 跳转到二维码扫描页
     */
    public void startQrCodeScan(@NonNull Activity activity, int requestCode) {
        Log.i("ShellMainVM", "qrCodeScan");
        // Opens the QR capture route, with the result expected back in the activity under
        // requestCode.
        Router.getInstance().build("/txsystem/common/qrcode/captureaty")
                .navigateForResult(activity, requestCode);
    }

    /**
     * 附件的打开逻辑
     *
     * @param path     文档的路径
     * @param fileName 文档的文件名称
     */
    public void openFile(@NonNull Activity activity, String path, String fileName) {
        if (StringUtils.isBlank(path)) {
            ToastUtils.showShortToastText("文件路径有误！");
            return;
        }

        // Only paths starting with http and ending in apk go to the view's downloader. A local
        // path ending in apk, or a remote document, goes to FileOpener.
        if (path.startsWith("http") && path.endsWith("apk")) {
            view.startFileDownload(path);
        } else {
            FileOpener.openAttachment(activity, path, fileName);
        }
    }

    private void init() {

    }

    /** Deletes what earlier runs left in the app's cache: downloads opened once, temporary copies. */
    public void cleanCacheDir() {
        deleteContents(AppContextHolder.getContext().getCacheDir());
    }

    /**
     * Depth-first: each child is emptied before File.delete, which does not remove a non-empty
     * directory. listFiles returns null for a plain file, which ends the recursion. The cache
     * directory itself is kept, and delete results are ignored.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    private class ShellVersionCallback implements ResponseCallback {
        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            Log.i("ShellMainVM", "VersionHttpCallBack requestFailure");
            // The checking dialog is dismissed first on every outcome.
            view.dismissCheckingVersionDialog();
            view.onCheckVersionFail(404);
            view.loadIndexPage();
        }

        @Override
        public void onSuccess(@NonNull String body) {
            Log.i("ShellMainVM", "VersionHttpCallBack requestSuccess");
            view.dismissCheckingVersionDialog();
            if (StringUtils.isNotBlank(body)) {
                VersionInfo bean = VersionUtil.parse(body);
                if (bean != null) {
                    // Only this branch stops short of loading the index page, leaving the next
                    // step to the update dialog.
                    if (VersionUtil.isUpdateAvailable(AppContextHolder.getContext(), bean)) {
                        view.showVersionUpdateDialog(bean);
                    } else {
                        view.onCheckVersionFail(406);
                        view.loadIndexPage();
                    }
                } else {
                    view.onCheckVersionFail(405);
                    view.loadIndexPage();
                }
            } else {
                view.onCheckVersionFail(405);
                view.loadIndexPage();
            }
        }
    }
}
