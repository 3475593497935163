package com.zensalio.txbase.common.util;

import java.util.List;

/**
 * Checks and joins of text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(String text) {
        // trim drops characters up to U+0020, so a string of tabs or new lines counts as blank.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /** Null or empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** "a,b,c"; an empty list gives "". */
    public static String joinWithComma(List<String> items) {
        StringBuilder joined = new StringBuilder();
        // A null item is joined as "null"; a null list throws.
        for (String item : items) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(item);
        }
        return joined.toString();
    }
}
