package com.zensalio.txbase.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    public static String formatNow(String pattern) {
        // A new formatter on each call, as SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Rewrites a date from one pattern into another, e.g. "20261212" from yyyyMMdd into
     * "2026-12-12". Blank gives ""; text that does not match the pattern stays as it is.
     */
    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        try {
            // Parsing is lenient, so an out-of-range value rolls over instead of failing:
            // "20261312" in yyyyMMdd becomes 2027-01-12.
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return value;
        }
    }
}
