package ui;

import version.VersionInfo;

/**
 * The welcome screen as its presenter drives it: host, version check, update, then the main screen.
 */
public interface WelcomeView {
    /**
     * Called instead of the version check when no host is set.
     */
    void onHostMissing();

    void showLoading();

    void hideLoading();

    /** 404 the server could not be reached, 405 its answer was not a version file, 406 no update. */
    void showError(int code);

    /**
     * info comes from version.xml; its url is the APK to fetch.
     */
    void showUpdate(VersionInfo info);

    void navigateToMain();
}
