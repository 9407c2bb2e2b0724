package `in`.renbetix.portfolio_tracker_sdk.core.utils

import android.util.Log

/**
 * Renbetix SDK Logging Utility
 *
 * Centralized logger for debugging and monitoring SDK operations.
 * Only logs when debug mode is enabled via [initialize].
 *
 * All log messages use the "RenbetixSDK" tag for easy filtering.
 *
 * Usage example:
 * ```
 * // Conditional logging (only logs if debug mode is enabled)
 * Logger.d("WebView", "Loading started")
 * Logger.e("WebView", "Loading failed", exception)
 * ```
 */
internal object Logger {
    
    /**
     * Default tag for all SDK log messages.
     */
    private const val DEFAULT_TAG = "RenbetixSDK"
    
    /**
     * Current debug mode state.
     */
    private var debugEnabled: Boolean = false
    
    /**
     * Initializes the logger with debug mode configuration.
     * 
     * @param enabled Whether debug logging should be enabled
     */
    fun initialize(enabled: Boolean) {
        // The flag is set before the call below because d() checks it. Reversing the order would
        // drop the initialization message.
        debugEnabled = enabled
        if (enabled) {
            // The text reads "RenbetixSDK: RenbetixLogger initialized..." because the tag passed here
            // repeats the default tag.
            d("RenbetixSDK", "RenbetixLogger initialized with debug enabled")
        }
    }
    
    /**
     * Checks if debug logging is currently enabled.
     * 
     * @return true if debug logging is enabled, false otherwise
     */
    fun isDebugEnabled(): Boolean = debugEnabled

    /**
     * Logs debug information for development purposes.
     * Only logs if debug mode is enabled.
     *
     * @param tag The context tag for the log message
     * @param message The log message content
     */
    fun d(tag: String, message: String) {
        if (debugEnabled) {
            // Every level writes through Log.d under the single "RenbetixSDK" tag, with the caller's
            // tag put in front of the text. For example, d("WebView", "Loading started") writes
            // "WebView: Loading started" at debug priority.
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs debug information.
     * Only logs if debug mode is enabled; the throwable is not written to the log.
     *
     * @param tag The context tag for the log message
     * @param message The log message content
     * @param throwable Exception or error information
     */
    fun d(tag: String, message: String, throwable: Throwable?) {
        // The throwable is never passed to Log, so no stack trace or exception message appears in
        // the output.
        if (debugEnabled) {
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs general informational messages.
     * Only logs if debug mode is enabled.
     *
     * @param tag The context tag for the log message
     * @param message The log message content
     */
    fun i(tag: String, message: String) {
        if (debugEnabled) {
            // Informational messages are written at debug priority, like every other level here.
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs informational messages.
     * Only logs if debug mode is enabled; the throwable is not written to the log.
     *
     * @param tag The context tag for the log message
     * @param message The log message content
     * @param throwable Exception or error information
     */
    fun i(tag: String, message: String, throwable: Throwable?) {
        if (debugEnabled) {
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs warning messages for potentially harmful situations.
     * Only logs if debug mode is enabled.
     *
     * @param tag The context tag for the log message
     * @param message The warning message content
     */
    fun w(tag: String, message: String) {
        if (debugEnabled) {
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs warning messages.
     * Only logs if debug mode is enabled; the throwable is not written to the log.
     *
     * @param tag The context tag for the log message
     * @param message The warning message content
     * @param throwable Exception or error information
     */
    fun w(tag: String, message: String, throwable: Throwable?) {
        if (debugEnabled) {
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs error messages for serious failures.
     * Only logs if debug mode is enabled.
     * 
     * Use for error conditions that might need attention.
     *
     * @param tag The context tag for the log message
     * @param message The error message content
     */
    fun e(tag: String, message: String) {
        if (debugEnabled) {
            // Errors are also suppressed when debug mode is off. They are written at debug
            // priority, not error priority, so filtering logcat by error level will not show them.
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs error messages.
     * Only logs if debug mode is enabled; the throwable is not written to the log.
     * 
     * Use for error conditions that might need attention.
     *
     * @param tag The context tag for the log message
     * @param message The error message content
     * @param throwable Exception or error information
     */
    fun e(tag: String, message: String, throwable: Throwable?) {
        // As with the other throwable overloads, only the tag and message reach the log.
        if (debugEnabled) {
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs verbose debugging information.
     * Only logs if debug mode is enabled.
     * 
     * Use for detailed debugging and development purposes.
     *
     * @param tag The context tag for the log message
     * @param message The log message content
     */
    fun v(tag: String, message: String) {
        if (debugEnabled) {
            // Verbose output also goes out at debug priority, so it appears whenever debug logs
            // do.
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }

    /**
     * Logs verbose debugging information.
     * Only logs if debug mode is enabled; the throwable is not written to the log.
     * 
     * Use for detailed debugging and development purposes.
     *
     * @param tag The context tag for the log message
     * @param message The log message content
     * @param throwable Exception or error information
     */
    fun v(tag: String, message: String, throwable: Throwable?) {
        if (debugEnabled) {
            Log.d(DEFAULT_TAG, "$tag: $message")
        }
    }
}
