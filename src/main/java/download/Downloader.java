package download;

/**
 * A DownloadTask as the download services drive it: the size is probed as it is made, start()
 * fetches the file, cancel() pauses and keeps the progress, so a later start() goes on from there.
 */
public class Downloader extends DownloadTask {
    /**
     * Never set by the task itself; false until the services mark it.
     */
    private boolean finished;

    public Downloader(String url, String saveDir, DownloadCallback callback) {
        super(url, saveDir, callback);
    }

    public void start() {
        startDownload();
    }

    public void cancel() {
        pause();
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Pausing does not change this flag; only the services set it.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
