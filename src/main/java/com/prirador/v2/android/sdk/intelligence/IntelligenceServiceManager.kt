/*
 * Holds one IntelligenceService and routes every call to it through isActive, which needs the
 * lateinit property assigned and the service enabled. initIntelligence runs on the IO dispatcher:
 * it restores a stored uid into PriradorSDK when the SDK has none, and then initialises
 * DeviceIdProvider.
 */
package com.prirador.v2.android.sdk.intelligence

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.utils.DeviceIdProvider
import com.prirador.v2.android.sdk.utils.PriradorSecurePreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
object IntelligenceServiceManager {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is why
     * the other members check isActive first.
     */
    lateinit var intelligenceService: IntelligenceService

    suspend fun initIntelligence(context: Context) {
        withContext(Dispatchers.IO) {
            val secureHelper = PriradorSecurePreferencesHelper(context)
            if(PriradorSDK.uid.isNullOrEmpty()) {
                // restore the stored uid when the SDK has none
                PriradorSDK.applyParams(mapOf("uid" to secureHelper.getString("prirador_longclaw_uid").orEmpty()))
            }
            // Runs after the uid step, so it sees any uid just restored.
            DeviceIdProvider.init(context)
        }
    }

    fun stopService() {
        if(!isActive()) return
        intelligenceService.stop()
    }

    fun getActiveService(): IntelligenceService? {
        return if(isActive()) {
            intelligenceService
        } else {
            null
        }
    }

    fun isActive(): Boolean {
        // The isInitialized check comes first, so the && short-circuits before the unassigned
        // property is read.
        return ::intelligenceService.isInitialized && intelligenceService.isEnabled
    }

    fun resetService() {
        if(!isActive()) return
        intelligenceService.updateAsidDependentData()
    }
}
