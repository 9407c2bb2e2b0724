/*
 * Stores one SDK user id in private shared preferences. setUserId overwrites it and clearUserId
 * removes it.
 */
package `in`.renbetix.portfolio_tracker_sdk.core.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

class IdentityRepository(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setUserId(userId: String) =
        prefs.edit { putString(KEY_SDK_USER_UUID, userId) }

    fun clearUserId() =
        prefs.edit { remove(KEY_SDK_USER_UUID) }

    /**
     * A missing or empty value yields a fresh random UUID, which is saved, so later calls return
     * that UUID until setUserId or clearUserId changes the key.
     */
    fun getOrCreateAnonymousId(): String =
        prefs.getString(KEY_SDK_USER_UUID, null)
            ?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString()
                .also { prefs.edit().putString(KEY_SDK_USER_UUID, it).apply() }

    companion object {
        private const val PREFS_NAME        = "renbetix_sdk_identity_prefs"
        private const val KEY_SDK_USER_UUID = "sdk_user_uuid"
    }
}
