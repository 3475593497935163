/*
 * Corner detection for a binary image. The constructor only checks and stores a start square,
 * while detect works on local copies of those bounds, so repeated calls give the same result. Once
 * the box has stopped growing, each corner is searched with inward diagonals of increasing length.
 * expandCorners then shifts each found point by one pixel before returning them. Every failure is
 * reported as NotFoundException rather than a null result: a start square that doesn't fit, a box
 * that reaches the image edge, or a corner with no set pixel.
 */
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
        // The default is initSize 10 at the image centre, so a 100x100 image starts with bounds 45
        // to 55 on both axes.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public BoundingBoxDetector(BitMatrix image, int initSize, int startX, int startY) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Halving is integer division, so an odd initSize loses one. The whole square must lie
        // inside the image, or construction fails.
        int halfSize = initSize / 2;
        leftBound = startX - halfSize;
        rightBound = startX + halfSize;
        topBound = startY - halfSize;
        bottomBound = startY + halfSize;
        if (topBound < 0 || leftBound < 0 || bottomBound >= height || rightBound >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Returns the points in the order top-left, bottom-left, top-right, bottom-right. When br's x
     * is at or right of the centre line, each point moves one pixel toward the box interior;
     * otherwise the other set of signs is used.
     */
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
        // Both ends are inclusive, and the scan stops at the first set pixel. BitMatrix.get takes
        // (x, y), which is why the arguments are swapped in the vertical case.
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

    private ResultPoint findBlackPoint(float fromX, float fromY, float toX, float toY) {
        // Samples the segment at steps of about one pixel: steps is the rounded length, and sample
        // i sits i/steps of the way along, so the end point is never tested. From (10,20) to
        // (13,24) the length is 5, giving increments of (0.6, 0.8). A zero-length segment skips
        // the loop and returns null.
        int steps = GeometryUtils.round(GeometryUtils.distanceFloat(fromX, fromY, toX, toY));
        float stepSizeX = (toX - fromX) / steps;
        float stepSizeY = (toY - fromY) / steps;
        for (int i = 0; i < steps; i++) {
            int x = GeometryUtils.round(fromX + i * stepSizeX);
            int y = GeometryUtils.round(fromY + i * stepSizeY);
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
        // The foundOn flags persist across passes. An edge that has never met ink keeps moving
        // outward over blank pixels, while one that has met ink stops at its first clear line.
        boolean blackOnBorder = true;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        boolean foundBlack = false;
        boolean lost = false;
        //并集扩边
        while (blackOnBorder) {
            // Another pass runs only if some edge moved because of ink in this one, since growing
            // one edge can put new ink on the others.
            blackOnBorder = false;
            boolean rightHasBlack = true;
            //右边线
            while ((rightHasBlack || !foundOnRight) && right < width) {
                // The scan covers the column at right over the current top..bottom rows; the
                // bottom and top scans use the current left..right columns.
                rightHasBlack = hasBlackAlongEdge(top, bottom, right, false);
                if (rightHasBlack) {
                    right++;
                    foundOnRight = true;
                    blackOnBorder = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // Reaching the image border on any side marks the search as lost, and detect then
            // throws.
            if (!(right < width)) {
                lost = true;
                break;
            }
            //下边线
            boolean bottomHasBlack = true;
            while ((bottomHasBlack || !foundOnBottom) && bottom < height) {
                bottomHasBlack = hasBlackAlongEdge(left, right, bottom, true);
                if (bottomHasBlack) {
                    bottom++;
                    foundOnBottom = true;
                    blackOnBorder = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (!(bottom < height)) {
                lost = true;
                break;
            }
            //左边线
            boolean leftHasBlack = true;
            while ((leftHasBlack || !foundOnLeft) && left >= 0) {
                leftHasBlack = hasBlackAlongEdge(top, bottom, left, false);
                if (leftHasBlack) {

                    left--;
                    foundOnLeft = true;
                    blackOnBorder = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (!(left >= 0)) {
                lost = true;
                break;
            }
            //上边线
            boolean topHasBlack = true;
            while ((topHasBlack || !foundOnTop) && top >= 0) {
                topHasBlack = hasBlackAlongEdge(left, right, top, true);
                if (topHasBlack) {
                    top--;
                    foundOnTop = true;
                    blackOnBorder = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (!(top >= 0)) {
                lost = true;
                break;
            }
            // foundBlack means at least one pass moved an edge because of ink; without it, detect
            // throws even if the box stayed inside the image.
            if (blackOnBorder) {
                foundBlack = true;
            }
        }
        if (lost || !foundBlack) {
            throw NotFoundException.getNotFoundInstance();
        }
        // boxWidth caps the diagonal offset for all four corners, and it applies to the vertical
        // offset too.
        int boxWidth = right - left;
        ResultPoint bl = null;
        //左下角
        for (int i = 1; bl == null && i < boxWidth; i++) {
            // Diagonal i joins the point i pixels above the bottom-left corner to the point i
            // pixels right of it, so the first hit is near that corner. For i = 1 the length
            // rounds to 1 step, which tests only (left, bottom - 1).
            bl = findBlackPoint(left, bottom - i, left + i, bottom);
        }
        if (bl == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tl = null;
        //左上角
        for (int i = 1; tl == null && i < boxWidth; i++) {
            tl = findBlackPoint(left, top + i, left + i, top);
        }
        if (tl == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tr = null;
        //右上角
        for (int i = 1; tr == null && i < boxWidth; i++) {
            // The right-hand corners mirror this, starting on column right and stepping left.
            tr = findBlackPoint(right, top + i, right - i, top);
        }
        if (tr == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint br = null;
        //右下角
        for (int i = 1; br == null && i < boxWidth; i++) {
            br = findBlackPoint(right, bottom - i, right - i, bottom);
        }
        if (br == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return expandCorners(br, bl, tr, tl);
    }
}
