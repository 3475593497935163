package json;

import com.alibaba.fastjson.JSON;

import app.result.ApiResult;

import java.util.List;

/**
 * Reads the server's JSON answers. Text that is not the expected JSON gives null, which the
 * callers show as a bad answer.
 */
public final class ResultParser {

    private ResultParser() {
    }

    /** A JSON array of T. */
    public static <T> List<T> parse(String body, Class<T> type) {
        try {
            // fastjson reports bad text with runtime exceptions; catching them turns it into null.
            return JSON.parseArray(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The same as parse(body, type).
     */
    public static <T> List<T> parseList(String body, Class<T> type) {
        return parse(body, type);
    }

    /** A JSON object of T. */
    public static <T> T parseObject(String body, Class<T> type) {
        try {
            return JSON.parseObject(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An answer of the form {"code":"1","msg":"..."}. */
    public static ApiResult parse(String body) {
        // Null when the body is not such an object.
        return parseObject(body, ApiResult.class);
    }
}
