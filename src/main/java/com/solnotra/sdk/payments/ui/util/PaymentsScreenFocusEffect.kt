package com.solnotra.sdk.payments.ui.util

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.solnotra.sdk.payments.viewmodel.ScreenKey

/** Runs [onExit] with the time in ms the screen stayed resumed, when it pauses or leaves composition. */
@Composable
internal fun PaymentsScreenFocusEffect(
    screen: ScreenKey,
    onExit: (durationMs: Long) -> Unit,
) {
    // Keyed on screen, so switching screens disposes the effect and reports the old screen's time.
    LifecycleResumeEffect(screen) {
        // Monotonic clock, so wall-clock changes do not skew the duration; each resume restarts
        // timing.
        val openElapsedMs = SystemClock.elapsedRealtime()
        onPauseOrDispose {
            onExit(SystemClock.elapsedRealtime() - openElapsedMs)
        }
    }
}
