/*
 * Fixed integer ids that the binding classes use to name each layout variable and bindable
 * property when setting values or reporting changes.
 */
package binding;

/**
 * The ids of the bindings' variables and bindable properties.
 */
public class BR {
    /**
     * Id 0 is the data-binding library's id for every property at once; each other id must stay
     * unique.
     */
    public static final int _all = 0;
    public static final int canSelect = 1;
    public static final int viewModel = 2;
    public static final int checkChangeListener = 3;
    public static final int clickListener = 4;
    public static final int count = 5;
    public static final int he = 6;
    public static final int itemClick = 7;
    public static final int name = 8;
    public static final int node = 9;
    public static final int print = 10;
    public static final int treeType = 11;
    public static final int user = 12;
    public static final int check = 13;
    public static final int checked = 14;
    public static final int flag = 15;
    public static final int item = 16;
    public static final int param = 17;
    public static final int title = 18;
    public static final int installedCount = 19;
    public static final int printBean = 20;
}
