package s3;

/** The image preview's host: a tap on an image shows or hides its bottom bar. */
public interface PreviewInteractionListener {
    /**
     * Each tap flips the bar, so two taps leave it as it was.
     */
    void toggleBar();
}
