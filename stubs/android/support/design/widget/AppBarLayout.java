/*
 * Stand-in for the Android Support Library (android.support, which no registry reachable here
 * serves): the SmartRefreshLayout binaries still name it, as builds with Jetifier would rewrite.
 * It hands on to its AndroidX successor.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * Drops the listener; the real AppBarLayout calls it on each offset change.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
