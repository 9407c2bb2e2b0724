/*
 * Sends events to the event endpoint without waiting for the result. Each sendEvent launches a
 * coroutine on the scope from PriradorServiceImpl and runs the request through safeApiCall, so a
 * failure becomes an ApiResponse.Error that is then discarded.
 */
package com.prirador.v2.android.sdk.repository

import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.network.api.EventApiManager
import com.prirador.v2.android.sdk.utils.Utility
import com.prirador.v2.android.sdk.utils.toApiResponse
import kotlinx.coroutines.launch
import org.json.JSONObject

object EventApiRepository : BaseRepository() {

    private val apiManager = EventApiManager()

    fun sendEvent(eventName: String, eventParams: JSONObject, token: String?, musId: String?) {
        val scope = PriradorServiceImpl.getScope()
        scope.launch {
            safeApiCall {

                val eventMap = Utility.buildEventMap(eventName, eventParams)
                // An explicit token argument wins; otherwise a non-blank "token" inside
                // eventParams is used, and with neither the map gets no token key.
                if (!token.isNullOrBlank()) {
                    eventMap["token"] = token
                } else if (!eventParams.optString("token").isNullOrBlank()) {
                    eventMap["token"] = eventParams.optString("token")
                }
                if (!musId.isNullOrBlank()) {
                    eventMap["musid"] = musId
                }
                apiManager.eventApi.pushEvent(
                    params = LinkedHashMap(eventMap)
                ).toApiResponse()
            }
        }
    }

    /**
     * Variant for callers that have already built the full query map; each value is sent as its
     * toString().
     */
    fun sendEvent(queryMap: Map<String, Any>) {
        val scope = PriradorServiceImpl.getScope()
        scope.launch {
            safeApiCall {
                apiManager.eventApi.pushEvent(
                    params = queryMap.mapValues { it.value.toString() }
                ).toApiResponse()
            }
        }
    }

}
