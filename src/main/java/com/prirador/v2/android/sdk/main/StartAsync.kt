package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse

/**
 * Suspending entry point that forwards to PriradorSDK.start.
 */
internal suspend fun startAsync(request: PriradorRequest, callback: (PriradorResponse) -> Unit) = PriradorSDK.start(request, callback)
