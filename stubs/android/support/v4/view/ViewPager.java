/*
 * Stand-in for the Android Support Library (android.support, which no registry reachable here
 * serves): the SmartRefreshLayout binaries still name it, as builds with Jetifier would rewrite.
 * It hands on to its AndroidX successor.
 */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
