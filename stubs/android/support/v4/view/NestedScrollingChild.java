/*
 * Stand-in for the Android Support Library (android.support, which no registry reachable here
 * serves): the SmartRefreshLayout binaries still name it, as builds with Jetifier would rewrite.
 * It hands on to its AndroidX successor.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
