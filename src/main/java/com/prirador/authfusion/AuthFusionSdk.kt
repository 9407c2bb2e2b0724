/*
 * Starts authentication from JSON parameters and reports an untyped result through a callback.
 */
package com.prirador.authfusion

import org.json.JSONObject

interface AuthFusionSdk {
    fun startAuth(params: JSONObject, callback: (result: Any?) -> Unit)
}
