// Stand-in for com.willy.ratingbar.BaseRatingBar (the SimpleRatingBar library, not served by the
// registry): keeps the rating, the star drawables and the listener; draws no stars itself.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float rating;
    private boolean clearRatingEnabled = true;
    private int emptyDrawableRes;
    private int filledDrawableRes;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setClearRatingEnabled(boolean enabled) {
        this.clearRatingEnabled = enabled;
    }

    public void setEmptyDrawableRes(int res) {
        this.emptyDrawableRes = res;
    }

    public void setFilledDrawableRes(int res) {
        this.filledDrawableRes = res;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        if (listener != null) {
            listener.onRatingChange(this, rating, false);
        }
    }
}
