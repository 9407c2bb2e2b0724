package com.lorvetro.app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a click on to {@link #onDebouncedClick(View)} only when the last
 * accepted click lies more than the given interval back; other clicks are dropped.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumIntervalMillis;
    private long lastClickTime;

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime > minimumIntervalMillis) {
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }
}
