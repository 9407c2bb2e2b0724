// Stand-in for com.willy.ratingbar.ScaleRatingBar (the SimpleRatingBar library, not served by the
// registry): the BaseRatingBar stand-in, without the scale animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
