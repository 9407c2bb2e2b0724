package `in`.renbetix.portfolio_tracker_sdk.core

import androidx.annotation.RequiresApi
import io.sentry.Sentry
import io.sentry.SentryEvent

@RequiresApi
object SDKCrashHandler : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun install() {
        // Skipping when already installed keeps previousHandler from pointing at this object,
        // which would make it recurse forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Capture to Sentry
        // Use Sentry.withScope, mark as SDK crash
        try {
            Sentry.withScope { scope ->
                scope.setTag("is_sdk_error", "true")
                scope.setTag("source", "portfolio_tracker_sdk")
                // The tags mark the event as an SDK crash with this SDK as the source.
                SentryManager.getScopes()?.captureEvent(SentryEvent(throwable))
            }
        } catch (e: Throwable) {
            // A failed report must not keep the previous handler from running
            previousHandler?.uncaughtException(thread, throwable)
            return
        }
        // Forwarding keeps the app's or platform's normal crash handling. Without a previous
        // handler, nothing more happens.
        previousHandler?.uncaughtException(thread, throwable)
    }

    // Removes the SDK's handler if it is installed
    fun uninstall() {
        // If another handler replaced this one later, it is left in place and only the stored
        // reference is dropped.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        }
        previousHandler = null
    }

}
