package com.lorvetro.app.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen facts and dimension lookups for card layouts. The display falls into a size bucket; the
 * bucketing service may name the bucket, a scale ratio and whether cards run immersive (kept in
 * preferences). Scaled dimensions are the resource value times that ratio.
 */
public class DisplayAgent {

    /** Screen size buckets, smallest first. */
    public enum Bucket {
        xxs, xs, s, m, l, xl, xxl
    }

    /** What the app sends to the bucketing service: its own bucket, ratio and bar state. */
    public static class BucketingConfig {
        public final Bucket bucketType;
        public final float ratio;
        public final boolean immersive;
        public final boolean navbar;

        public BucketingConfig(Bucket bucketType, float ratio, boolean immersive, boolean navbar) {
            this.bucketType = bucketType;
            this.ratio = ratio;
            this.immersive = immersive;
            this.navbar = navbar;
        }
    }

    // Upper bounds of the screen's long side in dp for each bucket but the last.
    private static final int[] BUCKET_MAX_HEIGHT_DP = {560, 620, 680, 740, 800, 860};
    private static final float SMALL_FONT_FACTOR = 0.9f;

    private final PreferenceManager preferenceManager;
    private final int displayWidth;
    private final int displayHeight;
    private final float displayDensity;
    private final Bucket localBucket;
    private final boolean navbar;

    public DisplayAgent(Context context, PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        displayHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        displayDensity = metrics.density;
        float heightDp = displayHeight / Math.max(displayDensity, 0.1f);
        Bucket bucket = Bucket.xxl;
        for (int i = 0; i < BUCKET_MAX_HEIGHT_DP.length; i++) {
            if (heightDp < BUCKET_MAX_HEIGHT_DP[i]) {
                bucket = Bucket.values()[i];
                break;
            }
        }
        localBucket = bucket;
        int navId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        navbar = navId != 0 && context.getResources().getBoolean(navId);
    }

    /** The bucket the service gave, or the one worked out from the screen. */
    public Bucket getBucket() {
        String name = preferenceManager.getBucketingBucket();
        if (name != null) {
            for (Bucket bucket : Bucket.values()) {
                if (bucket.name().equals(name)) {
                    return bucket;
                }
            }
        }
        return localBucket;
    }

    public BucketingConfig getBucketingConfig() {
        return new BucketingConfig(getBucket(), getRatio(), isImmersiveMode(), navbar);
    }

    private float getRatio() {
        Float ratio = preferenceManager.getBucketingRatio();
        return ratio != null ? ratio : 1f;
    }

    public boolean isImmersiveMode() {
        Boolean immersive = preferenceManager.getBucketingImmersive();
        return immersive != null && immersive;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public float getDisplayDensity() {
        return displayDensity;
    }

    public int getScreenWidth() {
        return displayWidth;
    }

    public int getScreenWidthPx() {
        return displayWidth;
    }

    public int getDimension(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public int getDimensionPixelOffset(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelOffset(dimenRes);
    }

    public int getDimensionPx(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public int getDimenPx(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public int dimensionPx(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public int resolveDimen(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    /** The dimension in dp, rounded. */
    public int getDimensionDp(Context context, int dimenRes) {
        return Math.round(context.getResources().getDimension(dimenRes) / displayDensity);
    }

    public int getScaledDimension(Context context, int dimenRes) {
        return Math.round(context.getResources().getDimension(dimenRes) * getRatio());
    }

    public int getScaledDimensionPixelSize(Context context, int dimenRes) {
        return getScaledDimension(context, dimenRes);
    }

    public int getScaledDimensionPixelOffset(Context context, int dimenRes) {
        return (int) (context.getResources().getDimension(dimenRes) * getRatio());
    }

    public int getScaledPixelSize(Context context, int dimenRes) {
        return getScaledDimension(context, dimenRes);
    }

    public int getScaledPixelOffset(Context context, int dimenRes) {
        return getScaledDimensionPixelOffset(context, dimenRes);
    }

    public float getLineSpacing(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes) * getRatio();
    }

    /** The scaled text size in px, a little smaller when the reader chose the small font. */
    public float getTextSize(Context context, boolean smallFont, int dimenRes) {
        float size = context.getResources().getDimension(dimenRes) * getRatio();
        return smallFont ? size * SMALL_FONT_FACTOR : size;
    }
}
