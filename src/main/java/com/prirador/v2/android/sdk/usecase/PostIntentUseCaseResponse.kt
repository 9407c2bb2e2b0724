package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings

/**
 * uid is private, so callers cannot read it. priradorResponse has no default and must always be
 * passed, even as null.
 */
internal data class PostIntentUseCaseResponse(
    val intent: String? = null,
    val priradorResponse: PriradorResponse?,
    val tokenAsIdUIdAndTimerSettings: TokenAsIdUIdAndTimerSettings? = null,
    val passkeyRequestStr: String? = null,
    private val uid: String? = null,
    val sdkAuthParams: SdkAuthParams? = null,
    val isPollingRequired: Boolean,
    val isSNA: Boolean = false
)
