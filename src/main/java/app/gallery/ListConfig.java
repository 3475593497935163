package app.gallery;

import android.app.Activity;

import router.Router;

/**
 * Picks images for a page or a form: the image selector opens for as many as are still free, and
 * answers with request code {@link #REQUEST}.
 */
public class ListConfig {
    public static final int REQUEST = 8000;
    /** The most images one pick may hold, and so the cells of a photo grid. */
    public static int columnCount = 9;

    private final Activity activity;

    public ListConfig(Activity activity) {
        this.activity = activity;
    }

    /** Opens the image selector for up to columnCount - selected images. */
    public void start(int selected) {
        Router.getInstance().build("/txsystem/common/camera/multiimgselectaty")
                .withBoolean("show_camera", true)
                .withInt("max_select_count", columnCount - selected)
                .withInt("select_count_mode", 1)
                .navigateForResult(activity, REQUEST);
    }
}
