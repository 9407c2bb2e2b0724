package com.prirador.v2.android.sdk.main

/**
 * READY once the state and the merchant config are fetched; codes that arrive before are queued.
 */
internal enum class SdkState {
    NOT_READY,
    READY
}
