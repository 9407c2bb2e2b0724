package com.lorvetro.app.utils

import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.network.apis.ApiBaseUrl
import com.solnotra.sdk.payments.Payments
import com.solnotra.sdk.payments.config.InitConfig

/**
 * Sets up the payments SDK (com.solnotra.sdk.payments) once, from the Application's onCreate, so
 * that PaymentsActivity can open payment sessions. Requests carry the device and, while logged in,
 * the user, as the app's other services get them.
 */
object PaymentsHelper {

    @JvmStatic
    fun init() {
        val app = InShortsApp.getInstance()
        Payments.initialize(
            InitConfig(
                application = app,
                baseApiUrl = ApiBaseUrl.PAYMENT_ENDPOINT.url,
                headersProvider = {
                    val preferenceManager = app.preferenceManager
                    buildMap {
                        put("X-DEVICE-ID", preferenceManager.deviceId.orEmpty())
                        put("X-OS-TYPE", "ANDROID")
                        if (FirebaseUserUtils.isLoggedIn()) {
                            preferenceManager.firebaseUserId?.takeIf { it.isNotEmpty() }?.let { put("X-USER-ID", it) }
                        }
                    }
                },
            )
        )
    }
}
