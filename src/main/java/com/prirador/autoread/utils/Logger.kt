package com.prirador.autoread.utils

import android.util.Log

/**
 * Debug log of the OTP auto-read module.
 */
internal object Logger {
    private const val TAG = "PriradorAutoRead"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
