/*
 * Stand-in for the app's usage-analytics SDK (a vendor service; which one the code doesn't say):
 * started with the application, it records nothing.
 */
package analytics;

import android.app.Application;

public final class Analytics {

    private Analytics() {
    }

    public static void init(Application application) {
    }
}
