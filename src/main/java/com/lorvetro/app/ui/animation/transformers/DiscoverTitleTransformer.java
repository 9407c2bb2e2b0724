package com.lorvetro.app.ui.animation.transformers;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;

public class DiscoverTitleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.77f;
    private static final int inactiveTextColor = Color.parseColor("#a0a0a0");
    private static final int activeTextColor = Color.parseColor("#0876DD");

    @Override
    public void transformPage(View view, float position) {

        // The title view may be absent, hence the null checks below.
        TextView titleV = view.findViewById(R.id.discover_title);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            if (titleV != null) {
                titleV.setTextColor(inactiveTextColor);
            }
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Scale follows 1 - |position| down to the floor: position 0.1 gives 0.9, and from
            // |position| 0.23 onward it stays at 0.77.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // p is zero only at exactly position 1, where the padded title pager holds its centred
            // page, so that page's title gets the active colour.
            float p = Math.abs(position - 1);
            if (titleV != null) {
                titleV.setTextColor(p == 0 ? activeTextColor : inactiveTextColor);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            if (titleV != null) {
                titleV.setTextColor(inactiveTextColor);
            }
        }
    }

}
