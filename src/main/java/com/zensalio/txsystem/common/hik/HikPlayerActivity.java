/*
 * Plays a live stream from a Hikvision player into a TextureView, with start and stop buttons, a
 * tap-to-toggle overlay, pinch digital zoom and full screen in landscape. The URL comes from the
 * launching intent; the start button checks it, and startPreview hands the surface to the player
 * and starts it on a new thread. The SDK reports the outcome through onPlayerStatus, which moves
 * to the UI thread and sets playState. That shared state decides what stop, finish, zoom and the
 * surface callbacks do: pausing a playing stream marks it STOPPING, and only that state is
 * restarted when the surface is available again.
 */
package com.zensalio.txsystem.common.hik;

import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.hikvision.open.hikvideoplayer.CustomRect;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.common.hik.widget.AutoHideView;
import com.zensalio.txsystem.common.hik.widget.PlayWindowContainer;
import com.zensalio.txsystem.databinding.ActivityHikPlayerBinding;

import config.AppConfig;

import java.text.DecimalFormat;
import java.text.MessageFormat;

import playback.PlaybackState;

/**
 * 海康视频播放
 */
public class HikPlayerActivity extends BaseActivity implements  View.OnClickListener,
        HikVideoPlayerCallback, TextureView.SurfaceTextureListener {
    private static final String TAG = "HikPlayerActivity";
    private View includedToolbar;
    private ActivityHikPlayerBinding binding;
    protected TextureView textureView;
    protected ProgressBar progressBar;
    protected TextView resultHintText;
    protected TextView videoNameText;
    protected Button startButton;
    protected Button stopButton;
    protected PlayWindowContainer playWindow;
    /**
     * 当前放大了多少倍
     */
    protected TextView digitalScaleText;
    protected AutoHideView autoHideView;

    /**
     * 海康播放播放器实例
     */
    private HikVideoPlayer player;

    private String playUrl;

    private boolean initialized = false;

    private boolean paused = false;

    /**
     * 保存当前的播放状态
     */
    private PlaybackState playState = PlaybackState.IDLE;

    /**
     * Built on the first zoom toggle; the 0.0 pattern keeps one decimal, so a scale of 2.36 shows
     * as 2.4X.
     */
    private DecimalFormat decimalFormat;

    /**
     * 电子放大是否开启，默认未开启
     */
    private boolean digitalZoomEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时整个页面跟随软键盘上移
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //隐藏软键盘
        getWindow().setSoftInputMode(getWindow().getAttributes().softInputMode | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The content view must be set before the find calls in the init methods, and
        // readIntentExtras runs last because it writes into videoNameText, which initViews looks
        // up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hik_player);
        //创建播放器实例
        player=HikVideoPlayerFactory.provideHikVideoPlayer();
        //初始化标题
        initToolbarAndTitle();
        //初始化View
        initViews();
        //根据视频状态来控制手势缩放事件控制
        initPlayWindowListeners();
        //初始化数据
        readIntentExtras();
    }

    /**
     * 进入全屏模式
     */
    private void enterFullScreen() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        //隐藏状态栏和底部按钮
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The window flag is added on top of the UI flags and is cleared again in exitFullScreen;
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏模式
     */
    private void exitFullScreen() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag set in enterFullScreen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 读取intent参数
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            playUrl=extras.getString("hik_url");
            if(StringUtils.isNotBlank(AppConfig.portMapping)){
                String[] ports=AppConfig.portMapping.split("-");
                if(ports!=null&& ports.length==2){
                    //使用端口配置替换
                    playUrl=playUrl.replace(":"+ports[0],":"+ports[1]);
                }
            }
            String videoName = extras.getString("hik_vedioname");
            if(StringUtils.isNotBlank(videoName)){
                videoNameText.setText(videoName);
            }
        } else {
            // Without extras playUrl stays null, so checkPlayUrl later refuses the start button.
            ToastUtils.showShortToast(R.string.hik_player_url_empty);
        }
    }

    /**
     * init toolBar
     */
    private void initToolbarAndTitle() {
        includedToolbar = findViewById(R.id.inc_toolbar);
        Toolbar toolbar = includedToolbar.findViewById(R.id.toolbar);
        initToolbar(toolbar);
        //toolbar标题
        TextView titleView = includedToolbar.findViewById(R.id.tv_toolbartitle);
        setTextRes(titleView, R.string.hik_player_vedio_title);
    }

    /**
     * init Views
     */
    private void initViews() {
        textureView = findViewById(R.id.texture_view);
        progressBar = findViewById(R.id.progress_bar);
        resultHintText = findViewById(R.id.result_hint_text);
        videoNameText = findViewById(R.id.tv_vedioname);
        digitalScaleText = findViewById(R.id.digital_scale_text);
        autoHideView = findViewById(R.id.auto_hide_view);
        // The surface callbacks below tie stop and restart of the stream to the TextureView's
        // lifecycle.
        textureView.setSurfaceTextureListener(this);

        startButton = findViewById(R.id.start);
        stopButton = findViewById(R.id.stop);
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
    }

    /**
     * 根据视频状态来控制手势缩放事件控制
     */
    private void initPlayWindowListeners() {
        playWindow = findViewById(R.id.frame_layout);
        playWindow.setOnClickListener(new PlayWindowContainer.SingleTapListener() {
            @Override
            public void onSingleTap() {
                if (autoHideView.isViewVisible()) {
                    autoHideView.hide();
                } else {
                    autoHideView.show();
                }
            }
        });
        // The gesture toggles zoom on and off; the activity lets playWindow offer it only while a
        // stream is playing, via setAllowOpenDigitalZoom in onPlayerStatus and resetDigitalZoom.
        playWindow.setOnDigitalListener(new PlayWindowContainer.DigitalZoomListener() {
            @Override
            public void onDigitalZoom() {
                toggleDigitalZoom();
            }
        });
    }

    /**
     * 开启/关闭电子放大
     */
    private void toggleDigitalZoom() {
        // Turning zoom off is allowed in any state, so a stream that stopped does not leave it on.
        if (playState != PlaybackState.SUCCESS && !digitalZoomEnabled) {
            ToastUtils.showShortToastText("没有视频在播放");
            return;
        }
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.0");
        }

        if (!digitalZoomEnabled) {
            // While zoom is on, playWindow reports each gesture as the original and current rect,
            // which go straight to the player, and as a scale factor for the label.
            playWindow.setOnScaleChangeListener(new PlayWindowContainer.ScaleChangeListener() {
                @Override
                public void onDigitalRectChange(CustomRect oRect, CustomRect curRect) {
                    player.openDigitalZoom(oRect, curRect);
                }

                @Override
                public void onDigitalScaleChange(float curDigitalScale) {
                    Log.i(TAG, "onDigitalScaleChange scale = " + curDigitalScale);
                    // Pinching below 1 while on calls toggleDigitalZoom again, which takes the off
                    // branch: a scale of 0.8 closes zoom and removes this listener, while 1.5
                    // shows 1.5X.
                    if (curDigitalScale < 1 && digitalZoomEnabled) {
                        toggleDigitalZoom();
                    }
                    if (curDigitalScale >= 1) {
                        digitalScaleText.setText(MessageFormat.format("{0}X",
                                decimalFormat.format(curDigitalScale)));
                    }
                }
            });
            ToastUtils.showShortToastText("电子放大开启");
            // The label starts at 1.0X, matching an unzoomed picture.
            digitalZoomEnabled = true;
            digitalScaleText.setVisibility(View.VISIBLE);
            digitalScaleText.setText(MessageFormat.format("{0}X",
                    decimalFormat.format(1.0)));
        } else {
            ToastUtils.showShortToastText("电子放大关闭");
            digitalZoomEnabled = false;
            digitalScaleText.setVisibility(View.GONE);
            // The listener is removed before closeDigitalZoom so no further rects reach the player
            // after it is closed.
            playWindow.setOnScaleChangeListener(null);
            player.closeDigitalZoom();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A TextureView that is already available gets no new callback on resume, so the handler
        // is called by hand; it restarts only a stream that onPause marked STOPPING.
        if (textureView.isAvailable()) {
            Log.e(TAG,"onResume: onSurfaceTextureAvailable");
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The surface outlives a pause, so the destroyed handler is called directly to stop a
        // playing stream; a loading, failed or idle one is left as is.
        if (textureView.isAvailable()) {
            Log.e(TAG,"onPause: onSurfaceTextureDestroyed");
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
        }
    }


    /**
     * 视频预览
     */
    private void startPreview(SurfaceTexture surfaceTexture) {
        // LOADING is set before the worker starts, so neither onPause nor the stop button stops
        // this attempt; its result reaches onPlayerStatus.
        playState =  PlaybackState.LOADING;

        // 显示进度条和隐藏提示
        progressBar.setVisibility(View.VISIBLE);
        resultHintText.setVisibility(View.GONE);
        // 设置播放需要的SurfaceTexture
        player.setSurfaceTexture(surfaceTexture);
        // 子线程开始预览，预览结果在SDK中以异步方式通知
        new Thread(()->startPlayback()).start();
    }

    /**
     * 开始预览视频
     */
    private void startPlayback() {
        // A false return means the start failed at once, and it is routed through onPlayerStatus
        // with the player's last error so the UI handles both paths alike.
        if (!player.startRealPlay(playUrl, this)) {
            //失败情况下处理
            onPlayerStatus(Status.FAILED, player.getLastError());
        }// 成功处理在callbak
    }

    /**
     * 检测播放地址
     */
    private boolean checkPlayUrl() {
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.showShortToast(R.string.hik_player_url_empty);
            return false;
        }
        else if (!playUrl.contains("rtsp")) {
            ToastUtils.showShortToast(R.string.hik_player_url_error);
            return false;
        }
        return true;
    }

    /**
     * 重置数字缩放系数并清理数字缩放相关设置
     */
    private void resetDigitalZoom() {
        // Turning zoom off through toggleDigitalZoom also shows the off toast and calls
        // closeDigitalZoom; the gesture is then disallowed until the next success.
        if (digitalZoomEnabled) {
            toggleDigitalZoom();
        }
        playWindow.setAllowOpenDigitalZoom(false);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only STOPPING restarts: a stream never started or stopped by the user stays IDLE, and a
        // failed one stays FAILED.
        if (playState ==  PlaybackState.STOPPING) {
            startPreview(textureView.getSurfaceTexture());
            Log.d(TAG,"onSurfaceTextureAvailable: startRealPlay");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Only a playing stream is stopped and marked STOPPING, which is what lets
        // onSurfaceTextureAvailable start it again. Returning false tells TextureView not to
        // release the SurfaceTexture itself.
        if (playState ==  PlaybackState.SUCCESS) {
            playState =  PlaybackState.STOPPING;
            player.stopPlay();
            Log.d(TAG,"onSurfaceTextureDestroyed: stopPlay");
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @WorkerThread
    public void onPlayerStatus(@NonNull Status status, int errorCode) {
        // The SDK calls this off the UI thread, and startPlayback calls it from its worker, so all
        // view and state changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                // Digital zoom is offered only after success; any other status withdraws it.
                playWindow.setAllowOpenDigitalZoom(status == Status.SUCCESS);
                switch (status) {
                    case SUCCESS:
                        playState = PlaybackState.SUCCESS;
                        resultHintText.setVisibility(View.GONE);
                        textureView.setKeepScreenOn(true); // 设置保持唤醒
                        // A stream that comes up after the screen was left is stopped here, as
                        // finish() stops one that is already playing.
                        if (isFinishing() || isDestroyed()) {
                            // Marking IDLE keeps a later surface callback from restarting it.
                            playState = PlaybackState.IDLE;
                            player.stopPlay();
                        }
                        break;
                    case FAILED:
                        playState = PlaybackState.FAILED;
                        resultHintText.setVisibility(View.VISIBLE);
                        // The code is shown in hex, so 255 appears as ff.
                        resultHintText.setText(MessageFormat.
                                format("预览失败，错误码：{0}", Integer.toHexString(errorCode)));
                        break;
                    case EXCEPTION:
                        playState = PlaybackState.EXCEPTION;
                        // Unlike FAILED, an exception during streaming stops the player.
                        player.stopPlay();
                        resultHintText.setVisibility(View.VISIBLE);
                        resultHintText.setText(MessageFormat.
                                format("取流发生异常，错误码：{0}", Integer.toHexString(errorCode)));
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 控制按键
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // The stream is stopped on finish only when it is playing; one still loading is stopped
        // when its start reports success.
        if (playState == PlaybackState.SUCCESS) {
            player.stopPlay();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            // Start is ignored only while playing; in any other state it checks the URL and starts
            // a new preview.
            if (playState !=  PlaybackState.SUCCESS) {
                // 检测设备信息是否正确
                if (!checkPlayUrl()) {
                    return;
                }
                //开始预览
                startPreview(textureView.getSurfaceTexture());
            }
        } else if (v.getId() == R.id.stop) {
            if (playState ==  PlaybackState.SUCCESS) {
                // IDLE rather than STOPPING so the surface callbacks will not restart it; zoom is
                // reset before stopPlay and the hint is cleared but left visible.
                playState =  PlaybackState.IDLE;
                progressBar.setVisibility(View.GONE);
                resultHintText.setVisibility(View.VISIBLE);
                resultHintText.setText("");
                resetDigitalZoom();
                player.stopPlay();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation(); // 调整布局以适应当前朝向
    }

    /**
     * 根据设备方向动态调整布局
     */
    private void adjustLayoutForOrientation() {
        // The height is written into the play window's existing layout params; dp2px(250) at a
        // density of 3 gives 750 px.
        ViewGroup.LayoutParams layoutParams = playWindow.getLayoutParams();
        // The first branch exits full screen and fixes the play window at 250dp. The
        // second enters full screen and uses the screen height.
        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {//竖屏
            exitFullScreen();
            layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(250.0F);
        } else if (com.blankj.utilcode.util.ScreenUtils.isLandscape()) {//横屏
            enterFullScreen();
            layoutParams.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
        }
    }

}
