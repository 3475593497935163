/*
 * Runs the welcome screen's startup: resolve the server host, check for an app update, then decide
 * whether to resync system data and go to the main screen. checkHost takes AppConfig.host, else
 * the value saved under HOST_NODE, and reports a missing host to the view. The version callback
 * passes the parsed info, or null on any failure, to checkParamsSync. That method compares the
 * server's sync code with the saved one and may start parameter, department and user syncs. Each
 * sync callback saves its list through the SyncService and calls onSyncTaskDone, which stores a
 * new sync code once all three succeed.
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
import com.zensalio.txbase.common.util.DateFormatUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;

import version.VersionInfo;
import version.VersionUtil;
import http.HttpClient.ResponseCallback;
import json.ResultParser;
import config.AppConfig;
import service.SyncService;
import app.service.SyncServiceImpl;
import ui.WelcomeView;
import app.session.TokenPrefs;

import java.io.IOException;
import java.util.List;

public class WelcomePresenter {
    private final int retryLimit = 3;
    /**
     * This is the number of sync requests checkParamsSync starts; onSyncTaskDone saves the new
     * code only when successCount reaches it.
     */
    private int taskCount = 3;
    private WelcomeView view;
    private SyncService model;

    public WelcomePresenter(@NonNull Activity activity, @NonNull WelcomeView welcomeView) {
        view = welcomeView;
        model = new SyncServiceImpl();
        // Any stored token is cleared whenever a presenter is created.
        TokenPrefs.clearToken();
    }

    private void checkParamsSync(VersionInfo bean) {
        Log.i("WelcomeVM", "checkParamsSync");
        //读取本地同步码
        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("syncCode", Context.MODE_PRIVATE);
        // A value of -1 means no sync code has ever been saved.
        Long syncCodeNode = preferences.getLong("syncCodeNode", -1L);
        if (bean != null) {
            // If the server's code is not a number it stays 0, which beats only the -1 of a device
            // that has never synced.
            Long netCodeNode = 0l;
            try {
                netCodeNode = Long.valueOf(bean.getSynccode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, a server code of 5 against a saved 3 starts a resync, while equal codes
            // skip it.
            if (netCodeNode > syncCodeNode) {
                // The counters are reset before the three requests start, so the callbacks count
                // this round only.
                finishedCount = 0;
                successCount = 0;
                //获取系统参数
                model.syncSysParams(new ParamCallback());
                //获取部门
                model.syncSysDept(new DepartmentCallback());
                //获取职员
                model.syncSysUser(new UserCallback());
            }
            // Navigation does not wait for the sync requests; they report through their callbacks
            // afterwards.
            view.navigateToMain();
        } else {
            // bean is always null in this branch, so this only checks whether the device has never
            // synced.
            if (bean == null && syncCodeNode == -1) {
                finishedCount = 0;
                successCount = 0;
                //获取系统参数
                model.syncSysParams(new ParamCallback());
                //获取部门
                model.syncSysDept(new DepartmentCallback());
                //获取职员
                model.syncSysUser(new UserCallback());
            }
            view.navigateToMain();
        }
    }

    /**
     * Shared by the three sync callbacks; only successCount decides whether the code is saved.
     */
    private int finishedCount;
    private int successCount;

    private void onSyncTaskDone() {
        Log.i("WelcomeVM", "dealSysCallBack");
        finishedCount++;
        // If any of the three fails or returns an empty list, the saved code stays as before, so
        // the next comparison can trigger another resync.
        if (taskCount == successCount) {
            String today = DateFormatUtils.formatNow("yyyyMMdd");
            // Dropping the first two digits of yyyyMMdd leaves yyMMdd, a six-digit number that
            // later comparisons use against the server's code.
            String syncCode = today.substring(2, 8);
            SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("syncCode", Context.MODE_PRIVATE);
            //利用SharedPreferences 的 Editor
            SharedPreferences.Editor edit = sharedPreferences.edit();     //获得Editor编辑器
            edit.putLong("syncCodeNode", Long.parseLong(syncCode));
            // commit writes synchronously on the thread running the callback.
            edit.commit();
        }
    }

    /**
     * 检查是否本地配置了IP地址并按机制进行
     */
    public void checkHost() {
        Log.i("WelcomeVM", "checkHost");
        //判断IP选项
        if (StringUtils.isBlank(AppConfig.host)) {
            SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE);
            AppConfig.setHost(sharedPreferences.getString("HOST_NODE", ""));
            if (StringUtils.isBlank(AppConfig.host)) {
                // Unlike the shell view model, a missing host is reported to the view instead of
                // opening a host editor.
                view.onHostMissing();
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
        Log.i("WelcomeVM", "checkVersion");
        view.showLoading();
        model.fetchVersionXml(new WelcomeVersionCallback());
    }

    private class WelcomeVersionCallback implements ResponseCallback {
        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            Log.i("WelcomeVM", "VersionHttpCallBack requestFailure");
            view.hideLoading();
            view.showError(404);
            // With no version info, a resync happens only on a device that has never synced.
            checkParamsSync(null);
        }

        @Override
        public void onSuccess(@NonNull String body) {
            Log.i("WelcomeVM", "VersionHttpCallBack requestSuccess");
            view.hideLoading();
            if (StringUtils.isNotBlank(body)) {
                VersionInfo bean = VersionUtil.parse(body);
                if (bean != null) {
                    if (VersionUtil.isUpdateAvailable(AppContextHolder.getContext(), bean)) {
                        // With an update pending, neither a sync nor navigation happens here.
                        view.showUpdate(bean);
                    } else {
                        view.showError(406);
                        // The parsed info is passed on so its sync code can be compared with the
                        // saved one.
                        checkParamsSync(bean);
                    }
                } else {
                    view.showError(405);
                    checkParamsSync(null);
                }
            } else {
                view.showError(405);
                checkParamsSync(null);
            }
        }
    }

    private final class UserCallback implements ResponseCallback {

        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            onSyncTaskDone();
        }

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                List<SysUserBean> list = ResultParser.parse(body, SysUserBean.class);
                // A null or empty list neither saves nor counts as a success, yet it still counts
                // as finished.
                if (list != null && list.size() > 0) {
                    model.saveUsers(list);
                    successCount++;
                }
            }
            onSyncTaskDone();
        }
    }

    private final class DepartmentCallback implements ResponseCallback {

        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            onSyncTaskDone();
        }

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                List<SysDepartMentBean> list = ResultParser.parse(body, SysDepartMentBean.class);
                if (list != null && list.size() > 0) {
                    model.saveDepartments(list);
                    successCount++;
                }
            }
            onSyncTaskDone();
        }
    }

    private final class ParamCallback implements ResponseCallback {

        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            onSyncTaskDone();
        }

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                List<ParamBean> list = ResultParser.parse(body, ParamBean.class);
                if (list != null && list.size() > 0) {
                    model.saveParams(list);
                    successCount++;
                }
            }
            onSyncTaskDone();
        }
    }
}
