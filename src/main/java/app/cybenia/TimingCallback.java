package app.cybenia;

/**
 * @Description: 计时回调接口
 */
public interface TimingCallback {
    /**
     * 返回计算时间的回调接口
     *
     * @param elapsedTime 计算的时间
     */
    void onTimeMeasured(long elapsedTime);
}
