/*
 * Wraps one Mixpanel instance for the whole process. initialize creates it at most once, and only
 * when given a non-empty token. identify may be called before initialize, because the id is kept
 * in distinctId and applied when the instance is created. Until then, trackEvent only logs.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.mixpanel.android.mpmetrics.MixpanelAPI
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger
import org.json.JSONObject

/**
 * The SDK's product analytics: events go to Mixpanel once [initialize] was given a project token;
 * without one they are only logged.
 */
internal object MixpanelManager {
    private const val TAG = "MixpanelManager"
    private var mixpanel: MixpanelAPI? = null
    private var distinctId: String? = null

    fun initialize(context: Context, token: String?) {
        // Once an instance exists, a later call with another token is ignored.
        if (mixpanel != null || token.isNullOrEmpty()) return
        mixpanel = MixpanelAPI.getInstance(context.applicationContext, token, false)
        distinctId?.let { mixpanel?.identify(it) }
    }

    fun identify(userId: String) {
        distinctId = userId
        mixpanel?.identify(userId)
    }

    fun trackEvent(name: String, properties: JSONObject? = null) {
        Logger.d(TAG, "trackEvent $name ${properties ?: ""}")
        mixpanel?.track(name, properties)
    }

    fun reset() {
        distinctId = null
        mixpanel?.reset()
    }

    /** "wifi", "cellular", "ethernet", "none" or "unknown", for the host device properties. */
    fun getNetworkType(context: Context): String {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return "unknown"
            // No active network, or no capabilities for it, gives "none". Wi-Fi is checked before
            // cellular, so a network with both transports counts as wifi.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
            when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        } catch (e: Exception) {
            "unknown"
        }
    }
}
