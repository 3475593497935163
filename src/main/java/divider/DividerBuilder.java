package divider;

/**
 * Builds a row's DividerConfig.
 */
public class DividerBuilder {
    private DividerConfig line;

    /** The line along the row's top edge; a line that is not visible takes no room. */
    public DividerBuilder setSideLine(boolean visible, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        // Each call replaces the line set before.
        line = new DividerConfig(visible, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public DividerConfig create() {
        // Null until setSideLine has been called.
        return line;
    }
}
