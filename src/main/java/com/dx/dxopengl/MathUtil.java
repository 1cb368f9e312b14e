/*
 * Float helpers for converting between degrees and radians, measuring vector lengths and
 * distances, and finding the direction from one point to another.
 */
package com.dx.dxopengl;

public class MathUtil {
    public static float toDegrees(float value) {
        return 57.29578f * value;
    }

    public static float vectorLength(float x, float y) {
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return vectorLength(x2 - x1, y2 - y1);
    }

    public static float toRadians(float value) {
        return 0.017453292f * value;
    }

    /**
     * Returns degrees in [0, 360) with y growing downward: from (0,0), the point (1,-1) gives 45,
     * (-1,-1) gives 135, (-1,1) gives 225, (1,1) gives 315 and (0,1) gives 270; equal points give
     * 0.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        float degrees = 0.0f;
        float dX = Math.abs(x1 - x2);
        float dY = Math.abs(y1 - y2);
        if (!(dX == 0.0f && dY == 0.0f)) {
            degrees = toDegrees((float) Math.asin((double) dY / Math.sqrt((double) dX * dX + (double) dY * dY)));
            if (x2 < x1) {
                if (y2 < y1) {
                    degrees = 180.0f - degrees;
                } else {
                    degrees += 180.0f;
                }
            } else if (y2 > y1) {
                degrees = 360.0f - degrees;
            }
        }
        return degrees;
    }
}
