/*
 * Namespace object holding a class that wraps a non-null deferred deeplink string.
 */
package com.lorvetro.app.events

object DeeplinkEvents {
    class AppsFlyerDeferredDeeplinkEvent(val deferredDeeplink: String)
}
