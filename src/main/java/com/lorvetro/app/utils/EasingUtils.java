/*
 * Cubic ease-out (x-1)^3+1: quick start, slow finish; 0.5 gives 0.875.
 */
package com.lorvetro.app.utils;

public class EasingUtils {
    public static double easeOutCubic(double x) {
        double shifted = x - 1.0;
        return shifted * shifted * shifted + 1.0;
    }
}
