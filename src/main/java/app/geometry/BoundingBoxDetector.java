package app.geometry;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * @Description: 包围盒检测：以起点为中心的小矩形向右、下、左、上四个方向扩边，
 * 直到四条边上都不再有黑点，再在包围盒的四个角附近查找黑点作为顶点。
 */
public final class BoundingBoxDetector {

    private final BitMatrix image;
    private final int height;
    private final int leftBound;
    private final int rightBound;
    private final int topBound;
    private final int bottomBound;
    private final int width;

    public BoundingBoxDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public BoundingBoxDetector(BitMatrix image, int initSbeSize, int startX, int startY) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        int halfsbe = initSbeSize / 2;
        leftBound = startX - halfsbe;
        rightBound = startX + halfsbe;
        topBound = startY - halfsbe;
        bottomBound = startY + halfsbe;
        if (topBound < 0 || leftBound < 0 || bottomBound >= height || rightBound >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    private ResultPoint[] expandCorners(ResultPoint br, ResultPoint bl, ResultPoint tr, ResultPoint tl) {
        float brx = br.getX();
        float bry = br.getY();
        float blx = bl.getX();
        float bly = bl.getY();
        float trx = tr.getX();
        float trY = tr.getY();
        float tlx = tl.getX();
        float tly = tl.getY();
        if (brx < (width / 2.0f)) {
            return new ResultPoint[]{new ResultPoint(tlx - 1, tly + 1), new ResultPoint(blx + 1, bly + 1), new ResultPoint(trx - 1, trY - 1), new ResultPoint(brx + 1, bry - 1),};
        } else {
            return new ResultPoint[]{new ResultPoint(tlx + 1, tly + 1), new ResultPoint(blx + 1, bly - 1), new ResultPoint(trx - 1, trY + 1), new ResultPoint(brx - 1, bry - 1),};
        }
    }

    /**
     * horizontal为true时沿固定的y检查x从start到finish，否则沿固定的x检查y
     */
    private boolean hasBlackAlongEdge(int start, int finish, int fixedCoordinate, boolean horizontal) {
        if (horizontal) {
            for (int pos = start; pos <= finish; pos++) {
                if (image.get(pos, fixedCoordinate)) {
                    return true;
                }
            }
        } else {
            for (int pos = start; pos <= finish; pos++) {
                if (image.get(fixedCoordinate, pos)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ResultPoint findBlackPoint(float oXf, float oYf, float dXf, float dYf) {
        int steps = GeometryUtils.round(GeometryUtils.distanceFloat(oXf, oYf, dXf, dYf));
        float stepSizeX = (dXf - oXf) / steps;
        float stepSizey = (dYf - oYf) / steps;
        for (int i = 0; i < steps; i++) {
            int x = GeometryUtils.round(oXf + i * stepSizeX);
            int y = GeometryUtils.round(oYf + i * stepSizey);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * the bounding box of the black module is equal to or bigger than the true two-dimensional barcode bounding box.
     */
    public ResultPoint[] detect() throws NotFoundException {
        int left = leftBound;
        int right = rightBound;
        int top = topBound;
        int bottom = bottomBound;
        boolean oneTurn = true;
        boolean pointA = false;
        boolean pointB = false;
        boolean pointC = false;
        boolean pointD = false;
        boolean foundBlack = false;
        boolean lost = false;
        //并集扩边
        while (oneTurn) {
            oneTurn = false;
            boolean rightToBottom = true;
            //右边线
            while ((rightToBottom || !pointA) && right < width) {
                rightToBottom = hasBlackAlongEdge(top, bottom, right, false);
                if (rightToBottom) {
                    right++;
                    pointA = true;
                    oneTurn = true;
                } else if (!pointA) {
                    right++;
                }
            }
            if (!(right < width)) {
                lost = true;
                break;
            }
            //下边线
            boolean bottomToLeft = true;
            while ((bottomToLeft || !pointB) && bottom < height) {
                bottomToLeft = hasBlackAlongEdge(left, right, bottom, true);
                if (bottomToLeft) {
                    bottom++;
                    pointB = true;
                    oneTurn = true;
                } else if (!pointB) {
                    bottom++;
                }
            }
            if (!(bottom < height)) {
                lost = true;
                break;
            }
            //左边线
            boolean leftToTop = true;
            while ((leftToTop || !pointC) && left >= 0) {
                leftToTop = hasBlackAlongEdge(top, bottom, left, false);
                if (leftToTop) {

                    left--;
                    pointC = true;
                    oneTurn = true;
                } else if (!pointC) {
                    left--;
                }
            }
            if (!(left >= 0)) {
                lost = true;
                break;
            }
            //上边线
            boolean topToRight = true;
            while ((topToRight || !pointD) && top >= 0) {
                topToRight = hasBlackAlongEdge(left, right, top, true);
                if (topToRight) {
                    top--;
                    pointD = true;
                    oneTurn = true;
                } else if (!pointD) {
                    top--;
                }
            }
            if (!(top >= 0)) {
                lost = true;
                break;
            }
            if (oneTurn) {
                foundBlack = true;
            }
        }
        if (lost || !foundBlack) {
            throw NotFoundException.getNotFoundInstance();
        }
        int width = right - left;
        ResultPoint bl = null;
        //左下角
        for (int i = 1; bl == null && i < width; i++) {
            bl = findBlackPoint(left, bottom - i, left + i, bottom);
        }
        if (bl == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tl = null;
        //左上角
        for (int i = 1; tl == null && i < width; i++) {
            tl = findBlackPoint(left, top + i, left + i, top);
        }
        if (tl == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tr = null;
        //右上角
        for (int i = 1; tr == null && i < width; i++) {
            tr = findBlackPoint(right, top + i, right - i, top);
        }
        if (tr == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint br = null;
        //右下角
        for (int i = 1; br == null && i < width; i++) {
            br = findBlackPoint(right, bottom - i, right - i, bottom);
        }
        if (br == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return expandCorners(br, bl, tr, tl);
    }
}
