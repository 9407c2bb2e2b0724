package com.prirador.v2.android.sdk.main

import android.content.Intent

/**
 * Suspending entry point that forwards to PriradorSDK.handleNewIntent.
 */
internal suspend fun onNewIntentAsync(intent: Intent) = PriradorSDK.handleNewIntent(intent)
