package divider;

/**
 * One row's divider: a line along the row's top edge, in a colour, a width and side insets (dp).
 */
public class DividerConfig {
    public final boolean visible;
    public final int color;
    public final float widthDp;
    public final float startPaddingDp;
    public final float endPaddingDp;

    /**
     * Package-private, so configs are made inside this package, as DividerBuilder does.
     */
    DividerConfig(boolean visible, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.visible = visible;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }
}
