package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first, as the application's lifecycle callbacks report them.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * Replaced by each track call, so getInstance only gives the registered instance after track.
     */
    private static ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    /** Starts tracking the application's activities, with none live yet. */
    public static void track(Application application) {
        // A second call registers a second instance; the earlier one stays registered.
        instance = new ActivityStack();
        application.registerActivityLifecycleCallbacks(instance);
    }

    /** The newest live activity, or null. */
    public synchronized Activity top() {
        // Newest is last because onActivityCreated appends.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every live activity, and current with them: the app exits. */
    public void finishAll(Activity current) {
        List<Activity> all;
        synchronized (this) {
            // The loop runs on a copy taken under the lock, so lifecycle callbacks changing the
            // list cannot disturb it.
            all = new ArrayList<>(activities);
        }
        for (Activity activity : all) {
            activity.finish();
        }
        // current is finished even when it is not in the list.
        current.finish();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // An activity that was never added is simply not found.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
