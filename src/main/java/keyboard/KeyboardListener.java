package keyboard;

/** Told when the soft keyboard opens or closes. */
public interface KeyboardListener {
    /**
     * Called only when the state flips; true means the keyboard opened.
     */
    void onVisibilityChanged(boolean isVisible);
}
