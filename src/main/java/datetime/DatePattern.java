package datetime;

/**
 * How a picked date is written: each constant's name is its SimpleDateFormat pattern, the one the
 * form's rows convert from for display.
 */
public enum DatePattern {
    /**
     * Date only; yyyyMMddHHmm adds hours and minutes.
     */
    yyyyMMdd,
    yyyyMMddHHmm
}
