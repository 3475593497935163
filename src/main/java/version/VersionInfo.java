package version;

/**
 * The newest app version the server offers (version.xml), and the code of its base data.
 */
public class VersionInfo {
    /**
     * Stays 0 until parsed. parse returns null rather than an info without a code.
     */
    private int versionCode;
    private String url;
    private String synccode;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** Where the new version's APK is downloaded from. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** yyMMdd of the server's last base-data change; newer than the stored one means sync again. */
    public String getSynccode() {
        return synccode;
    }

    public void setSynccode(String synccode) {
        this.synccode = synccode;
    }
}
