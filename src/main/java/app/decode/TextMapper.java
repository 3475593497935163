package app.decode;

import com.google.zxing.FormatException;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a GS1 element string, such as 0112345678901231 followed by 10ABC, to its readable form
 * "(01)12345678901231(10)ABC". Each application identifier (AI) is known by its first 2, 3 or 4
 * digits, which give the AI's own length and its value's length; a negative length is the most
 * a variable-length value may take.
 */
final class TextMapper {
    /** prefix -> {AI length, value length} */
    private static final Map<String, int[]> FIELDS = new HashMap<>();

    static {
        // Each entry is prefix:length, separated by single spaces; these prefixes are 2 digits and
        // are the whole AI. 10:-20 means AI 10 takes a value of up to 20 characters.
        add(2, "00:18 01:14 02:14 10:-20 11:6 12:6 13:6 15:6 17:6 20:2 21:-20 22:-29 30:-8 37:-8"
                + " 90:-30 91:-30 92:-30 93:-30 94:-30 95:-30 96:-30 97:-30 98:-30 99:-30");
        add(3, "240:-30 241:-30 242:-6 250:-30 251:-30 253:-17 254:-20 400:-30 401:-30 402:17 403:-30"
                + " 410:13 411:13 412:13 413:13 414:13 415:13 420:-20 421:-15 422:3 423:-15 424:3 425:3 426:3");
        // These prefixes are 3 digits but the AI is 4, so the digit after the prefix belongs to
        // the AI: 3922 followed by its value maps as (3922).
        add(4, "390:-15 391:-18 392:-15 393:-18 703:-30");
        // Each 3-digit prefix in these inclusive ranges gets a 4-digit AI and a 6-character value,
        // e.g. 3103 then 000500 maps to (3103)000500.
        int[][] measures = {{310, 316}, {320, 337}, {340, 357}, {360, 369}};
        for (int[] range : measures) {
            for (int prefix = range[0]; prefix <= range[1]; prefix++) {
                FIELDS.put(String.valueOf(prefix), new int[]{4, 6});
            }
        }
        add(4, "7001:13 7002:-30 7003:10 8001:14 8002:-20 8003:-30 8004:-30 8005:6 8006:18 8007:-30"
                + " 8008:-12 8018:18 8020:-25 8100:6 8101:10 8102:2 8110:-70 8200:-70");
    }

    private TextMapper() {
    }

    /**
     * Relies on single spaces and one colon per entry; a later put for the same prefix replaces
     * the earlier one.
     */
    private static void add(int aiLength, String entries) {
        for (String entry : entries.split(" ")) {
            String[] parts = entry.split(":");
            FIELDS.put(parts[0], new int[]{aiLength, Integer.parseInt(parts[1])});
        }
    }

    /**
     * Returns null for empty text. An unknown AI or a fixed-length value cut short is a
     * FormatException.
     */
    static String mapText(String text) throws FormatException {
        if (text.isEmpty()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int index = 0;
        while (index < text.length()) {
            int[] field = null;
            // Tries 2, then 3, then 4 digits and stops at the first known prefix, so a new prefix
            // must not begin with a shorter one already in the table, or it is never reached.
            for (int n = 2; n <= 4 && field == null && index + n <= text.length(); n++) {
                field = FIELDS.get(text.substring(index, index + n));
            }
            // This also rejects text that ends inside the AI itself, e.g. "390" with no fourth
            // digit.
            if (field == null || index + field[0] > text.length()) {
                throw FormatException.getFormatInstance();
            }
            int start = index + field[0];
            // A fixed value ends field[1] characters after the AI. A variable one ends at its
            // maximum or at the end of the text, whichever comes first: for "10ABC", start is 2
            // and end is min(5, 22) = 5.
            int end = field[1] > 0 ? start + field[1] : Math.min(text.length(), start - field[1]);
            // Only a fixed value can run past the text here; "0112345" needs end 16 but has 7
            // characters.
            if (end > text.length()) {
                throw FormatException.getFormatInstance();
            }
            out.append('(').append(text, index, start).append(')').append(text, start, end);
            // Each pass moves index on by at least the AI length, so the loop ends.
            index = end;
        }
        return out.toString();
    }
}
