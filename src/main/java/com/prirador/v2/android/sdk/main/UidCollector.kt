/*
 * Flow collector that stores each non-empty uid in secure preferences. Empty strings and absent
 * preferences cause no write.
 */
package com.prirador.v2.android.sdk.main

import kotlinx.coroutines.flow.FlowCollector

private object UidCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        value.let { uid: String ->
            if (uid.isNotEmpty()) PriradorSDK.securePreferences?.putString("prirador_longclaw_uid", uid)
        }
    }
}
