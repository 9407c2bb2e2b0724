/*
 * Callback through which each SDK event arrives with an optional JSON payload.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

import androidx.annotation.RequiresApi
import org.json.JSONObject

@RequiresApi
interface RenbetixSDKMessageListener {
    fun onMessage(event: RenbetixSDKEvent, data: JSONObject?)
}
