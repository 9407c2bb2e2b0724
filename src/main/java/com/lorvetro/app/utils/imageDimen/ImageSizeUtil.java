/*
 * Maps a pixel width to a size bucket by counting how many thresholds (432, 648, 864, 1080, 1296)
 * it strictly exceeds.
 */
package com.lorvetro.app.utils.imageDimen;

public class ImageSizeUtil {

    private static int[] widthThresholds = { 324 * 4 / 3, 324 * 2,
            324 * 8 / 3, 324 * 10 / 3, 324 * 4 };
    private static Sizes[] sizeBuckets = { Sizes.XXS, Sizes.XS, Sizes.S, Sizes.M, Sizes.L };

    public static Sizes getSizeForWidth(int width) {
        int index = 0;
        for(int integer : widthThresholds) {
            if(width > integer){
                index++;
                continue;
            }
            else
                break;
        }
        // Widths above 1296 count 5 and are clamped to index 4 (L). For example, 700 exceeds two
        // thresholds and gives S, and 432 gives XXS.
        index = Math.min(widthThresholds.length - 1, index);
        index = Math.max(0, index);
        return sizeBuckets[index];
    }
}
