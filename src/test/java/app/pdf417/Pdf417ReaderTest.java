/*
 * Checks Pdf417Reader against ZXing's PDF417 writer: a symbol drawn from known text must decode to
 * that text and format, and an all-white image must throw NotFoundException.
 */
package app.pdf417;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;

public class Pdf417ReaderTest {

    /**
     * Set bits become opaque black pixels and clear bits opaque white, then they are binarized
     * back, so the reader sees the bits the writer drew.
     */
    private static BinaryBitmap bitmapOf(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    @Test
    public void readsTheSymbolAWriterDrew() throws Exception {
        String text = "Dust area 3, sensor 17: risk level 2";
        BitMatrix drawn = new PDF417Writer().encode(text, BarcodeFormat.PDF_417, 400, 200);

        Result result = new Pdf417Reader().decode(bitmapOf(drawn));

        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    }

    @Test(expected = NotFoundException.class)
    public void aBlankImageHasNoSymbol() throws Exception {
        // A new BitMatrix has no bits set, so this image is entirely white.
        new Pdf417Reader().decode(bitmapOf(new BitMatrix(300, 150)));
    }
}
