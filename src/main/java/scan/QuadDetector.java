/*
 * Finds four corner points of a blob of set bits around a start point in a binary image. The
 * constructor fixes a small start box. detect grows a local copy of that box side by side until
 * every side rests on a line with no set bit, then searches inward from each box corner along
 * diagonals for the nearest set bit. expandCorners shifts each found point by one pixel before
 * detect returns them. A side reaching the image edge, or a corner with no set bit, ends in
 * NotFoundException.
 */
package scan;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

public final class QuadDetector {

    private final BitMatrix image;

    /**
     * The start box, with inclusive bounds. detect only reads these, so repeated calls begin from
     * the same box.
     */
    private final int top;
    private final int bottom;
    private final int left;
    private final int right;
    private final int width;
    private final int height;

    /**
     * Starts from a 10-pixel box at the image centre. For a 100 by 80 image that is x 45 to 55 and
     * y 35 to 45.
     */
    public QuadDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Integer halving means an odd initSize loses a pixel, so 11 gives the same box as 10.
     */
    public QuadDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();

        int halfsize = initSize / 2;
        left = x - halfsize;
        right = x + halfsize;
        top = y - halfsize;
        bottom = y + halfsize;

        // Rejects a box not fully inside the image. For example, y = 3 with initSize 10 gives top
        // = -2, which throws.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Output order is top-left, bottom-left, top-right, bottom-right, each shifted by one pixel
     * per axis. The offsets used depend on the branch.
     */
    private ResultPoint[] expandCorners(ResultPoint bottomRight, ResultPoint bottomLeft,
                                             ResultPoint topRight, ResultPoint topLeft) {

        final float x0 = bottomRight.getX();
        final float y0 = bottomRight.getY();
        final float x1 = bottomLeft.getX();
        final float y1 = bottomLeft.getY();
        final float x2 = topRight.getX();
        final float y2 = topRight.getY();
        final float x3 = topLeft.getX();
        final float y3 = topLeft.getY();

        // The branch depends only on whether the bottom-right point lies left of the image's
        // horizontal midpoint. With width 100, an x of 70 takes the second branch.
        if (x0 < width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(x3 - 1, y3 + 1),
                    new ResultPoint(x1 + 1, y1 + 1),
                    new ResultPoint(x2 - 1, y2 - 1),
                    new ResultPoint(x0 + 1, y0 - 1),
            };
        } else {
            // Here every point moves one pixel toward the box interior, so a bottom-right of (70,
            // 60) becomes (69, 59).
            return new ResultPoint[]{
                    new ResultPoint(x3 + 1, y3 + 1),
                    new ResultPoint(x1 + 1, y1 - 1),
                    new ResultPoint(x2 - 1, y2 + 1),
                    new ResultPoint(x0 - 1, y0 - 1),
            };
        }
    }

    /**
     * Reports whether any set bit lies on one line from start to end inclusive. BitMatrix.get
     * takes (x, y), so yDirection true fixes the row at ptr and walks across it, while false fixes
     * the column at ptr and walks down it.
     */
    private boolean hasSetBitInRange(int start, int end, int ptr, boolean yDirection) {
        if (yDirection) {
            for (int y = start; y <= end; y++) {
                if (image.get(y, ptr)) {
                    return true;
                }
            }
        } else {
            for (int x = start; x <= end; x++) {
                if (image.get(ptr, x)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Steps from p1 toward p2 about one pixel at a time, returning the first set bit or null. Only
     * count samples from p1 are taken, so p2 itself is never tested. For example, p1 (20, 59) and
     * p2 (21, 60) round to length 1, so only (20, 59) is read. Coinciding points give count 0 and
     * null.
     */
    private ResultPoint findSetPointOnSegment(float p1x, float p1y, float p2x, float p2y) {
        int count = MathUtils.round(MathUtils.distance(p1x, p1y, p2x, p2y));
        float dx = (p2x - p1x) / count;
        float dy = (p2y - p1y) / count;

        for (int i = 0; i < count; i++) {
            int x = MathUtils.round(p1x + i * dx);
            int y = MathUtils.round(p1y + i * dy);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }

        return null;
    }

    public ResultPoint[] detect() throws NotFoundException {

        // Local copies leave the fields as built.
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        boolean everFoundOnBorder = false;

        // Whether a set bit was ever seen on each side
        boolean rightFlag = false;
        boolean bottomFlag = false;
        boolean leftFlag = false;
        boolean topFlag = false;

        // Grow the rectangle until none of its borders holds a set bit
        while (foundOnBorder) {

            // Reset each pass. Only a side that advanced over a set bit sets it again, so the loop
            // ends on the first pass where all four sides stop at once.
            foundOnBorder = false;

            // Until this side first meets a set bit, it steps outward over blank columns. After
            // that it steps only while its column holds a set bit. For example, from 55 with set
            // bits in columns 58 to 60, right stops at 61.
            boolean rightEdge = true;
            while ((rightEdge || !rightFlag) && (right < width)) {
                rightEdge = hasSetBitInRange(top, bottom, right, false);
                if (rightEdge) {
                    right++;
                    rightFlag = true;
                    foundOnBorder = true;
                } else if (!rightFlag) {
                	right++;
                }
            }
            // A side reaching the image edge means the blob is not enclosed, so detect throws.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Each side scans across bounds already widened by the sides before it in this pass.
            boolean bottomEdge = true;
            while ((bottomEdge || !bottomFlag) && (bottom < height)) {
                bottomEdge = hasSetBitInRange(left, right, bottom, true);
                if (bottomEdge) {
                    bottom++;
                    bottomFlag = true;
                    foundOnBorder = true;
                } else if (!bottomFlag) {
                	bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean leftEdge = true;
            while ((leftEdge || !leftFlag) && (left >= 0)) {
                leftEdge = hasSetBitInRange(top, bottom, left, false);
                if (leftEdge) {
                    left--;
                    leftFlag = true;
                    foundOnBorder = true;
                } else if (!leftFlag) {
                	left--;
                }
            }
            // left may reach -1 here, which counts as running off the image.
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean topEdge = true;
            while ((topEdge || !topFlag) && (top >= 0)) {
                topEdge = hasSetBitInRange(left, right, top, true);
                if (topEdge) {
                    top--;
                    topFlag = true;
                    foundOnBorder = true;
                } else if (!topFlag) {
                	top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }

            if (foundOnBorder) {
                everFoundOnBorder = true;
            }

        }

        // Every side now rests on a blank line just outside the set bits.
        if (!sizeExceeded && everFoundOnBorder) {
            ResultPoint topLeft = null;
            ResultPoint topRight = null;
            ResultPoint bottomLeft = null;
            ResultPoint bottomRight = null;

            // The box width bounds all four corner searches, including vertical reach.
            int maxSize = right - left;

            // Diagonal i joins (left, bottom - i) to (left + i, bottom). i grows until a diagonal
            // holds a set bit, which gives the set bit nearest that corner.
            for (int i = 1; (bottomLeft == null) && (i < maxSize); i++) {
                bottomLeft = findSetPointOnSegment(left, bottom - i, left + i, bottom);
            }
            if (bottomLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            for (int i = 1; (topLeft == null) && (i < maxSize); i++) {
                topLeft = findSetPointOnSegment(left, top + i, left + i, top);
            }

            if (topLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Mirrored searches start from the right side and step left.
            for (int i = 1; (topRight == null) && (i < maxSize); i++) {
                topRight = findSetPointOnSegment(right, top + i, right - i, top);
            }

            if (topRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            for (int i = 1; (bottomRight == null) && (i < maxSize); i++) {
                bottomRight = findSetPointOnSegment(right, bottom - i, right - i, bottom);
            }

            if (bottomRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }
                        
            // The argument order differs from the output order; expandCorners returns the top-left
            // point first.
            return expandCorners(bottomRight, bottomLeft, topRight, topLeft);
            
        }

        throw NotFoundException.getNotFoundInstance();

    }

}
