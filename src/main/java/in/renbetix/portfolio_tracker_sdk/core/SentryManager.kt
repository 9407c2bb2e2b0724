/*
 * Builds a Sentry reporting pipeline for the SDK from its own SentryClient and Scopes, kept in
 * this object, and sends only events marked as SDK errors. initialize creates the options, the
 * three scopes and the client, registers the crash, ANR and lifecycle integrations on the stored
 * scopes, and attaches device and OS contexts. The capture and breadcrumb methods send into those
 * stored scopes, where beforeSend drops untagged events and adds metadata from setSdkData. The
 * shared state is scopes, sdkInitData and the init flag; any call made before initialize or after
 * shutdown finds scopes null and sends nothing.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger

import io.sentry.Breadcrumb
import io.sentry.Scope
import io.sentry.Scopes
import io.sentry.Sentry
import io.sentry.SentryClient
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.Device
import io.sentry.protocol.Message
import io.sentry.protocol.OperatingSystem

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Manages Sentry error tracking for the Portfolio Tracker SDK using isolated scopes.
 */
@RequiresApi
internal object SentryManager {
    private const val TAG = "SentryService"

    /**
     * Null until initialize assigns it, and null again after shutdown; every send uses a safe
     * call, so a null value silently drops events and breadcrumbs.
     */
    private var scopes: Scopes? = null
    /**
     * Created once with the object and reused by each shutdown call, so close work from repeated
     * shutdowns runs one at a time, in order, off the caller's thread.
     */
    private val shutdownExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Read inside beforeSend when an event is processed, not when initialize runs, so data set
     * after initialize still enriches later events.
     */
    private var sdkInitData: SDKData? = null
    /**
     * Set only after every step of initialize succeeds; a thrown exception leaves it false, so a
     * later initialize call tries again.
     */
    private var isSDKInitialized = false

    /**
     * Initializes Sentry with configuration options.
     */
    fun initialize(context: Context) {
        // Repeat calls return here, so the client is not rebuilt and the handlers are not
        // registered twice.
        if (isSDKInitialized) {
            Logger.d(TAG, "Sentry already initialized")
            return
        }

        // If an exception comes after scopes is assigned, scopes stays set even though the flag
        // stays false, so the failure breadcrumb below can still be recorded.
        try {
            val options = createSentryOptions(context)

            // Create isolated scopes for mobile SDK
            val rootScope = Scope(options)
            // All three scopes share the same options, but only the root scope gets a client.
            val isolationScope = Scope(options)
            val currentScope = Scope(options)

            // Bind client to the root scope
            val client = SentryClient(options)
            // The root scope's client is what Scopes uses to send; without this binding the
            // captured events would have no client to go to.
            rootScope.bindClient(client)

            // Create isolated scopes instance
            scopes = Scopes(currentScope, isolationScope, rootScope, "RenbetixSDK.init")

            // Install global exception handler
            val uncaughtExceptionHandlerIntegration = UncaughtExceptionHandlerIntegration()
            // Each integration is first recorded in the options, then registered against the
            // stored scopes; the !! holds because scopes was assigned just above on this thread.
            options.addIntegration(uncaughtExceptionHandlerIntegration)
            uncaughtExceptionHandlerIntegration.register(scopes!!, options)

            // Install ANR handler
            val anrIntegration = AnrIntegration(context)
            options.addIntegration(anrIntegration)
            // The ANR integration needs the Android context, unlike the other two.
            anrIntegration.register(scopes!!, options)

            // Attach lifecycle observer directly
            val lifecycleIntegration = AppLifecycleIntegration()
            options.addIntegration(lifecycleIntegration)
            lifecycleIntegration.register(scopes!!, options)

            // Register SDK contexts with Sentry
            val deviceContext = Device().apply {
                // Build.MODEL fills name, model and modelId, and family takes the manufacturer.
                name = Build.MODEL
                family = Build.MANUFACTURER
                model = Build.MODEL
                modelId = Build.MODEL
            }

            // Set device context
            currentScope.setContexts("device", deviceContext)

            val osContext = OperatingSystem().apply {
                name = "Android"
                version = Build.VERSION.RELEASE
                build = Build.DISPLAY

            }

            // Both contexts are set on the current scope, the same scope passed into Scopes, so
            // events captured through scopes carry them.
            currentScope.setContexts("os", osContext)
            isSDKInitialized = true
            Logger.d(TAG, "SDK Sentry initialized successfully (isolated)")

            // Track SDK initialization in Sentry
            addStepBreadcrumb(
                step = "Sentry Initialization",
                status = "success",
                category = "sdk_lifecycle",
                data = mapOf(
                    "device_model" to Build.MODEL,
                    "android_version" to Build.VERSION.RELEASE
                )
            )
        } catch (e: Exception) {
            // The error message, or "unknown" when it has none, is recorded as breadcrumb data; if
            // scopes was never assigned, the breadcrumb is dropped.
            Logger.e(TAG, "Failed to initialize Sentry", e)
            addStepBreadcrumb(
                step = "Sentry Initialization",
                status = "failed",
                category = "sdk_lifecycle",
                data = mapOf("error" to (e.message ?: "unknown"))
            )
        }
    }

    /**
     * Configures Sentry options with event processing.
     */
    private fun createSentryOptions(context: Context): SentryAndroidOptions {
        // A fresh options object is built on every initialize attempt, together with the
        // beforeSend filter.
        return SentryAndroidOptions().apply {
            dsn = "https://YOUR_SENTRY_KEY@glitchtip.example/8"
            isDebug = false
            if (isTracingEnabled) {
            }
            // Default PII is off; identifiers come only from the explicit tags added in
            // beforeSend.
            isSendDefaultPii = false
            isEnableAutoSessionTracking = true
            isEnableUncaughtExceptionHandler = true
            // Thread dumps and stack traces are attached to events, including message events.
            isAttachThreads = true
            isAttachStacktrace = true

            // Keep only SDK errors; ANR and AppExitInfo events are treated as SDK errors
            beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                val sentryError = "ANR"
                // Events whose exception mechanism type equals either of these strings count as
                // SDK errors even without the tag.
                val sentryExitInfo = "AppExitInfo"

                // Check if this is an SDK-related error (ANR or AppExitInfo)
                val isSdkRelatedError = event.exceptions?.any { exception ->
                    exception.mechanism?.type in listOf(sentryError, sentryExitInfo)
                } ?: false

                // Marking these events here lets the single tag check below decide for every
                // event.
                if (isSdkRelatedError) {
                    event.setTag("is_sdk_error", "true")
                }

                // Example: an uncaught crash with no is_sdk_error tag and a mechanism type that
                // matches neither string yields false and is dropped, while an event from
                // captureException carries the tag and is kept.
                val isSdkError = event.tags?.get("is_sdk_error") == "true"

                if (!isSdkError) {
                    // Returning null from beforeSend discards the event, so it is never sent.
                    null
                } else {
                    event.setTag("source", "renbetix-sdk")

                    // Add SDK metadata if available
                    sdkInitData?.let { data ->
                        data.partnerId?.let { event.setTag("partnerId", it) }
                        data.partnerUserId?.let { event.setTag("partnerUserId", it) }
                        data.partnerDeviceId?.let { event.setTag("partnerDeviceId", it) }
                        // Unlike the partner IDs above, which are skipped when null, these four
                        // fields are set whenever sdkInitData exists.
                        event.setTag("platformType", data.platformType)
                        event.setTag("platformVersion", data.platformVersion)
                        event.setTag("sdkVersion", data.sdkVersion)
                        event.setTag("hostVersion", data.hostVersion)
                    }

                    event
                }
            }
        }
    }

    /**
     * Sets the SDK initialization data for error enrichment.
     */
    fun setSdkData(sdkData: SDKData) {
        try {
            // Replaces any earlier value; because beforeSend reads this field, events processed
            // from now on get the new tags.
            sdkInitData = sdkData
            Logger.d(TAG, "SDK data set successfully")
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to set SDK data", e)
        }
    }

    /**
     * Captures an SDK-related exception with custom error level.
     */
    fun captureException(
        throwable: Throwable,
        additionalContext: Map<String, Any> = emptyMap(),
        level: SentryLevel = SentryLevel.ERROR
    ) {
        try {
            // The tag and level go on the scope that Sentry.withScope supplies, while the event is
            // sent through the stored scopes, so the event also sets the same level and tag on
            // itself to pass the filter.
            Sentry.withScope { scope ->
                // Mark as SDK error for filtering
                scope.setTag("is_sdk_error", "true")
                scope.setLevel(level)

                // Add error context as breadcrumb
                addErrorBreadcrumb(additionalContext)

                // Create SDK-scoped event
                val event = SentryEvent(throwable).apply {
                    this.level = level
                    setTag("is_sdk_error", "true")
                }

                // When scopes is null nothing is sent, yet the debug line below still reports a
                // capture.
                scopes?.captureEvent(event)
                Logger.d(TAG, "Exception captured: ${throwable.message} with level: $level")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to capture exception", e)
        }
    }

    /**
     * Captures an SDK-related message.
     */
    fun captureMessage(
        message: String,
        level: SentryLevel = SentryLevel.INFO,
        additionalContext: Map<String, Any> = emptyMap()
    ) {
        try {
            Sentry.withScope { scope ->
                // Mark as SDK message for filtering
                scope.setTag("is_sdk_error", "true")
                scope.setLevel(level)

                // Add error context as breadcrumb
                addErrorBreadcrumb(additionalContext)

                // Create SDK-scoped event
                val event = SentryEvent().apply {
                    this.level = level
                    // The text is wrapped in a Message object, because the event's message field
                    // is not a plain string.
                    this.message = Message().apply { setMessage(message) }
                    setTag("is_sdk_error", "true")
                }

                scopes?.captureEvent(event)
                Logger.d(TAG, "Message captured: $message")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to capture message", e)
        }
    }

    /**
     * Adds a breadcrumb for error context enrichment.
     */
    private fun addErrorBreadcrumb(context: Map<String, Any>) {
        try {
            val breadcrumb = Breadcrumb().apply {
                this.message = "Error"
                this.category = "sdk_error"
                this.level = SentryLevel.INFO
                if (context.isNotEmpty()) {
                    // The map's entries are copied only when there are any; the breadcrumb goes to
                    // the stored scopes, not to the scope from withScope.
                    this.data.putAll(context)
                }
            }

            scopes?.addBreadcrumb(breadcrumb)
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to add breadcrumb", e)
        }
    }

    /**
     * Adds a custom breadcrumb to track SDK operations.
     */
    fun addBreadcrumb(
        message: String,
        category: String = "sdk",
        level: SentryLevel = SentryLevel.INFO,
        data: Map<String, Any> = emptyMap()
    ) {
        try {
            val breadcrumb = Breadcrumb().apply {
                this.message = message
                this.category = category
                this.level = level
                if (data.isNotEmpty()) {
                    this.data.putAll(data)
                }
            }


            // Always add to SDK scopes
            scopes?.addBreadcrumb(breadcrumb)
            // This logs even when scopes is null and the breadcrumb was dropped.
            Logger.d(TAG, "Breadcrumb added: $message (category: $category, level: $level)")
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to add breadcrumb", e)
        }
    }

    /**
     * Helper to track SDK operation steps with success/failure.
     */
    fun addStepBreadcrumb(
        step: String,
        status: String, // e.g. "success", "failed"
        category: String = "sdk_operation",
        data: Map<String, Any> = emptyMap()
    ) {
        // Example: step "Sentry Initialization" with status "failed" gives the message "Sentry
        // Initialization: failed" at INFO level, under the caller's category.
        addBreadcrumb(
            message = "$step: $status",
            category = category,
            level = SentryLevel.INFO,
            data = data
        )
    }

    /**
     * Flushes any pending events with a timeout.
     */
    fun flush(timeout: Long = 5000L) {
        try {
            // The timeout is in milliseconds, so the default waits up to five seconds; with null
            // scopes this does nothing.
            scopes?.flush(timeout)
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to flush Sentry events", e)
        }
    }

    /**
     * Shuts down Sentry gracefully.
     */
    fun shutdown() {

        // Close the SDK scopes
        val scopesToClose = scopes
        // State is cleared on the caller's thread before the close runs, so isInitialized reads
        // false at once and initialize can build new scopes while the old ones are still closing.
        scopes = null
        sdkInitData = null
        isSDKInitialized = false

        // Uninstall the crash handler and close the scopes on a background thread
        shutdownExecutor.execute {
            try {
                // The uninstall call and the close run together on the executor thread; if
                // uninstall throws, close is skipped and the error is only logged.
                SDKCrashHandler.uninstall()
                scopesToClose?.close()
                Logger.d(TAG, "Sentry shutdown completed")
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to shutdown Sentry", e)
            }
        }
    }

    /**
     * Gets the Sentry scopes.
     */
    internal fun getScopes(): Scopes? = scopes


    /**
     * Sets the Sentry scopes.
     */
    internal fun setScopes(scopes: Scopes?) {
        // Replaces the scopes without changing isSDKInitialized, so the flag and the scopes can
        // disagree after this call.
        this.scopes = scopes
    }

    /**
     * Checks if Sentry is initialized.
     */
    fun isInitialized(): Boolean = isSDKInitialized
}
