package `in`.renbetix.portfolio_tracker_sdk.webview.bridge

import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEvent
import org.json.JSONObject

/**
 * Represents a parsed bridge message between JavaScript and Android
 */
data class BridgeMessage(
    internal val sdkEvent: RenbetixSDKEvent,
    internal val data: JSONObject?
)
