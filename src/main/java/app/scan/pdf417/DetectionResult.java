/*
 * Holds the bit matrix a detection ran on with one eight-point array per symbol found, so callers
 * read the points against the same, possibly rotated, matrix; both are kept as given.
 */
package app.scan.pdf417;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.List;

/**
 * PDF417检测结果
 * 功能：
 *  - 保存二值位图与所检测到的端点列表
 * 内部字段：
 *  - matrix：检测所用的位图矩阵
 *  - rows：每个候选符号的8个端点数组（按索引映射见Pdf417Detector）
 */
public final class DetectionResult {
    private final BitMatrix matrix;
    private final List<ResultPoint[]> rows;

    public DetectionResult(BitMatrix matrix, List<ResultPoint[]> rows) {
        this.matrix = matrix;
        this.rows = rows;
    }

    public BitMatrix getMatrix() {
        return matrix;
    }

    public List<ResultPoint[]> getRows() {
        return rows;
    }
}
