package download;

/**
 * What the download services hear from a {@link Downloader}: the size once known, the bytes so
 * far, and error messages. Like DownloadListener, it is called from the download's threads.
 */
public interface DownloadCallback extends DownloadListener {
    void onStart(int fileSize);

    void onMessage(String message);

    @Override
    default void onTotalSize(int totalsize) {
        // The listener's size and error events are forwarded under this callback's own names, on
        // the same thread.
        onStart(totalsize);
    }

    @Override
    default void onError(String msg) {
        onMessage(msg);
    }
}
