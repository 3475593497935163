/*
 * Shows or hides the soft keyboard for a given view through the activity's InputMethodManager.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Opens the soft keyboard on a field, or closes it from one. */
public final class FocusHelper {

    private FocusHelper() {
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus is requested first, because the keyboard is shown only for the view that holds
        // focus.
        view.requestFocus();
        input(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, View view) {
        // Uses the view's window token, so the view must already be attached to a window.
        input(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager input(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
