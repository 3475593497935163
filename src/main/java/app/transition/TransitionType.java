package app.transition;

/**
 * @Description: 转场方式的枚举
 */
public enum TransitionType {
    //平移
    Translate,
    //缩放
    Scale,
    //固定在后方
    FixedBehind,
    //固定在前方
    FixedFront,
    //匹配布局
    MatchLayout,
}
