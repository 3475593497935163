package update;

import version.VersionInfo;

/**
 * The shell screen as its view model drives it: the host check, the version check and update,
 * and the index page.
 */
public interface UpdateView {
    /** No host is set: the host-edit screen opens. */
    void openEditHostPage();

    /**
     * Shown while version.xml is fetched, then dismissed before the result is shown.
     */
    void showCheckingVersionDialog();

    void dismissCheckingVersionDialog();

    /** 404 the server could not be reached, 405 its answer was not a version file, 406 no update. */
    void onCheckVersionFail(int code);

    /**
     * Shown only when an update was found; otherwise onCheckVersionFail gets 406.
     */
    void showVersionUpdateDialog(VersionInfo info);

    /** The checks are done: the index page loads, once. */
    void loadIndexPage();

    void startFileDownload(String url);
}
