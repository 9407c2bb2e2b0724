/*
 * AppCompatTextView that can shrink its text to fit its line limit. It keeps its own paint copy,
 * line limit, line spacing and the size last set through setTextSize as the upper bound;
 * autoFitText binary-searches whole pixel sizes between minTextSize and that bound using
 * sizeTester. Fitting runs only after the first onSizeChanged while autoFit is on, and reruns when
 * text, sizes, line limits or width change.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class MaxLinesTextView extends AppCompatTextView {
    private boolean autoFit;

    int availableWidth;

    interface SizeTester {

        boolean fits(int size);
    }

    private float minTextSize;

    private boolean scrollDisabled;

    /**
     * False until the first onSizeChanged; until then autoFitText does nothing, which also keeps
     * sizeTester from running before paint exists during the superclass constructor.
     */
    private boolean laidOut;

    private int maxLines;

    /**
     * Upper bound for fitting, in pixels; only the public setTextSize overloads change it, so
     * shrinking never lowers it.
     */
    private float originalTextSize;

    TextPaint paint;

    float lineSpacingMultiplier = 1;
    float lineSpacingExtra = 0;
    private final SizeTester sizeTester = new SizeTester() {
        @Override
        public boolean fits(int size) {
            paint.setTextSize(size);
            final String text = getTransformedText();
            final int maxLines = getMaxLines();
            // One line is checked by measured width; a finite limit by laying the text out at the
            // current spacing and counting lines; -1 always fits.
            if (maxLines == 1) {
                return paint.measureText(text) <= availableWidth;
            } else if (maxLines != -1){
                StaticLayout layout = new StaticLayout(text, paint, availableWidth,
                        Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
                return layout.getLineCount() <= maxLines;
            } else
                return true;
        }
    };

    /**
     * Returns the largest size between start and end (both inclusive) that fits,
     * or start if no larger size fits.
     */
    private static int binarySearch(int start,int end, SizeTester sizeTester) {
        // For 8..20 where sizes up to 15 fit: mid 14 fits, 17 fails, 15 fits, 16 fails, and 15 is
        // returned.
        while (start < end) {
            // Mid rounds up so start always moves when a size fits; with start=14, end=15, mid is
            // 15, whereas rounding down would retest 14 forever.
            int mid = (end - start + 1) / 2 + start;
            if (sizeTester.fits(mid)) {
                start = mid;
            } else {
                end = mid - 1;
            }
        }
        return start;
    }

    private void autoFitText() {
        if(laidOut && autoFit){
            int textSize =  (int)minTextSize;
            int minTextSize = textSize;
            int maxTextSize = (int) originalTextSize;
            availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            textSize = binarySearch(minTextSize,maxTextSize,sizeTester);
            // Applied through setTextSizeInternal rather than setTextSize, so originalTextSize
            // stays as the ceiling for later refits.
            setTextSizeInternal(textSize);
        }
    }

    private void initialize() {
        // A copy of the view's paint, so measuring at trial sizes leaves the drawn text alone.
        this.paint = new TextPaint(getPaint());
        originalTextSize=getTextSize();
        minTextSize=8;
        // Still 0 means no line setter stored a value, so it becomes -1, meaning no limit.
        if(maxLines==0)
            maxLines=-1;
    }

    public boolean isAutoFit() {
        return autoFit;
    }
    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
        if(autoFit)
            autoFitText();
    }

    public void setCanScrollDisabled(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    /**
     * Whether the text fits in maxLines lines at the current text size.
     */
    public boolean isTextFitting() {
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        return sizeTester.fits((int) getTextSize());
    }

    public MaxLinesTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Spacing is recorded so multi-line fitting lays the text out with the same spacing the
        // view uses.
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        autoFitText();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines=lines;
        autoFitText();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines=1;
        autoFitText();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if(singleLine)
            maxLines=1;
        else
            maxLines=-1;
        autoFitText();
    }

    /**
     * The value is treated as pixels here, not scaled pixels.
     */
    @Override
    public void setTextSize(float size) {
        originalTextSize=size;
        setTextSizeInternal(size);
        autoFitText();
    }

    private void setTextSizeInternal(float size){
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();
        // For example, 16 sp at a scaled density of 2 becomes a 32 px ceiling.
        originalTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        setTextSizeInternal(originalTextSize);
        autoFitText();
    }

    public float getMinTextSize() {
        return minTextSize;
    }
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        autoFitText();
    }

    String getTransformedText() {
        CharSequence csInput = getText();
        if (csInput != null) {
            TransformationMethod method = getTransformationMethod();
            if (method != null) {
                // Measuring the transformed text means changes such as all-caps are counted at the
                // width they are drawn.
                csInput = method.getTransformation(csInput, this);
            }
        }
        return csInput == null ? null : csInput.toString();
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        autoFitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        laidOut=true;
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes refit, since fitting depends on width and not height.
        if (w != oldw) {
            autoFitText();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollDisabled ? false : super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scrollDisabled ? false : super.canScrollVertically(direction);
    }
}
