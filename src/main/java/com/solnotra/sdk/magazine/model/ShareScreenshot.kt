/*
 * Singleton action that gives Action the key SHARE_SCREENSHOT.
 */
package com.solnotra.sdk.magazine.model

object ShareScreenshot : Action(key = "SHARE_SCREENSHOT")
