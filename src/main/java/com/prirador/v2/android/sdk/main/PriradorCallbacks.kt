package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings

/** Receives the token, asId, uid and timer settings a transaction hands out. */
internal typealias PriradorResultCallback = (TokenAsIdUIdAndTimerSettings) -> Unit

/** Receives the uid of a verified user. */
internal typealias PriradorVerifyCallback = (String) -> Unit
