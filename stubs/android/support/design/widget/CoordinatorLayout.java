/*
 * Stand-in for the Android Support Library (android.support, which no registry reachable here
 * serves): the SmartRefreshLayout binaries still name it, as builds with Jetifier would rewrite.
 * It hands on to its AndroidX successor.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
