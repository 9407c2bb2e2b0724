package com.solnotra.sdk.auth

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * What AuthActivity asks of the SDK's manager: build the auth managers for the configured login
 * options, start Truecaller / silent network auth, and tear them down.
 */
internal interface AuthSdkManager {
    suspend fun initSdk(activity: Activity)
    suspend fun initTruecaller(activity: FragmentActivity)
    fun destroyManagers()
}
