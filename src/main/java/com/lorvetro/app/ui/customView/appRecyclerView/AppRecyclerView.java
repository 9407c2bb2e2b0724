package com.lorvetro.app.ui.customView.appRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AppRecyclerView extends RecyclerView {
    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the scroll listeners of an earlier setup, so a list that is set up again does not
     * report each scroll twice.
     */
    public void initialize() {
        clearOnScrollListeners();
    }

    public AppRecyclerViewScrollListener addOverScrollListener(AppRecyclerOverScrollInterface overScrollInterface) {
        return addOverScrollListenerWithThreshold(overScrollInterface, 4);
    }

    public AppRecyclerViewScrollListener addOverScrollListenerWithThreshold(AppRecyclerOverScrollInterface overScrollInterface, int threshold) {
        AppRecyclerViewScrollListener appRecyclerViewScrollListener =
                new AppRecyclerViewScrollListener(this, threshold, overScrollInterface);
        addOnScrollListener(appRecyclerViewScrollListener);
        return appRecyclerViewScrollListener;
    }
}
