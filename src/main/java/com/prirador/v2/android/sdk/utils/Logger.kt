package com.prirador.v2.android.sdk.utils

import com.prirador.v2.android.sdk.main.PriradorSDK

internal object Logger {

    private const val TAG = "PriradorV2"

    fun logMessage(message: String,throwable: Throwable){
    }


    /**
     * Each method checks PriradorSDK.enabled on every call, so logging stops or resumes as soon
     * as that flag changes.
     */
    fun logDebug(message: String) {
        if (PriradorSDK.enabled) {
            android.util.Log.d(TAG, message)
        }
    }

    /**
     * A throwable without a message is logged as "PRIRADOR EXCEPTION: null".
     */
    fun logError(throwable: Throwable) {
        if (PriradorSDK.enabled) {
            android.util.Log.e(TAG, "PRIRADOR EXCEPTION: ${throwable.message}", throwable)
        }
    }

    /**
     * Same text as logError, but at debug level.
     */
    fun logDebugException(throwable: Throwable) {
        if (PriradorSDK.enabled) {
            android.util.Log.d(TAG, "PRIRADOR EXCEPTION: ${throwable.message}", throwable)
        }
    }
}
