/*
 * Generic form of the same throttle: dispatch forwards its data to the listener only when more
 * than intervalMillis have passed since the last forwarded event, and otherwise drops it silently.
 */
package com.lorvetro.app.ui.listeners;

import android.os.SystemClock;

public class Debouncer<T> {

    private final long intervalMillis;
    private long lastEmitTime;
    private DebouncedEventListener<T> listener;

    public Debouncer(long intervalMillis, DebouncedEventListener<T> listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    public interface DebouncedEventListener<T>
    {
        void onEvent(T data);
    }

    public final void dispatch(T data) {
        long currentTime = SystemClock.elapsedRealtime();

        // lastEmitTime starts at zero, so the first event passes once uptime exceeds the interval.
        if (currentTime - lastEmitTime > intervalMillis) {
            lastEmitTime = currentTime;
            listener.onEvent(data);
        }
    }
}
