package grid;

/**
 * A cell of home page one's grid: its title and icon, and the count shown on it.
 */
public class GridItem {
    public int titleRes;
    public int iconRes;
    /**
     * Zero until the server's count is stored here.
     */
    public int count;
}
