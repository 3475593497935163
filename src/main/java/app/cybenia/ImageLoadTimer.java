/*
 * Measures the time an image request takes: onSubmit stamps the start, and onFinalImageSet stamps
 * the finish and passes the difference in milliseconds to the callback, if one was given.
 */
package app.cybenia;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * @Description: 计时器:计算图片加载的时间
 */
public class ImageLoadTimer extends BaseControllerListener<Object> {

    @Nullable
    private TimingCallback callback;
    /**
     * 图片加载开始与结束时间
     */
    private long submitTimeMillis = -1L, finishTimeMillis = -1L;

    public ImageLoadTimer(@Nullable TimingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        finishTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            // This assumes onSubmit ran first. Otherwise the start is still -1, so the reported
            // value is the finish time plus one.
            callback.onTimeMeasured(finishTimeMillis - submitTimeMillis);
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        submitTimeMillis = System.currentTimeMillis();
    }
}
