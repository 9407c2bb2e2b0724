/*
 * Collects device identifiers once per process and merges them into one JSON object. init must run
 * first: it fills the Android-id and MediaDrm maps and starts the advertising-id fetch, and both
 * getters read that shared state, with later maps overwriting earlier ones when keys clash.
 */
package com.prirador.v2.android.sdk.utils

import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

object DeviceIdProvider {

    /**
     * Stays null until init runs, and while null both getters leave out the advertising-id keys.
     */
    private var gaidDeferred: Deferred<Map<String, String>>? = null
    private var androidIdValues: Map<String, String> = emptyMap()
    private var mediaDrmValues: Map<String, String> = emptyMap()

    private fun JSONObject.putAll(map: Map<String, String>) {
        for ((k, v) in map) {
            put(k, v)
        }
    }

    suspend fun getIdJson(): JSONObject {
        val json = JSONObject()

        json.putAll(androidIdValues)
        json.putAll(mediaDrmValues)

        val deferred = gaidDeferred
        if (deferred != null) {
            // Suspends until the advertising-id fetch has finished.
            json.putAll(deferred.await())
        }

        return json
    }

    fun getIdJsonNow(): JSONObject {
        val json = JSONObject()

        json.putAll(androidIdValues)
        json.putAll(mediaDrmValues)

        try {
            val deferred = gaidDeferred
            // Never waits: the advertising-id keys appear only if the fetch has already finished,
            // and the exception getCompleted throws for a failed fetch is swallowed.
            if (deferred != null && deferred.isCompleted) {
                json.putAll(deferred.getCompleted())
            }
        } catch (_: Exception) {}

        return json
    }

    suspend fun init(context: Context) {
        // Already initialized — skip re-fetch
        if (androidIdValues.isNotEmpty()) return

        val contentResolver = context.contentResolver
        // AndroidIdApi always returns one entry, so after the first call the emptiness guard above
        // skips every later init.
        androidIdValues = AndroidIdApi(contentResolver).getDeviceId()
        mediaDrmValues = MediaDrmIdApi().getDeviceId()
        // runBlocking returns only after its async child completes, so the advertising-id map is
        // already available when init returns.
        runBlocking {
            gaidDeferred = async { GaidApi(context).getDeviceId() }
        }
    }
}
