/*
 * Finds PDF417 symbols in a binarized image by probing every fifth row for a start pattern on the
 * left and a stop pattern to its right, and records eight corner points per symbol. detect calls
 * findRows, which calls detectRowPair for each candidate position. detectRowPair runs
 * scanRowPattern once per pattern, and scanRowPattern finds the pattern's top and bottom rows
 * through findPattern, scored by patternVariance. If nothing is found, the search is repeated once
 * on a copy rotated by 180 degrees.
 */
package app.scan.pdf417;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * PDF417检测器
 * 功能：
 *  - 在BinaryBitmap的二值位图中逐行扫描，定位PDF417符号
 *  - 识别起始模式与停止模式以确定符号的左右边界
 *  - 输出DetectionResult
 * 内部字段：
 *  - START_PATTERN/STOP_PATTERN：行级模式采样的宽度序列
 *  - ROW_INDICES_LEFT/RIGHT：四点数组写入8点结果数组时的索引映射
 */
public final class Pdf417Detector {
    // start/stop patterns (scanning left to right)
    private static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * Run widths in modules, alternating and starting with a black run; the start pattern sums to
     * 17 modules and the stop pattern to 18.
     */
    private static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    // The indexes of the start and end points of each row in a detection result
    // Left points (start), right points (end)
    // [0] start of top row, [1] end of top row, [2] start of bottom row, [3] end of bottom row
    private static final int[] ROW_INDICES_LEFT = {0, 4, 1, 5};
    /**
     * Maps scanRowPattern's top-start, top-end, bottom-start and bottom-end into eight slots.
     * Slots 0 and 1 are the start pattern's left edge and 4 and 5 its right end, while 6 and 7 are
     * the stop pattern's left edge and 2 and 3 its right end.
     */
    private static final int[] ROW_INDICES_RIGHT = {6, 2, 7, 3};

    /**
     * 将扫描得到的关键点按指定索引写入结果数组
     */
    private static void copyByIndex(ResultPoint[] dst, ResultPoint[] src, int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            dst[indexes[i]] = src[i];
        }
    }

    /**
     * 在给定位图中逐行寻找PDF417符号
     * 参数multiple为true时在找到一个符号后继续查找更多符号
     */
    private static List<ResultPoint[]> findRows(boolean multiple, BitMatrix matrix) {
        List<ResultPoint[]> rows = new ArrayList<>();

        // scan for all rows, maybe more than 1 symbol present
        int y = 0;
        int previousSymbolX = 0;
        boolean rowFound = false;
        while (y < matrix.getHeight()) {
            ResultPoint[] pair = detectRowPair(matrix, y, previousSymbolX);
            // scanRowPattern fills all four of its points or none, so these two nulls mean neither
            // pattern was found at this position.
            if (pair[0] == null && pair[3] == null) {
                // no row pair found
                if (!rowFound) {
                    // A miss with no hit since the last restart ends the search.
                    break;
                }
                // restart from the first column below the lowest symbol found so far
                rowFound = false;
                previousSymbolX = 0;
                // Restart below every symbol found so far: y becomes the lowest bottom row among
                // points 1 and 3, plus 5, so bottoms at 120 and 133 give 138.
                for (ResultPoint[] detectedRow : rows) {
                    if (detectedRow[1] != null) {
                        y = (int) Math.max(y, detectedRow[1].getY());
                    }
                    if (detectedRow[3] != null) {
                        y = Math.max(y, (int) detectedRow[3].getY());
                    }
                }
                y += 5;      // row height
                continue;
            }
            // row pair found for symbol
            rowFound = true;
            rows.add(pair);
            // Without multiple, at most one symbol is returned.
            if (!multiple) {
                break;
            }
            // Resume from the stop pattern's top-right end, or, if no stop pattern was found, from
            // the start pattern's right end, which is set in that case.
            if (pair[2] != null) {
                previousSymbolX = (int) pair[2].getX();
                y = (int) pair[2].getY();
            } else {
                previousSymbolX = (int) pair[4].getX();
                y = (int) pair[4].getY();
            }
        }

        return rows;
    }

    /**
     * 检测二值位图并返回PDF417符号的检测结果
     */
    public static DetectionResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean tryHarder)
            throws NotFoundException {

        BitMatrix matrix = image.getBlackMatrix();
        // tryHarder turns on the search for multiple symbols.
        List<ResultPoint[]> rows = findRows(tryHarder, matrix);

        // no rows found, retry on the image rotated by 180 degrees
        if (rows.isEmpty()) {
            BitMatrix clone = matrix.clone();
            clone.rotate180();
            rows = findRows(tryHarder, clone);
            // The result keeps the rotated copy so its points match the pixels they were found on;
            // if that search also fails, an empty list is returned rather than thrown.
            matrix = clone;
        }

        return new DetectionResult(matrix, rows);
    }

    /**
     * 在指定行y上，从x到xRange之间寻找与模式配比匹配的子段，返回[start,end]
     * 使用配比方差作为匹配度量阈值
     */
    private static int[] findPattern(BitMatrix matrix, int x, int y, int xRange, boolean reverse, int[] pattern,
                                     int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        // Step left at most 3 pixels, never past column 0, while the pixel is black, so a pattern
        // starting just left of x is kept.
        int patternStart = x;
        int pixelDrift = 0;

        // find start pattern
        while (matrix.get(patternStart, y) && patternStart > 0 && pixelDrift++ < 3) {
            patternStart--;
        }

        int x1 = patternStart;
        int counterPosition = 0;
        int patternLength = pattern.length;

        for (boolean isWhite = reverse; x1 < xRange; x1++) {
            if (matrix.get(x1, y) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                // All runs are filled. If the test fails, drop the first black-white pair, shift
                // the rest down two places and keep counting, so the window slides two runs at a
                // time and still starts black.
                if (counterPosition == patternLength - 1) {
                    if (patternVariance(counters, pattern, 0.8f) < 0.42f) {
                        return new int[]{patternStart, x1};
                    }

                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A match that reaches xRange has no closing colour change, so it is tested here and ends
        // at x1 - 1.
        if (counterPosition == patternLength - 1
                && patternVariance(counters, pattern, 0.8f) < 0.42f) {
            return new int[]{patternStart, x1 - 1};
        }

        return null;
    }

    /**
     * 沿竖直方向扫描模式出现的首行与末行，输出四个端点（首行与末行的起止x）
     */
    private static ResultPoint[] scanRowPattern(BitMatrix matrix, int imageHeight, int imageWidth, int startRow, int startColumn, int[] pattern) {
        ResultPoint[] result = new ResultPoint[4];
        int[] counters = new int[pattern.length];
        boolean found = false;
        int[] indices;

        for (; startRow < imageHeight; startRow += 5) {
            indices = findPattern(matrix, startColumn, startRow, imageWidth, false, pattern, counters);
            if (indices != null) {
                // found first pattern, move up while the rows above still match
                while (startRow > 0) {
                    // Walk up one row at a time while the pattern still matches, so the top row is
                    // exact even though the probing skipped rows.
                    int[] previousRowIndices = findPattern(matrix, startColumn, --startRow, imageWidth, false, pattern,
                            counters);
                    if (previousRowIndices != null) {
                        indices = previousRowIndices;
                    } else {
                        startRow++;
                        break;
                    }
                }

                result[0] = new ResultPoint(indices[0], startRow);
                result[1] = new ResultPoint(indices[1], startRow);
                found = true;
                break;
            }
        }

        // If nothing matched, startRow is at least imageHeight and the span checked below is 1,
        // which leaves the result null.
        int foundRowNumber = startRow + 1;

        if (found) {
            // Found first row, try to find last matching row
            indices = new int[]{(int) result[0].getX(), (int) result[1].getX()};

            int skippedRowCount = 0; // maximum 25 rows between two rows of the same pattern
            for (; foundRowNumber < imageHeight; foundRowNumber++) {
                int[] nextRowIndices = findPattern(matrix, indices[0], foundRowNumber, imageWidth, false, pattern,
                        counters);
                // A row counts only if both of its ends are within 4 pixels of the last accepted
                // row.
                if (nextRowIndices != null && Math.abs(indices[0] - nextRowIndices[0]) < 5
                        && Math.abs(indices[1] - nextRowIndices[1]) < 5) {
                    indices = nextRowIndices;
                    skippedRowCount = 0;
                } else {
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount++;
                }
            }

            // Back out the trailing misses. A last match at row 80 followed by 27 misses stops at
            // row 107 with skippedRowCount 26, and 107 - 27 = 80; reaching imageHeight after k
            // misses likewise lands on the last match.
            foundRowNumber -= skippedRowCount + 1;

            result[2] = new ResultPoint(indices[0], foundRowNumber);
            result[3] = new ResultPoint(indices[1], foundRowNumber);
        }

        // Spans under 10 rows are rejected, so a top row of 40 and a bottom row of 48 give no
        // result.
        if (foundRowNumber - startRow < 10) {
            // too few rows for a symbol
            for (int i = 0; i < 4; i++) {
                result[i] = null;
            }
        }

        return result;
    }

    /**
     * 从行y、列previousSymbolX开始搜寻PDF417符号的起始模式与停止模式，返回8个端点
     */
    private static ResultPoint[] detectRowPair(BitMatrix matrix, int y, int previousSymbolX) {
        int imageHeight = matrix.getHeight();
        int imageWidth = matrix.getWidth();

        ResultPoint[] vertices = new ResultPoint[8];
        // look for START_PATTERN
        copyByIndex(vertices, scanRowPattern(matrix, imageHeight, imageWidth, y, previousSymbolX, START_PATTERN), ROW_INDICES_LEFT);
        // look for STOP_PATTERN, starting from the start pattern's end if found
        if (vertices[4] != null) {
            // The stop pattern is searched from the start pattern's top-right end, so it is looked
            // for only to the right of the start pattern.
            previousSymbolX = (int) vertices[4].getX();
            y = (int) vertices[4].getY();
        }
        copyByIndex(vertices, scanRowPattern(matrix, imageHeight, imageWidth, y, previousSymbolX, STOP_PATTERN), ROW_INDICES_RIGHT);

        return vertices;
    }

    /**
     * 计算计数序列与模式配比的平均偏差，maxIndividualVariance为单个元素允许的最大偏差比例
     * 若结构不匹配返回正无穷
     */
    private static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        float widthChar = IntStream.range(0, counters.length).map(i -> counters[i]).sum();
        float widthPattern = IntStream.range(0, counters.length).map(i -> pattern[i]).sum();
        // Pixels per module. For example, START_PATTERN with counters {17,2,2,2,2,2,2,5} gives 34
        // / 17 = 2.
        float unitBarWidth = widthChar / widthPattern;
        float variances = 0;

        if (widthChar < widthPattern) {
            return Float.POSITIVE_INFINITY;
        }

        float scaledUnit = unitBarWidth * maxIndividualVariance;
        for (int i = 0; i < counters.length; i++) {
            float counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float variance = counter > scaledPattern ? (counter - scaledPattern) : (scaledPattern - counter);

            // Any single run off by more than 0.8 modules rejects the window; in the example the
            // first and last runs are each off by 1 pixel, under the 1.6 limit.
            if (variance > scaledUnit) {
                return Float.POSITIVE_INFINITY;
            }
            variances += variance;
        }

        // Total deviation per pixel: the example gives 2 / 34, about 0.06, which is under the 0.42
        // that findPattern accepts.
        return variances / widthChar;
    }
}
