/*
 * Singleton action that passes the key SEND_ANALYTICS to Action.
 */
package com.solnotra.sdk.magazine.model

object SendAnalytics : Action(key = "SEND_ANALYTICS")
