/*
 * Checks that CharsetCodec round-trips mixed CJK, accented and symbol text through UTF-8 and
 * UTF-16LE, and that an unknown charset name raises IllegalStateException.
 */
package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharsetCodecTest {

    @Test
    public void nonAsciiTextSurvivesTheRoundTrip() {
        String text = "粉尘防爆 · Grüße €";
        assertEquals(text, CharsetCodec.newUtf8String(CharsetCodec.getUtf8Bytes(text)));
        assertEquals(text, CharsetCodec.newString(CharsetCodec.getBytes(text, "UTF-16LE"), "UTF-16LE"));
        // Pinning the exact bytes catches an encoder and decoder that agree with each other but
        // use the wrong charset.
        assertArrayEquals(new byte[]{(byte) 0xE7, (byte) 0xB2, (byte) 0x89}, CharsetCodec.getUtf8Bytes("粉"));
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownCharsetIsRefused() {
        CharsetCodec.getBytes("text", "no-such-charset");
    }
}
