package r3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The activity a view lives in.
 */
public final class ViewContextUtils {

    private ViewContextUtils() {
    }

    /** The view's context unwrapped down to its activity; null for a view outside any. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // The base contexts are followed through wrappers until an Activity turns up. An
        // Application is a wrapper whose base is not one, so the loop ends there with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
