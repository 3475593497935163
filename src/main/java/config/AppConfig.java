package config;

import android.net.Uri;

/**
 * The app's settings at run time: the server it talks to, the pages of the H5 shell, the
 * signed-in user and the push keys. SystemApplication fills it from the manifest's meta-data and
 * the stored preferences; the screens read it.
 */
public class AppConfig {
    /** host[:port], or a whole address such as http://host:port; set through {@link #setHost}. */
    public static String host = "";
    /** The address every request starts with, derived from {@link #host}. */
    public static String baseUrl = "";
    public static String contextPath = "";
    /** Where the privacy and user-agreement pages lie under baseUrl. */
    public static String htmlDir = "/html";
    /** The shell's start page: baseUrl + indexPath + indexQuery. */
    public static String indexPath = "/h5/index.html";
    public static String indexQuery = "#/pages/index/index";
    public static String token = "";
    public static String hikAppKey = "";
    /** "from-to": a stream address holding "from" is played through "to". */
    public static String portMapping = "";
    public static boolean privacyAccepted;
    public static boolean noPermissionExit;

    /**
     * Sets the host and the addresses made from it; a host without a scheme is reached over http.
     */
    public static void setHost(String value) {
        // Null becomes empty. Spaces are trimmed from the stored host as well as from baseUrl.
        host = value == null ? "" : value.trim();
        String url = host;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        baseUrl = url;
    }

    /** Whether an address (a page or an origin) has the scheme and host:port of baseUrl. */
    public static boolean isOwnServer(String url) {
        // An empty baseUrl has no authority, so no address counts as the server's own.
        Uri own = Uri.parse(baseUrl);
        Uri other = Uri.parse(url == null ? "" : url);
        return own.getAuthority() != null && own.getAuthority().equals(other.getAuthority())
                && own.getScheme().equals(other.getScheme());
    }

    public static class UserInfo {
        public static String token = "";
        public static String userUuid = "";
        public static String userCName = "";
        public static String companyId = "";
        public static String companyName = "";
        public static String departmentId = "";
        public static String departmentName = "";
        public static String permission = "";
    }

    public static class PushConfig {
        public enum PushType { HUAWEI, XIAOMI, VIVO }

        /**
         * The brand stays NULL, its starting value, until a push service gives an id.
         */
        public enum PushBrand { NULL, HUAWEI, XIAOMI, VIVO, OPPO }

        public static boolean enabled;
        public static PushType pushType;
        public static PushBrand brand = PushBrand.NULL;
    }

    public static class HuaweiConfig {
        public static String appId = "";
        public static String regId = "";
    }

    public static class XiaomiConfig {
        public static String appId = "";
        public static String appKey = "";
        public static String regId = "";
    }

    public static class OppoConfig {
        public static String appKey = "";
        public static String appSecret = "";
        public static String regId = "";
    }

    public static class VivoConfig {
        public static String apiKey = "";
        public static String appId = "";
        public static String appKey = "";
        public static String appSecret = "";
        public static String regId = "";
    }
}
