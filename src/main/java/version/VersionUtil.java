/*
 * Turns the server's version.xml text into a VersionInfo and compares its code with the installed
 * app's. parse walks the pull parser's events once, filling fields by tag name, and
 * isUpdateAvailable takes the result.
 */
package version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads version.xml:
 * <pre>
 * &lt;version&gt;&lt;versioncode&gt;2&lt;/versioncode&gt;
 *   &lt;url&gt;http://.../app.apk&lt;/url&gt;&lt;synccode&gt;261212&lt;/synccode&gt;&lt;/version&gt;
 * </pre>
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /** Null when the text is not such a file or has no version code. */
    public static VersionInfo parse(String xml) {
        VersionInfo info = new VersionInfo();
        boolean hasCode = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // Tags are matched by name at any depth, and a repeated tag overwrites the earlier
            // value; text and end events are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "versioncode":
                        // nextText fails if the tag holds a child element, and parseInt fails on
                        // non-digits; both reach the catch and give null. The sample above yields
                        // code 2.
                        info.setVersionCode(Integer.parseInt(parser.nextText().trim()));
                        hasCode = true;
                        break;
                    case "url":
                        info.setUrl(parser.nextText().trim());
                        break;
                    case "synccode":
                        info.setSynccode(parser.nextText().trim());
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException | IOException | NumberFormatException e) {
            return null;
        }
        // url and synccode may still be null here; only the code is required, so an HTML page that
        // parses as XML but has no versioncode gives null.
        return hasCode ? info : null;
    }

    /** Whether the server's version code is above the installed app's. */
    public static boolean isUpdateAvailable(Context context, VersionInfo info) {
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // The comparison is strictly greater, so server 2 against installed 1 is true, and 1
            // against 1 is false.
            return info.getVersionCode() > installed;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be read, the result counts as no update.
            return false;
        }
    }
}
