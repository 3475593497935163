/*
 * Stand-in for the Android Support Library (android.support, which no registry reachable here
 * serves): the SmartRefreshLayout binaries still name it, as builds with Jetifier would rewrite.
 * It hands on to its AndroidX successor.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
