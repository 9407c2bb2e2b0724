// Stand-in for com.willy.ratingbar.BaseRatingBar (the SimpleRatingBar library, not served by the
// registry), written from its callers: a row of 5 stars (the empty and filled drawables the caller
// sets, else plain grey and amber placeholders); a finger's tap or drag on a star sets the rating
// and tells the listener (fromUser true). Whole stars only.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private float downRating;
    private boolean clearRatingEnabled = true;
    private int emptyDrawableRes;
    private int filledDrawableRes;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            star.setPadding(pad, pad, pad, pad);
            addView(star, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setClearRatingEnabled(boolean enabled) {
        this.clearRatingEnabled = enabled;
    }

    public void setEmptyDrawableRes(int res) {
        this.emptyDrawableRes = res;
        showStars();
    }

    public void setFilledDrawableRes(int res) {
        this.filledDrawableRes = res;
        showStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        change(rating, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The stars under the finger's x: those whose left edge it has passed.
        int stars = 0;
        while (stars < NUM_STARS && event.getX() > getChildAt(stars).getLeft()) {
            stars++;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downRating = rating;
                change(stars, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                change(stars, true);
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the star of the rating it had clears it, where clearing is on.
                change(clearRatingEnabled && stars == downRating ? 0 : stars, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void change(float newRating, boolean fromUser) {
        if (fromUser && newRating == rating) {
            return;
        }
        rating = newRating;
        showStars();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean filled = i + 1 <= rating;
            int res = filled ? filledDrawableRes : emptyDrawableRes;
            Drawable star = res != 0 ? getContext().getDrawable(res)
                    : new ColorDrawable(filled ? 0xFFFFC107 : 0xFFE0E0E0);
            ((ImageView) getChildAt(i)).setImageDrawable(star);
        }
    }
}
