package playback;

/**
 * Where the video player's stream stands.
 */
public enum PlaybackState {
    /**
     * Declaration order fixes ordinal() and compareTo.
     */
    IDLE, LOADING, SUCCESS, STOPPING, FAILED, EXCEPTION
}
