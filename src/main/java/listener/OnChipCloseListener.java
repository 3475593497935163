package listener;

import android.view.View;

/**
 * Told when a chip's close icon is tapped; the view is the chip.
 */
public interface OnChipCloseListener {
    /**
     * With one listener on several chips, v tells which one closed.
     */
    void onClose(View v);
}
