package base;

import android.app.Application;

import com.zensalio.txbase.common.util.AppContextHolder;

import lifecycle.ActivityStack;

/**
 * The application's base: makes the context reachable first, then tracks the started activities.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Before track, so anything started from there can already reach the context.
        AppContextHolder.init(this);
        ActivityStack.track(this);
    }
}
