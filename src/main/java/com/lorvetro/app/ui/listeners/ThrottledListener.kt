package com.lorvetro.app.ui.listeners

import android.os.Handler
import android.os.Looper

/**
 * Debounces events: each post restarts the delay, so a burst delivers only its last value, on the
 * main thread.
 */
class ThrottledListener<T>(private val delayMillis: Long, private val throttledEventListener: ThrottledEventListener<T>) {

    private val handler: Handler = Handler(Looper.getMainLooper())

    interface ThrottledEventListener<T> {
        fun onEvent(e: T?)
    }

    fun post(e: T?) {
        // Drop any pending event so only the latest one is delivered after the delay
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ throttledEventListener.onEvent(e) }, delayMillis)
    }
}
