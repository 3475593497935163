/*
 * Sets up the application process at start. In the main process only, it initialises routing,
 * notification channels and analytics, and restores the server host, token and user from local
 * storage. In every process it then reads the manifest meta-data into AppConfig, starts the video
 * player library when a key is present, and registers with the phone brand's push service when
 * push is enabled. The push step runs last because the Xiaomi registration reads the app id and
 * key that the meta-data step stores.
 */
package com.zensalio.txsystem.common.base;

import screen.ScreenMetrics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.heytap.msp.push.HeytapPushManager;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.huawei.hms.push.HmsMessaging;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.EmuiVersionUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.receiver.HuaweiPushService;
import com.zensalio.txsystem.receiver.OppoPushService;
import com.zensalio.txsystem.receiver.VivoPushReceiver;
import com.zensalio.txsystem.receiver.XiaomiPushReceiver;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import config.AppConfig;
import router.Router;
import analytics.Analytics;
import base.BaseApplication;
import app.session.TokenPrefs;
import app.session.UserPrefs;
import app.notify.NotificationChannels;

public class SystemApplication extends BaseApplication {

    private void initLibraries() {
        ScreenMetrics.initScreenMetrics(this);
    }

    private void initPush(){
        // Brands are tried in the order Huawei, Xiaomi, vivo, OPPO, and only the first match is
        // set up; the OPPO branch leaves pushType unchanged, and Xiaomi registers only from the
        // main process.
        if (HuaweiPushService.isBrandHuawei()){
            Log.i("SystemApplication","初始化华为推送 start");
            // Both branches set the Huawei push type; EMUI 10 and later turn on the messaging
            // SDK's automatic init, while older versions request a token directly.
            if (EmuiVersionUtils.isEmuiApiAtLeast10()) {
                HmsMessaging.getInstance(this).setAutoInitEnabled(true);
                AppConfig.PushConfig.pushType = AppConfig.PushConfig.PushType.HUAWEI;
            }else{
                AppConfig.PushConfig.pushType = AppConfig.PushConfig.PushType.HUAWEI;
                HuaweiPushService.getToken();
            }
        }else if(XiaomiPushReceiver.isBrandXiaomi()){
            Log.i("SystemApplication","初始化小米推送 start");
            if (isMainProcess()){
                AppConfig.PushConfig.pushType = AppConfig.PushConfig.PushType.XIAOMI;
                MiPushClient.registerPush(this, AppConfig.XiaomiConfig.appId, AppConfig.XiaomiConfig.appKey);
            }
        }else if(VivoPushReceiver.isVivo()){
            Log.i("SystemApplication","初始化vivo推送 start");
            AppConfig.PushConfig.pushType = AppConfig.PushConfig.PushType.VIVO;
            //在工程的应用app调用initialize接口
            try {
                PushClient.getInstance(getApplicationContext()).initialize();
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
        }else if(OppoPushService.isOppo()){
            HeytapPushManager.init(this, true);
        }
    }

    /**
     * 检测是否为主进程
     */
    private boolean isMainProcess(){
        // A process counts as main only when an entry in the running list has this pid and a name
        // equal to the package name; with no match the method returns false.
        ActivityManager am = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Only the main process restores session state; other processes go straight to the
        // manifest step.
        if (isMainProcess()){ //只初始化主进程中的数据
            if (AppContextHolder.isDebug()){
                Router.openLog();
                Router.openDebug();
            }
            Router.init(this);
            NotificationChannels.createChannels(this);
            //初始化域名
            if (StringUtils.isBlank(AppConfig.host)){
                SharedPreferences sharedPreferences = this.getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE);
                AppConfig.setHost(sharedPreferences.getString("HOST_NODE",""));
            }

            //初始化token
            if (StringUtils.isBlank(AppConfig.token)){
                String token = TokenPrefs.getToken();
                if (StringUtils.isNotBlank(token)){
                    AppConfig.token = token;
                }
            }
            //初始化用户信息
            if (StringUtils.isBlank(AppConfig.UserInfo.token)){
                SysUserBean user = UserPrefs.getUser();
                // When the stored user has a uuid it is cached into AppConfig.UserInfo.
                if (StringUtils.isNotBlank(user.getUserUuid())){
                    UserPrefs.cacheUser(user);
                }
            }
            Analytics.init(this);
            initLibraries();
            ToastUtils.setCancelPrevious(true);
        }

        //读取清单文件配置
        ApplicationInfo appInfo = null;
        // If the package info cannot be found, the error is only logged and every meta-data
        // setting below is skipped.
        try {
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != appInfo){
            // The manifest's host serves until the host-edit screen has stored one.
            if (StringUtils.isBlank(AppConfig.host)){
                AppConfig.setHost(appInfo.metaData.getString("host",""));
            }
            AppConfig.hikAppKey = appInfo.metaData.getString("hikappkey","");
            // The Huawei app id is kept only when the value splits on = into exactly two parts,
            // taking the second; appid=100 gives 100, while a value without = is ignored.
            String appid = appInfo.metaData.getString("com.huawei.hms.client.appid","");
            String[] appidSplit = appid.split("=");
            if (null != appidSplit && appidSplit.length==2){
                AppConfig.HuaweiConfig.appId = appidSplit[1];
            }
            // Missing keys read as false or an empty string, so push stays off unless the manifest
            // turns it on.
            AppConfig.PushConfig.enabled = appInfo.metaData.getBoolean("pushenable",false);
            AppConfig.noPermissionExit = appInfo.metaData.getBoolean("nopermissionexit",false);
            AppConfig.XiaomiConfig.appId = appInfo.metaData.getString("xiaomiappid","");
            AppConfig.XiaomiConfig.appKey = appInfo.metaData.getString("xiaomiappkey","");
            AppConfig.OppoConfig.appKey = appInfo.metaData.getString("oppoappkey","");
            AppConfig.OppoConfig.appSecret = appInfo.metaData.getString("oppoappsecret","");
            AppConfig.VivoConfig.apiKey = appInfo.metaData.getString("com.vivo.push.api_key","");
            AppConfig.VivoConfig.appId = appInfo.metaData.getString("com.vivo.push.app_id","");
        }

        Utils.init(this);
        // The video player library is started only when the manifest supplied a key.
        if (StringUtils.isNotBlank(AppConfig.hikAppKey)){
            HikVideoPlayerFactory.initLib(AppConfig.hikAppKey, true);
        }
        //各品牌第三方推送
        if (AppConfig.PushConfig.enabled){
            initPush();
        }
    }
}
