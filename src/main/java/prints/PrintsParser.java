/*
 * Parses the print plug-in XML with a pull parser into a PrintsBean holding one PrintBean for each
 * print element. It walks start tags only: prints marks the root as seen, print starts a new
 * entry, and name, packagename and apkurl fill the latest entry with their trimmed text.
 */
package prints;

import android.util.Xml;

import com.zensalio.txsystem.bean.PrintBean;
import com.zensalio.txsystem.bean.PrintsBean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads print.xml, the print plug-ins the server offers:
 * <pre>
 * &lt;prints&gt;&lt;print&gt;&lt;name&gt;..&lt;/name&gt;&lt;packagename&gt;..&lt;/packagename&gt;
 *   &lt;apkurl&gt;..&lt;/apkurl&gt;&lt;/print&gt;...&lt;/prints&gt;
 * </pre>
 */
public final class PrintsParser {

    private PrintsParser() {
    }

    /** Null when the text is not such a file. */
    public static PrintsBean parse(String xml) {
        List<PrintBean> list = new ArrayList<>();
        PrintBean current = null;
        // Set once a prints element is met; text without one yields null even if it parses.
        boolean root = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("prints".equals(tag)) {
                    root = true;
                } else if ("print".equals(tag)) {
                    current = new PrintBean();
                    list.add(current);
                } else if (current != null && "name".equals(tag)) {
                    current.setName(parser.nextText().trim());
                } else if (current != null && "packagename".equals(tag)) {
                    current.setPackagename(parser.nextText().trim());
                } else if (current != null && "apkurl".equals(tag)) {
                    current.setApkurl(parser.nextText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Malformed XML gives null rather than a partial list.
            return null;
        }
        if (!root) {
            return null;
        }
        // A prints root with no print elements gives a bean with an empty list.
        PrintsBean prints = new PrintsBean();
        prints.setList(list);
        return prints;
    }
}
