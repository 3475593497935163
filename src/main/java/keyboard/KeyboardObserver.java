package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an adjust-resize window: when the visible part is a quarter or more shorter than the
 * window, the soft keyboard is taken to be open.
 */
public final class KeyboardObserver {

    private KeyboardObserver() {
    }

    public static void observe(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard closed reports nothing.
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                // Example: a 2000-pixel root with a 1400-pixel visible frame differs by 600, more
                // than 500, so the keyboard counts as open.
                boolean open = root.getHeight() - frame.height() > root.getHeight() / 4;
                // Only a change reaches the listener, never a repeat.
                if (open != visible) {
                    visible = open;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }
}
