/*
 * Decodes a PDF417 barcode. The detector finds the symbol and its points, and each point set goes
 * to the zxing scanning decoder along with estimated codeword widths. The decoder's text, raw
 * bytes, error correction level and any Macro PDF417 metadata go into a Result. decode asks for a
 * single symbol and returns the first Result, and throws NotFoundException when there is none.
 */
package app.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import app.scan.pdf417.DetectionResult;
import app.scan.pdf417.Pdf417Detector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements Reader {

    private static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple)
            throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<>();
        DetectionResult detectionResult = Pdf417Detector.detect(image, hints, multiple);
        // Each point array yields one Result; entries 4 to 7 go to the decoder as its four
        // bounding points, and all eight feed the width estimates.
        for (ResultPoint[] points : detectionResult.getRows()) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectionResult.getMatrix(), points[4] , points[5],
                    points[6] , points[7] , minWidth(points), maxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                    points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());

            // The decoder leaves a PDF417ResultMetadata here for Macro PDF417 symbols, null otherwise.
            PDF417ResultMetadata metadata = (PDF417ResultMetadata) decoderResult.getOther();
            if (metadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
            }

            results.add(result);
        }
        return results.toArray(new Result[results.size()]);
    }

    /**
     * Estimates the widest codeword. The start pattern is 17 modules like a codeword and the stop
     * pattern is 18, so stop widths are scaled by 17/18; for example, a stop pattern 36 px wide
     * gives 36 * 17 / 18 = 34. A missing point counts as 0, so it never wins the max.
     */
    private static int maxWidth(ResultPoint[] p) {
        return Math.max(Math.max(distance(p[0], p[4]), distance(p[6], p[2]) * 17 / 18),
                Math.max(distance(p[1], p[5]), distance(p[7], p[3]) * 17 / 18));
    }

    /**
     * Only the x distance counts, and the cast drops the fraction, so points at x 10.0 and 45.7
     * give 35.
     */
    private static int distance(ResultPoint a, ResultPoint b) {
        return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
    }

    /**
     * The same estimate taken as the smallest width; a missing point yields Integer.MAX_VALUE from
     * distanceOrMax.
     */
    private static int minWidth(ResultPoint[] p) {

        return Math.min(Math.min(distanceOrMax(p[0], p[4]), distanceOrMax(p[6], p[2]) * 17 / 18),
                Math.min(distanceOrMax(p[1], p[5]), distanceOrMax(p[7], p[3]) * 17 / 18));
    }

    private static int distanceOrMax(ResultPoint a, ResultPoint b) {
        return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        Result[] results = decodeAll(image, hints, false);
        if (results == null || results.length == 0 || results[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results[0];
    }

    @Override
    public void reset() {

    }
}
