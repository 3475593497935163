/*
 * Converts between strings and byte arrays by charset name, passing null straight through. An
 * unknown charset becomes an unchecked IllegalStateException, so callers need no checked handler.
 */
package codec;

import java.io.UnsupportedEncodingException;

public class CharsetCodec {
    public static byte[] getBytes(String string, String charset) {
        if (string == null) {
            return null;
        }

        try {
            return string.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw newEncodingException(charset, e);
        }
    }

    public static byte[] getUtf8Bytes(String string) {
        // Java platforms must support UTF-8, so this variant does not reach the exception path.
        return getBytes(string, "UTF-8");
    }

    private static IllegalStateException newEncodingException(String charsetName, UnsupportedEncodingException cause) {
        // The message joins the charset name with the cause's text; the cause is not attached as
        // the exception's cause.
        return new IllegalStateException(charsetName + ": " + cause);
    }

    public static String newString(byte[] bytes, String charset) {
        if (bytes == null) {
            return null;
        }

        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw newEncodingException(charset, e);
        }
    }

    public static String newUtf8String(byte[] bytes) {
        return newString(bytes, "UTF-8");
    }
}
