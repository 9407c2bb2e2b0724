/*
 * Names the events the SDK exchanges; fromString maps a text name to one of them, falling back to
 * unsupported.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

import androidx.annotation.RequiresApi

@RequiresApi
enum class RenbetixSDKEvent {
    sdkInitializationSuccess, sdkInitializationError, sdkWarmupComplete,
    userAuth, setUserId, analytics, onOtpSent, onOtpReceived, onPhoneNumberHint,
    onPhoneNumberReceived, exit, onDeeplink, sdkData, interceptParentScroll,
    themeChange, dataShare, custom, error, unsupported, webviewPaused, webviewResumed,
    checkBiometric, promptBiometric, overlayWebView;

    companion object {
        fun fromString(s: String?): RenbetixSDKEvent {
            return try {
                // A null name fails the non-null assertion and an unknown or differently cased
                // name fails valueOf; either failure is reported with the name, or "null", and
                // yields unsupported.
                return valueOf(s!!)
            } catch (e: Exception) {
                SentryManager.captureException(
                    e, mapOf("event" to (s ?: "null"))
                )
                return unsupported
            }
        }
    }
}
