/*
 * Reports a deeplink event tagged with the link's origin, then opens the URL in a Custom Tab over
 * the service's activity.
 */
package com.prirador.v2.android.sdk.main

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import org.json.JSONObject

internal fun PriradorServiceImpl.intentDeeplinkTab(url: Uri) {
    val channel = url.scheme + "://" + url.host
    val data = JSONObject().apply {
        put("channel", channel)
    }
    pushEvent("native_deeplink_headless_sdk", data)
    val builder = CustomTabsIntent.Builder()
    builder.build().launchUrl(activity, url)
}
