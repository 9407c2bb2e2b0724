/*
 * Throttles clicks: a view click and a direct click() call both run the wrapped action, but only
 * if more than the interval has passed since the last run.
 */
package com.lorvetro.app.ui.listeners;

import android.os.SystemClock;
import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {

    private final long debounceIntervalMillis;
    private long lastClickTime;
    private DebouncedClickListenerAction action;

    public DebouncedClickListener(long debounceIntervalMillis, DebouncedClickListenerAction action) {
        this.debounceIntervalMillis = debounceIntervalMillis;
        this.action = action;
    }

    private void dispatchClick() {
        long currentTime = SystemClock.elapsedRealtime();

        // Uses the boot-relative clock, so wall-clock changes do not affect it, and dropped clicks
        // leave lastClickTime unchanged. With 500 ms and a run at 1000, a click at 1400 is
        // dropped, one at exactly 1500 is also dropped, and one at 1501 runs.
        if (currentTime - lastClickTime > debounceIntervalMillis) {
            lastClickTime = currentTime;
            action.onTriggered();
        }
    }

    public interface DebouncedClickListenerAction {
        void onTriggered();
    }

    public final void click() {
        dispatchClick();
    }

    @Override
    public void onClick(View v) {
        dispatchClick();
    }
}
