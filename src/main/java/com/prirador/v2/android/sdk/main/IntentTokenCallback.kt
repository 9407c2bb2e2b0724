/*
 * Forwards the uid to onResponse when it is present, then always passes the settings to
 * onIntentSnaSettings.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings

internal fun PriradorServiceImpl.intentTokenCallback(
    settings: TokenAsIdUIdAndTimerSettings,
    onIntentSnaSettings: (TokenAsIdUIdAndTimerSettings) -> Unit,
    onResponse: (String) -> Unit
) {
    settings.uid?.let(onResponse)
    onIntentSnaSettings(settings)
}
