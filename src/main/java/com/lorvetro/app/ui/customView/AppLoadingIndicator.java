/*
 * A ProgressBar that is indeterminate from construction, with its spinner tinted using the N0
 * colour.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorvetro.app.R;
import com.lorvetro.app.utils.UIUtils;

public class AppLoadingIndicator extends ProgressBar {

    public AppLoadingIndicator(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        setupIndicator();
    }

    /**
     * Makes the indicator indeterminate and tints its drawable
     */
    private void setupIndicator() {
        setIndeterminate(true);
        // SRC_ATOP keeps the drawable's shape and transparency and replaces its colour with the
        // given tint.
        getIndeterminateDrawable().setColorFilter(UIUtils.getColorOrZero(getContext(),
                R.color.N0), PorterDuff.Mode.SRC_ATOP);
    }
}
