/*
 * An image view that places its drawable with its own matrix. Placement follows a display type
 * (cover, fixed width, fixed height, stretch or inset) and a position from 0 to 1. Strings parse
 * to these values, falling back to cover (0) and 0.5. The setters only store values, so a change
 * takes effect at the next setFrame or onLayout, which both rebuild the matrix. Invalid types and
 * positions are replaced before each rebuild.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.appcompat.widget.AppCompatImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomImageView extends AppCompatImageView {

    /**
     * A source-only marker annotation for display type parameters; it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayType {
    }

    public static final String COVER = "cover";
    public static final String FIXED_WIDTH = "fixed_width";
    public static final String FIXED_HEIGHT = "fixed_height";
    public static final String STRETCH = "stretch";
    /**
     * The inset type is spelled "contain" in string form.
     */
    public static final String INSET = "contain";

    public static final int COVER_ID = 0;
    public static final int FIXED_WIDTH_ID = 1;
    public static final int FIXED_HEIGHT_ID = 2;
    public static final int STRETCH_ID = 3;
    public static final int INSET_ID = 4;

    public static final float MIN_POSITION = 0;
    public static final float MAX_POSITION = 1;

    private int displayType;
    private float displayPosition;

    /**
     * Out-of-range values fall back to centered. For example, 1.2 gives 0.5, and NaN also gives
     * 0.5 because it fails both comparisons.
     */
    public static float sanitizePosition(float position) {
        return isValidPosition(position) ? position : 0.5f;
    }

    /**
     * Any unknown id falls back to 0, cover.
     */
    public static int sanitizeType(int type) {
        return isValidType(type) ? type : 0;
    }

    public static boolean isValidPosition(float position) {
        return position >= MIN_POSITION && position <= MAX_POSITION;
    }

    public static boolean isValidType(int type) {
        return type == COVER_ID || type == FIXED_WIDTH_ID || type == FIXED_HEIGHT_ID || type == STRETCH_ID || type == INSET_ID;
    }

    /**
     * Examples: "0.25" gives 0.25; "2" gives 0.5 after sanitizing; "abc" throws
     * NumberFormatException and gives 0.5; null or empty gives 0.5.
     */
    public static float parsePosition(String position) {
        try {
            if (!TextUtils.isEmpty(position)) {
                return sanitizePosition(Float.parseFloat(position));
            }

        } catch (Exception e) {
            return 0.5f;
        }

        return 0.5f;
    }

    /**
     * Matching is exact and case-sensitive; empty, null or unknown strings give 0, cover.
     */
    public static int parseType(String type) {
        try {
            if (!TextUtils.isEmpty(type)) {
                if (COVER.equals(type)) {
                    return COVER_ID;

                } else if (FIXED_WIDTH.equals(type)) {
                    return FIXED_WIDTH_ID;

                } else if (FIXED_HEIGHT.equals(type)) {
                    return FIXED_HEIGHT_ID;

                } else if (STRETCH.equals(type)) {
                    return STRETCH_ID;

                } else if (INSET.equals(type)) {
                    return INSET_ID;
                }
            }
        } catch (Exception e) {
            return 0;
        }

        return 0;
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayType = 0;
        displayPosition = 0.5f;
        initScaleType();
    }

    protected void initScaleType() {
        // MATRIX scale type is what makes the view honour the matrix set in updateImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    public float getDisplayPosition() {
        return displayPosition;
    }

    public int getDisplayType() {
        return displayType;
    }

    protected void applyDisplayConstraints() {
        this.displayType = sanitizeType(displayType);
        this.displayPosition = sanitizePosition(displayPosition);
    }

    @Override
    protected void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        super.onLayout(isChanged, left, top, right, bottom);

        // Rebuilds the matrix once layout has settled the final size.
        updateImageMatrix();
    }

    public void setDisplayPosition(@FloatRange float position) {
        this.displayPosition = position;
    }

    public void setDisplayType(@DisplayType int type) {
        this.displayType = type;
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Runs before super.setFrame, so getWidth and getHeight still hold the old frame; onLayout
        // then rebuilds the matrix with the new size.
        updateImageMatrix();
        return super.setFrame(left, top, right, bottom);
    }

    protected void updateImageMatrix() {

        // Sanitizes the stored fields themselves. For example, after setDisplayType(7) the stored
        // type becomes 0 and the image is drawn as cover.
        applyDisplayConstraints();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        Matrix imageMatrix = getImageMatrix();

        // A negative intrinsic size means the drawable has none on that axis, so that axis counts
        // as matching.
        boolean dimensionsEqual =
                (drawableWidth < 0 || width == drawableWidth) &&
                        (drawableHeight < 0 || height == drawableHeight);

        if (drawableWidth > 0 && drawableHeight > 0) {
            if (dimensionsEqual) {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                setImageMatrix(null);
            } else if (this.displayType == STRETCH_ID) {
                // Stretch scales each axis on its own, so the aspect ratio is not kept.
                imageMatrix.setScale((float) width / (float) drawableWidth,
                        (float) height / (float) drawableHeight);
                setImageMatrix(imageMatrix);

            } else {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);

                float scale;
                float dx = 0;
                float dy = 0;

                if (this.displayType == COVER_ID) {
                    // Compares aspect ratios without dividing. Example: a 200x100 view and a
                    // 100x100 drawable give 10000 <= 20000, so the scale is 2 and dy = (100 - 200)
                    // × 0.5 = -50, cropping top and bottom equally. Cover always centers, whatever
                    // the position.
                    if (drawableWidth * height <= width * drawableHeight) {
                        scale = (float) width / (float) drawableWidth;
                        dy = (height - drawableHeight * scale) * 0.5f;

                    } else {
                        scale = (float) height / (float) drawableHeight;
                        dx = (width - drawableWidth * scale) * 0.5f;
                    }

                } else if (this.displayType == INSET_ID) {
                    // Inset fits the whole image and uses position to place the leftover space.
                    // Example: a 200x100 view and a 100x100 drawable give scale 1 and dx = 100 ×
                    // position, so 0 is left-aligned, 0.5 centered and 1 right-aligned.
                    if (drawableWidth * height <= width * drawableHeight) {
                        scale = (float) height / (float) drawableHeight;
                        dx = (width - drawableWidth * scale) * this.displayPosition;

                    } else {
                        scale = (float) width / (float) drawableWidth;
                        dy = (height - drawableHeight * scale) * this.displayPosition;
                    }
                } else if (this.displayType == FIXED_WIDTH_ID) {
                    // Width always fits; the height may overflow or fall short, and position 0
                    // aligns the top while 1 aligns the bottom.
                    scale = (float) width / (float) drawableWidth;
                    dy = (height - drawableHeight * scale) * this.displayPosition;

                } else if (this.displayType == FIXED_HEIGHT_ID) {
                    // Height always fits; position moves the image horizontally from the left edge
                    // (0) to the right edge (1).
                    scale = (float) height / (float) drawableHeight;
                    dx = (width - drawableWidth * scale) * this.displayPosition;

                } else {
                    scale = 1.0f;
                }

                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate(dx, dy);
                setImageMatrix(imageMatrix);
            }

        } else {
            // Without an intrinsic size, the drawable is stretched over the content area and drawn
            // with no matrix.
            drawable.setBounds(0, 0, width, height);
            setImageMatrix(null);
        }
    }
}
