package app.drawer;

/**
 * Only one side can be open at a time. CLOSE means neither side is open.
 */
public enum DrawerState {
    LEFTOPEN,//左边侧滑栏打开的状态
    RIGHTOPEN,//右边侧滑栏打开的状态
    CLOSE//侧滑栏关闭的状态
}
