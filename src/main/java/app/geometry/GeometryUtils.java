/*
 * Static helpers for Euclidean distance, array sums and rounding; the corner search uses round and
 * distanceFloat.
 */
package app.geometry;

/**
 * @Description: 几何工具
 */

public final class GeometryUtils {

    /**
     * 计算两坐标之间的欧几里得距离（欧氏距离）
     */
    public static float distanceFloat(float aX, float aY, float bX, float bY) {
        float xDiff = aX - bX;
        float yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static float distanceInt(int aX, int aY, int bX, int bY) {
        int xDiff = aX - bX;
        int yDiff = aY - bY;
        // The squares are computed in int before the square root, so differences above about 46340
        // overflow.
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    /**
     * 数组累加求和
     */
    public static int sum(int[] values) {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    /**
     * 浮点转整型，四舍五入
     */
    public static int round(float d) {
        // Rounds half away from zero by adding ±0.5 and truncating: 2.5 gives 3, -2.5 gives -3,
        // and -2.4 gives -2.
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }
}
