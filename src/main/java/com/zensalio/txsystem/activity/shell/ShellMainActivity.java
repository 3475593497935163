/*
 * Hosts the app's web pages in a bridged WebView and connects them to native features. On creation
 * it inflates the layout and builds the progress Handler, the view model and the WebView clients.
 * It registers one phone-brand push channel when push is enabled, and shows the privacy dialog if
 * no agreement is stored. Once privacy is accepted, permissions are requested, and a grant hands
 * control to the view model's host check. JavaScript messages reach one default handler that
 * switches on their action; the scan callback waits in a map until the scan result returns. Update
 * and download service callbacks become Handler messages that drive one shared progress dialog and
 * unbind the service when finished.
 */
package com.zensalio.txsystem.activity.shell;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.push.HmsMessaging;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.BitmapUtils;
import com.zensalio.txbase.common.util.DialogUtils;
import com.zensalio.txbase.common.util.FileUtils;
import com.zensalio.txbase.common.util.ProgressDialogUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.bean.JsMessageBean;
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.common.jsbridge.BridgeWebView;
import com.zensalio.txsystem.common.servece.FileDownloadService;
import com.zensalio.txsystem.common.servece.ForegroundUpdateAppService;
import com.zensalio.txsystem.receiver.HuaweiPushService;
import com.zensalio.txsystem.receiver.OppoPushService;
import com.zensalio.txsystem.receiver.VivoPushReceiver;
import com.zensalio.txsystem.receiver.XiaomiPushReceiver;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.VUpsManager;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.melmetor.CallbackHandler;
import app.melmetor.FileChooserClient;
import app.melmetor.StringCallback;

import config.AppConfig;
import dialog.PrivacyDialog;
import app.viewmodel.ShellMainViewModel;
import lifecycle.ActivityStack;
import permission.PermissionHelper;
import router.Router;
import app.session.UserPrefs;
import update.UpdateView;
import version.VersionInfo;

/**
 * APP主页
 */
public class ShellMainActivity extends BaseActivity implements UpdateView, ForegroundUpdateAppService.UpdateListener, FileDownloadService.DownloadListener {
    private static final String TAG = "ShellMainActivity";
    //webview
    private BridgeWebView webView;
    //web文件选择控件
    private FileChooserClient fileChooserClient;
    //feature处理handler
    private ShellMainViewModel featureHandler;
    //版本检测dialog
    private ProgressDialog checkVersionDialog;
    //进度dialog
    private ProgressDialog downloadProgressDialog;
    //权限请求
    private PermissionHelper permissionRequester;
    // 标识是否更新服务绑定
    private boolean updateServiceBound = false;
    // 标识是否更新文件下载绑定
    private boolean fileServiceBound = false;
    //标识是否登录首页已经加载过
    private boolean indexPageLoaded = false;
    //用户隐私提示
    private PrivacyDialog privacyDialog;
    //josn触发本地交互标识
    private Map<String, StringCallback> pendingJsCallbacks = new HashMap<>();

    //app更新及文件下载进度Handler
    private Handler messageHandler;

    /**
     * 文件下载的service服务链接
     */
    ServiceConnection fileDownloadConnection = new ServiceConnection() {
        // Runs once the bind from startFileDownload completes and registers this activity as the
        // download listener, so onProgress(int, String) and onMessage start posting what=2 and
        // what=12 messages.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast works only because the intent bound in startFileDownload targets
            // FileDownloadService, whose binder exposes the service instance in the same process.
            FileDownloadService.DownloadBinder binder = (FileDownloadService.DownloadBinder) iBinder;
            FileDownloadService service = binder.getService();
            service.setListener(ShellMainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    /**
     * app更新的service服务链接
     */
    ServiceConnection updateServiceConnection = new ServiceConnection() {
        // Runs once the bind made from the version-update dialog completes, so the update
        // service's onProgress(int) calls arrive here as what=1 messages.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ForegroundUpdateAppService.DownloadBinder binder = (ForegroundUpdateAppService.DownloadBinder) iBinder;
            ForegroundUpdateAppService service = binder.getService();
            service.setListener(ShellMainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * 启动主页渐变动画
     *
     * @param view
     */
    private void playEntryAnimation(View view) {
        // Fades the whole inflated root view in using the alpha animation resource.
        Animation alphaAnim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.txsystem_alpha);
        view.startAnimation(alphaAnim);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Permissions are requested after the fade only when privacy was already accepted
                // at startup; on a first run the privacy dialog's OK button makes the request
                // instead.
                if (AppConfig.privacyAccepted)
                    requestAppPermissions();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * app图标角标恢复
     */
    private void resetAppBadge() {
        // The launcher badge count is cleared only on devices that pass the Huawei brand check;
        // other brands are left untouched.
        if (HuaweiPushService.isBrandHuawei()) {
            HuaweiPushService.setBadgeNum(0);
        }
    }

    /**
     * 2秒内连续两次返回键退出程序
     */
    private static Boolean backPressedOnce = false;

    /**
     * First press sets the shared static flag, shows a toast and starts a Timer that clears the
     * flag after 2000 ms. A second press while the flag is set exits the app. Example: presses at
     * 0 s and 1.5 s exit; presses at 0 s and 2.5 s show the toast twice.
     */
    private void handleBackPress() {
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtils.showShortToastText("再按一次退出程序");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread; cancelling the timer afterwards ends that
                    // thread, since each first press creates a new Timer.
                    backPressedOnce = false; // 2秒内未再次按下返回键，将标志位重置为false
                    timer.cancel();
                }
            }, 2000); // 设置计时时间为2秒
        } else {
            // 处理真正的退出操作
            exitApp();
        }

    }

    /**
     * 请求华为推送token
     */
    private void requestHuaweiToken() {
        // Only starts the token request; the token itself is recorded elsewhere.
        HuaweiPushService.getToken();
    }

    /**
     * 注册OPPO推送token
     */
    private void registerOppoPush() {
        Log.i(TAG, "oppo:" + AppConfig.OppoConfig.appKey);
        // The callback records the registration id only on success; the remaining callback methods
        // just log their codes.
        HeytapPushManager.register(this, AppConfig.OppoConfig.appKey, AppConfig.OppoConfig.appSecret, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerId) {
                Log.i(TAG, "onRegister oppo code:" + responseCode + ",regid:" + registerId);
                // The brand becomes OPPO only when the response code is 0, push is enabled and the
                // id is not blank. After that, getpushinfo reports this id as the channel.
                if (responseCode == 0 && AppConfig.PushConfig.enabled && StringUtils.isNotBlank(registerId)) {
                    AppConfig.PushConfig.brand = AppConfig.PushConfig.PushBrand.OPPO;
                    AppConfig.OppoConfig.regId = registerId;
                }
            }

            @Override
            public void onUnRegister(int responseCode) {
                Log.i(TAG, "onUnRegister oppo code:" + responseCode);
            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {
                Log.i(TAG, "onGetPushStatus oppo code:" + responseCode);
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
                Log.i(TAG, "onGetNotificationStatus oppo code:" + responseCode);
            }

            @Override
            public void onError(int errorCode, String message) {
                Log.i(TAG, "onError oppo code:" + errorCode + ",message:" + message);
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {
                Log.i(TAG, "onSetPushTime oppo code:" + responseCode);
            }
        });
        // Called straight after register, without waiting for the registration callback.
        HeytapPushManager.requestNotificationPermission();
    }

    /**
     * 获取当前用户信息
     */
    private SysUserBean getCurrentUser() {
        // Supplies the stored name and password for the getuser action; the data was written by
        // saveUser.
        return UserPrefs.getUser();
    }

    /**
     * 注册vivo推送token
     */
    private void registerVivoPush() {
        // A manifest check failure is only printed; turnOnPush is still attempted afterwards.
        try {
            PushClient.getInstance(getApplicationContext()).checkManifest();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushClient.getInstance(ShellMainActivity.this.getApplicationContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.d(TAG, "turnOnPush state= " + state);
                // The code treats state 0 as success. The regId read here is only logged; the
                // brand and stored id are set only in registerVivoToken's callback.
                if (state == 0) {
                    String regId = PushClient.getInstance(ShellMainActivity.this).getRegId();
                    Log.d(TAG, " regId= " + regId);
                    registerVivoToken();
                }
            }
        });
    }

    /**
     * 获取小米推送regid
     */
    private void fetchXiaomiRegId() {
        // Delegates to the receiver; the id is stored outside this class.
        XiaomiPushReceiver.getRegId();
    }

    /**
     * 打开海康播放器
     *
     * @param url
     */
    private void openHikPlayer(String url) {
        if (StringUtils.isNotBlank(url)) {
            if (url.contains("\\/")) {
                url = url.replace("\\/", "/");
            }
            // The player route reads the URL from the "hik_url" bundle key.
            Bundle bundle = new Bundle();
            bundle.putString("hik_url", url);
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShortToast(R.string.hik_player_url_empty);
                return;
            } else if (!url.contains("rtsp")) {
                // Any URL without the substring "rtsp", such as an http link, is rejected with a
                // toast and does not navigate.
                ToastUtils.showShortToast(R.string.hik_player_url_error);
                return;
            }
            Router.getInstance().build("/txsystem/common/hikplayer").withBundle(bundle).navigate();
        }
    }

    /**
     * 初始化handler
     */
    private void initMessageHandler() {
        // A Handler built without a Looper binds to the thread that calls this method, the main
        // thread from onCreate, so dialogs and unbinds happen there. The what codes are 1 for app
        // update progress in arg1, 2 for download progress with the saved path in obj, and 12 for
        // a download failure with the reason in obj.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                int progress = msg.arg1;
                showProgressDialog(msg.what, progress);
                if (msg.what == 1) {//app更新进度
                    // At 100 the home screen is brought to the front and the update service is
                    // unbound. The flag is cleared so onDestroy does not unbind a second time.
                    if (progress == 100) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);  // 创建一个Intent对象，设置动作为ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_HOME);  // 添加类别为CATEGORY_HOME
                        startActivity(intent);  // 启动HOME界面
                        unbindService(updateServiceConnection);
                        updateServiceBound = false;
                    }
                } else if (msg.what == 2) {//文件下载进度
                    // At 100 the service is unbound and the dialog is dismissed, then the file is
                    // opened with a name taken from its path.
                    if (progress == 100) {
                        String saveFilePath = (String) msg.obj;
                        Log.i(TAG, "onBigFileDonwload-->下载成功：" + saveFilePath);
                        unbindService(fileDownloadConnection);
                        fileServiceBound = false;
                        dismissProgressDialog();
                        // The dialog reference is cleared because showProgressDialog sets a
                        // dialog's title only when it creates one. Keeping the old dialog would
                        // reuse its old title for the next download or update.
                        downloadProgressDialog = null;
                        try {
                            //保存完成后  选择方式  打开文件
                            featureHandler.openFile(ShellMainActivity.this, saveFilePath, FileUtils.getFileName(saveFilePath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (msg.what == 12) {//下载失败  msg=失败原因
                    // Shows the failure reason and then tears down exactly as the success path
                    // does.
                    ToastUtils.showShortToastText((String) msg.obj);
                    unbindService(fileDownloadConnection);
                    fileServiceBound = false;
                    dismissProgressDialog();
                    downloadProgressDialog = null;
                }
            }
        };
    }

    /**
     * 初始化webView，设置webView链接处理器
     */
    private void initWebView() {
        // Needs webView to be already assigned; onCreate calls findViewById before initWebView.
        clearWebCache();
        /**
         * webview 文件选择处理
         */
        fileChooserClient = new FileChooserClient(ShellMainActivity.this, new FileChooserClient.ViewFileListener() {
            @Override
            public void onFileSelected(String action, String filePath) {
                if ("viewfile".equals(action)) {
                    try {
                        featureHandler.openFile(ShellMainActivity.this, filePath, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        webView.setWebChromeClient(fileChooserClient);
        /**
         * 默认的消息handler，所有的js发来信息处
         */
        webView.setDefaultHandler(new CallbackHandler() {
            @Override
            public void handle(String data, StringCallback function) {
                Log.i(TAG, "默认handler，收到js消息-->\n" + data);
                JsMessageBean jsMessageBean = JSON.parseObject(data, JsMessageBean.class);
                // Messages that parse to null or have a blank action are dropped without a reply,
                // and so is any action not listed below.
                if (jsMessageBean == null || !StringUtils.isNotBlank(jsMessageBean.getAction()))
                    return;
                switch (jsMessageBean.getAction()) {
                    // Always replies with band, model and channel. When the brand is NULL all
                    // three are empty. For VIVO the reply is band "vivo", the device model and
                    // VivoConfig.regId. The brand reflects whichever registration callback has
                    // already finished.
                    case "getpushinfo"://获取推送信息发送给H5
                        JSONObject jsonObject = new JSONObject();
                        if (AppConfig.PushConfig.brand == AppConfig.PushConfig.PushBrand.NULL) {
                            jsonObject.put("band", "");
                            jsonObject.put("model", "");
                            jsonObject.put("channel", "");
                        } else if (AppConfig.PushConfig.brand == AppConfig.PushConfig.PushBrand.HUAWEI) {
                            jsonObject.put("band", "huawei");
                            jsonObject.put("model", Build.MODEL);
                            jsonObject.put("channel", AppConfig.HuaweiConfig.regId);
                        } else if (AppConfig.PushConfig.brand == AppConfig.PushConfig.PushBrand.XIAOMI) {
                            jsonObject.put("band", "xiaomi");
                            jsonObject.put("model", Build.MODEL);
                            jsonObject.put("channel", AppConfig.XiaomiConfig.regId);
                        } else if (AppConfig.PushConfig.brand == AppConfig.PushConfig.PushBrand.VIVO) {
                            jsonObject.put("band", "vivo");
                            jsonObject.put("model", Build.MODEL);
                            jsonObject.put("channel", AppConfig.VivoConfig.regId);
                        } else if (AppConfig.PushConfig.brand == AppConfig.PushConfig.PushBrand.OPPO) {
                            jsonObject.put("band", "oppo");
                            jsonObject.put("model", Build.MODEL);
                            jsonObject.put("channel", AppConfig.OppoConfig.regId);
                        }
                        function.accept(jsonObject.toJSONString());
                        break;
                    // The callback is kept under the action name and answered later by
                    // onQrCodeScanResult. A second scan request before the first returns
                    // overwrites the entry, so only the newest callback is answered.
                    case "qrcode_scan":
                        pendingJsCallbacks.put(jsMessageBean.getAction(), function);
                        featureHandler.startQrCodeScan(ShellMainActivity.this, 101);
                        break;
                    case "base64img"://保存base64文件到相册
                        try {
                            // The message carries the Base64 image. Any decode or save exception
                            // shows the failure toast, and break skips the success toast; the page
                            // gets no reply either way.
                            Bitmap bmp = BitmapUtils.decodeBase64Bitmap(jsMessageBean.getMessage());
                            BitmapUtils.saveToGallery(ShellMainActivity.this, bmp);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToastText("图片保存是吧！");
                            break;
                        }
                        ToastUtils.showShortToastText("图片保存成功，请打开相册查看");
                        break;
                    case "print":
                        openPrintView(jsMessageBean.getMessage());
                        break;
                    case "bigfile":
                        // Passes the message to the view model as a download URL. A download bound
                        // through startFileDownload reports back as what=2 and what=12 messages.
                        featureHandler.downloadApk(jsMessageBean.getMessage());
                        break;
                    case "getuser":
                        SysUserBean userinfo = getCurrentUser();
                        JSONObject userjson = new JSONObject();
                        // The name is always sent back. The password is added only under the
                        // condition below, and the reply is sent either way.
                        userjson.put("name", userinfo.getUserName());
                        // The password the pages saved goes back only to a page of the app's own server.
                        if (AppConfig.isOwnServer(webView.getUrl())) {
                            userjson.put("pwd", userinfo.getUserPwd());
                        }
                        function.accept(userjson.toJSONString());
                        break;
                    case "viewfile":
                        try {
                            // The message is the file path and the remark is the display name.
                            featureHandler.openFile(ShellMainActivity.this, jsMessageBean.getMessage(), jsMessageBean.getRemark());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "hik_player":
                        openHikPlayer(jsMessageBean.getMessage());
                        break;
                    case "setuser":
                        // The message is the user name and the remark is the password; the
                        // previously stored user is overwritten and the page gets no reply.
                        saveUser(jsMessageBean.getMessage(), jsMessageBean.getRemark());
                        break;
                }
            }
        });
    }

    /**
     * 根据手机品牌初始化对应的推送通道
     */
    private void initPushChannel() {
        Log.i(TAG, "Build.BRAND:" + Build.BRAND + " Build.MANUFACTURER:" + Build.MANUFACTURER + " Build.MODEL:" + Build.MODEL);
        // Brands are checked in this order and the first match wins, so each device registers at
        // most one push channel.
        if (HuaweiPushService.isBrandHuawei()) {
            // Auto-init is switched on before the token is requested.
            setHuaweiAutoInit(true);
            requestHuaweiToken();
        } else if (XiaomiPushReceiver.isBrandXiaomi()) {
            setXiaomiPushEnabled(true);
            fetchXiaomiRegId();
        } else if (VivoPushReceiver.isVivo()) {
            registerVivoPush();
        } else if (OppoPushService.isOppo()) {
            registerOppoPush();
        } else {
            Log.i(TAG, "pushJudge other");
        }
    }


    /**
     * 结束整个APP
     */
    private void exitApp() {
        Log.i(TAG, "quit");
        // Closes every activity on the stack; this activity is passed in as the caller.
        ActivityStack.getInstance().finishAll(ShellMainActivity.this);
    }

    /**
     * 注册vivo的token  用于申请使用UPS推送通道
     */
    private void registerVivoToken() {
        // Uses the unified push service with the app's id, key and secret. This is the only place
        // the VIVO brand and regId are set.
        VUpsManager.getInstance().registerToken(this,
                AppConfig.VivoConfig.appId,
                AppConfig.VivoConfig.appKey,
                AppConfig.VivoConfig.appSecret, new UPSRegisterCallback() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                        Log.d(TAG, " issupport  = " + tokenResult.getReturnCode());
                        if (tokenResult.getReturnCode() == 0) {
                            Log.d(TAG, "注册成功 regID = " + tokenResult.getToken());
                            if (StringUtils.isNotBlank(tokenResult.getToken())) {
                                AppConfig.PushConfig.brand = AppConfig.PushConfig.PushBrand.VIVO;
                                AppConfig.VivoConfig.regId = tokenResult.getToken();
                            }
                        } else {
                            Log.d(TAG, "注册失败");
                        }
                    }
                });
    }

    /**
     * 动态请求权限
     */
    private void requestAppPermissions() {
        Log.i(TAG, "requestPermissions");
        // A new helper replaces the field on each call. onRequestPermissionsResult forwards to the
        // field, so only the newest request's listener hears the results.
        permissionRequester = new PermissionHelper();
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.CAMERA);
        // toArray fills the pre-sized array in place, in list order.
        String[] permissions = new String[permissionsList.size()];
        permissionsList.toArray(permissions);
        permissionRequester.request(ShellMainActivity.this, permissions, new PermissionHelper.ResultListener() {
            @Override
            public void onGranted() {
                // Once permissions are granted, control moves to the view model's host check.
                featureHandler.checkHost();
            }

            @Override
            public void onDenied() {
                // Refusing the permissions closes the whole app.
                exitApp();
            }
        });
    }

    private void setHuaweiAutoInit(boolean enabled) {
        if (enabled) {//开启推送
            HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        } else {//关闭推送
            HmsMessaging.getInstance(this).setAutoInitEnabled(false);
        }
    }

    /**
     * 保存用户名密码
     *
     * @param userName
     * @param passWord
     */
    private void saveUser(String userName, String passWord) {
        // A fresh bean is stored each time, replacing the whole stored user rather than merging
        // fields.
        SysUserBean sysUserBean = new SysUserBean();
        sysUserBean.setUserName(userName);
        sysUserBean.setUserPwd(passWord);
        UserPrefs.saveUser(sysUserBean);
    }

    private void setXiaomiPushEnabled(boolean enabled) {
        if (enabled) {//开启推送
            MiPushClient.enablePush(this);
        } else {//关闭推送
            MiPushClient.disablePush(this);
        }
    }

    /**
     * 首次弹出隐私政策对话框
     */
    private void showPrivacyDialog() {
        // OK stores agreement and requests permissions. Cancel stores refusal and only closes the
        // dialog, so permissions are not requested on this launch. Any exception while building or
        // showing the dialog is printed and swallowed.
        try {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserPrefs.saveAgreement(true);
                    //隐私协议同意后，申请权限等操作
                    requestAppPermissions();
                    if (privacyDialog.isShowing()) {
                        privacyDialog.dismiss();
                    }
                }
            });
            privacyDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserPrefs.saveAgreement(false);
                    if (privacyDialog.isShowing()) {
                        privacyDialog.dismiss();
                    }
                }
            });
            privacyDialog.setLinkClickListeners(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plain concatenation with no separator added, so the base URL and the html
                    // directory must supply the slashes themselves before "/policy.html".
                    String policy = AppConfig.baseUrl + AppConfig.htmlDir + "/policy.html";
                    Router.getInstance().build("/txsystem/shell/webview").withString("url", policy).withString("title", "隐私政策").navigate();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built the same way as the policy link, but for the user agreement page.
                    String policy = AppConfig.baseUrl + AppConfig.htmlDir + "/user.html";
                    Router.getInstance().build("/txsystem/shell/webview").withString("url", policy).withString("title", "用户协议").navigate();
                }
            });
            privacyDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启文件下载的服务
     *
     * @param url
     */
    @Override
    public void startFileDownload(String url) {
        // The URL travels to the service as a bundle extra. The flag lets onDestroy unbind a
        // download that has not finished; the handler clears it on success or failure.
        Intent downIntent = new Intent(this, FileDownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        downIntent.putExtras(bundle);
        bindService(downIntent, fileDownloadConnection, BIND_AUTO_CREATE);// 绑定服务
        fileServiceBound = true;
    }

    /**
     * 清除当前的webView缓存
     */
    public void clearWebCache() {
        // Removes session and persistent cookies, flushes the removal to storage, deletes all Web
        // Storage data and clears the cache including disk files. No cookies or local storage
        // survive into a new launch of the page.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
        android.webkit.WebStorage.getInstance().deleteAllData();
        webView.clearCache(true);
    }

    /**
     * 版本检查失败
     *
     * @param code
     */
    @Override
    public void onCheckVersionFail(int code) {
        // Only logged; nothing here retries the check or dismisses a dialog.
        Log.i(TAG, "checkVersionFail");
    }

    /**
     * 显示app有新版本提示框
     *
     * @param info
     */
    @Override
    public void showVersionUpdateDialog(VersionInfo info) {
        Log.i(TAG, "showVersionUpdateDialog");
        // The dialog is not cancelable. Confirming binds the update service with the new version's
        // URL; declining exits the app, so this dialog offers no way to keep the old version.
        DialogUtils.showDialogWithListeners(ShellMainActivity.this, false, R.string.txSystem_welcome_versionUpdate,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent updateIntent = new Intent(ShellMainActivity.this, ForegroundUpdateAppService.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", info.getUrl());
                        updateIntent.putExtras(bundle);
                        bindService(updateIntent, updateServiceConnection, BIND_AUTO_CREATE); // 绑定service
                        updateServiceBound = true;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                });
    }

    /**
     * 关闭版本检查的dialog
     */
    @Override
    public void dismissCheckingVersionDialog() {
        Log.i(TAG, "dismissCheckingVersionDialog");
        // The null check is needed because showCheckingVersionDialog swallows exceptions and may
        // leave the field unset.
        if (checkVersionDialog != null) {
            checkVersionDialog.dismiss();
        }
    }

    /**
     * 显示版本检查的dialog
     */
    @Override
    public void showCheckingVersionDialog() {
        Log.i(TAG, "showCheckingVersionDialog");
        try {
            // Any exception is swallowed, so no dialog may appear and checkVersionDialog can stay
            // null.
            checkVersionDialog = ProgressDialogUtils.showCancelableProgressDialog(this, "版本更新", "正在检测版本...", false);
            checkVersionDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 运行IP设置页面
     */
    @Override
    public void openEditHostPage() {
        // The result comes back in onActivityResult under request code 100.
        Router.getInstance().build("/txsystem/host/editaty").navigateForResult(this, 100);
    }

    /**
     * 扫码回调结果
     *
     * @param resultCode
     * @param resultString
     */
    public void onQrCodeScanResult(int resultCode, String resultString) {
        Log.i(TAG, "onQrCodeScanCallBack:" + resultString);
        // Code 1 passes the scanned text to the page and any other code sends an empty string. The
        // entry is removed in both branches, so each callback is answered at most once; with no
        // entry stored, nothing is sent.
        if (resultCode == 1) {
            StringCallback stringCallback = pendingJsCallbacks.remove("qrcode_scan");
            if (stringCallback != null) {
                stringCallback.accept(resultString);
            }
        } else {
            StringCallback stringCallback = pendingJsCallbacks.remove("qrcode_scan");
            if (stringCallback != null) {
                stringCallback.accept("");
            }
        }
    }

    /**
     * 打开打印页面
     *
     * @param url
     */
    public void openPrintView(String url) {
        // The print page gets the URL and is told not to finish itself after printing.
        Router.getInstance().build("/txsystem/print/viewaty")
                .withString("url", url)
                .withBoolean("finishact_afterprint", false)
                .navigate();
    }

    @Override
    public void loadIndexPage() {
        // 首页只加载一次
        if (StringUtils.isNotBlank(AppConfig.baseUrl) && !indexPageLoaded) {
            indexPageLoaded = true;
            Log.i(TAG, "loadIndexWebView-->" + AppConfig.baseUrl + AppConfig.indexPath + AppConfig.indexQuery);
            webView.loadUrl(AppConfig.baseUrl + AppConfig.indexPath + AppConfig.indexQuery);
        }
    }

    /**
     * 关闭dialog
     */
    public void dismissProgressDialog() {
        Log.i(TAG, "dismissProgressDialog");
        // Only dismisses the dialog; callers that need a fresh dialog next time must also null the
        // field.
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Update service progress becomes a what=1 message so the dialog is updated on the
        // Handler's thread.
        Message msg = messageHandler.obtainMessage();
        msg.what = 1;//类型为app更新
        msg.arg1 = progress;
        messageHandler.sendMessage(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 is the host-editing page: on RESULT_OK with a non-blank base URL the host is
        // checked again, otherwise the view model is told the host is missing.
        if (requestCode == 100) {//启动编辑主页
            if (resultCode == RESULT_OK && StringUtils.isNotBlank(AppConfig.baseUrl)) {
                featureHandler.checkHost();
            } else {
                featureHandler.onHostMissing();
            }
        } else if (requestCode == 666) {
            requestAppPermissions();
        } else if (resultCode == RESULT_OK && requestCode == 101) {//扫码回调标识
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                int resultType = extras.getInt("result_type");
                String resultString = extras.getString("result_string");
                onQrCodeScanResult(resultType, resultString);
            }
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            featureHandler.onHostMissing();
        }
        // Every result, including those handled above, is also passed to the file chooser.
        fileChooserClient.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is looked up on the inflated root before it becomes the content view. The
        // order below matters: the Handler must exist before any service callback, and the view
        // model must exist before the animation end or the bridge handlers can use it.
        View view = View.inflate(this, R.layout.activity_shell_main, null);
        webView = view.findViewById(R.id.webView);
        setContentView(view);
        this.initMessageHandler();
        featureHandler = new ShellMainViewModel(this);
        this.playEntryAnimation(view);//设置显示动画
        this.initWebView();
        featureHandler.cleanCacheDir();
        //是否开启推送
        if (AppConfig.PushConfig.enabled) {
            //注册推送
            initPushChannel();
        }
        //判断隐私协议
        String privacyJson = UserPrefs.getAgreement();
        // Privacy counts as accepted only when the stored value is exactly "1". The dialog appears
        // only when the stored value is blank, so any other non-blank value shows no dialog and
        // requests no permissions.
        AppConfig.privacyAccepted = "1".equals(privacyJson);
        if (!AppConfig.privacyAccepted && StringUtils.isBlank(privacyJson)) {
            showPrivacyDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued progress messages so none touch the dialog or unbind a service after
        // destruction.
        messageHandler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
        // Both flags are cleared when their service is unbound in the Handler, so a service is
        // unbound here only if it is still bound.
        if (updateServiceBound) {
            unbindService(updateServiceConnection);
        }
        if (fileServiceBound) {
            unbindService(fileDownloadConnection);
        }
        if (null != privacyDialog && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page's own navigateBack runs only when the URL contains none of "index/index",
        // "login/login" or "error" and the WebView can go back. Otherwise, including a null URL,
        // the double-press exit logic runs and the key is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no WebView the key goes straight to the default handling.
            if (webView != null) {
                String currentUrl = webView.getUrl();
                if (currentUrl != null && currentUrl.indexOf("index/index") == -1 && currentUrl.indexOf("login/login") == -1 && currentUrl.indexOf("error") == -1) {
                    if (webView.canGoBack()) {
                        webView.loadUrl("javascript:uni.navigateBack()");
                        return true;
                    }
                    handleBackPress();
                    return false;
                } else {
                    handleBackPress();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the helper created by the newest requestAppPermissions call, whose listener
        // then checks the host or exits.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionsResult");
    }

    @Override
    protected void onResume() {
        // The badge is reset on every resume, not only on the first start.
        super.onResume();
        //app图标角标恢复
        resetAppBadge();
    }


    /**
     * The first message creates the dialog with a maximum of 100 and a title chosen by type: type
     * 1 gets the app update text, any other type the download text. Later messages only set the
     * progress and show the dialog again if it was hidden, so the title stays as first chosen
     * until the field is cleared.
     */
    public void showProgressDialog(int type, int progress) {
        Log.i(TAG, "showProgressDialog" + progress);
        if (downloadProgressDialog == null) {
            downloadProgressDialog = ProgressDialogUtils.showProgressDialog(this, false, true, null, type == 1 ? "正在更新app，请稍后" : "正在下载文件,请稍后", progress, 100);
        } else {
            downloadProgressDialog.setProgress(progress);
            if (!downloadProgressDialog.isShowing()) {
                downloadProgressDialog.show();
            }
        }

    }

    /**
     * 文件下载进度返回
     *
     * @param progress
     * @param saveFilePath 成功后保存地址
     */
    @Override
    public void onProgress(int progress, String saveFilePath) {
        // Download progress and the final save path travel together; the Handler acts on the path
        // only at 100.
        Message msg = messageHandler.obtainMessage();
        msg.what = 2;//类型为文件下载
        msg.arg1 = progress;
        msg.obj = saveFilePath;
        messageHandler.sendMessage(msg);
    }

    /**
     * 文件下载失败信息返回
     *
     * @param msg
     */
    @Override
    public void onMessage(String msg) {
        // A failure leaves arg1 unset. The Handler shows the reason in obj as a toast and tears
        // down the download.
        Message message = messageHandler.obtainMessage();
        message.what = 12;//下载失败
        message.obj = msg;
        messageHandler.sendMessage(message);
    }

}
